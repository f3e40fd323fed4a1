/*
 * Drives the app end to end under Robolectric: each test launches Main, finds the game view and
 * replays taps through Play.tap, which waits out the touch timeout, sends a down and up pair and
 * draws the next frame onto a fresh Screen. Screen records instead of painting, so the assertions
 * read which texts were drawn, where, with which alpha, and how many circles. Letter and box taps
 * are aimed by label at the spot recorded in the previous frame, so every tap depends on the frame
 * before it. The hidden word is read out of the view by reflection to choose right and wrong
 * letters.
 */
package com.dranenia.hangman;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The jobs, played through Main as the phone does: taps go to the game view and each is followed
 * by a frame, which Screen records.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Box labels in the order they are drawn; "French" appears twice, once for each of two boxes
     * with the same label.
     */
    private static final List<String> MENU = Arrays.asList("Mixed words", "Celebrities", "Food", "Geography",
            "Names", "Politics", "Italian", "Japanese", "French", "Spanish", "German", "Swedish", "Portuguese", "French");

    /**
     * A frame: the texts drawn, in order, where (the first of a repeated label) and with which
     * alpha, and the circles drawn.
     */
    private static class Screen extends Canvas {
        final List<String> texts = new ArrayList<>();
        /**
         * Only the first draw of a label is kept (putIfAbsent), so a repeated label such as the
         * second "French" maps to the first one's position; each value holds x, y and alpha.
         */
        final Map<String, float[]> at = new HashMap<>();
        int circles = 0;

        Screen(final View view) {
            // The bitmap only gives the canvas the view's size; the overrides below record calls
            // without painting anything.
            super(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(final String text, final float x, final float y, final Paint paint) {
            texts.add(text);
            // The unsigned shift leaves just the top byte of the ARGB colour, 0 to 255; for
            // 0xFF000000 it gives 255, where a signed shift would give -1.
            at.putIfAbsent(text, new float[] {x, y, paint.getColor() >>> 24});
        }

        @Override
        public void drawCircle(final float cx, final float cy, final float radius, final Paint paint) {
            // Only the count matters; position and radius are ignored.
            circles++;
        }
    }

    private Main main;
    private View view;
    private Screen screen;

    @Before
    public void launch() {
        main = Robolectric.setupActivity(Main.class);
        view = main.findViewById(R.id.gameView);
        screen = new Screen(view);
        // The first frame is drawn here, so a test can read the start screen and tap a label
        // before any tap of its own.
        view.draw(screen);
    }

    private void tap(final float x, final float y) throws InterruptedException {
        // A new Screen per tap keeps texts, positions and the circle count to the one frame drawn
        // after that tap instead of piling up across frames.
        screen = new Screen(view);
        Play.tap(view, x, y, screen);
    }

    /**
     * Taps the box or key whose label the screen shows.
     */
    private void tap(final String label) throws InterruptedException {
        // The label must have been drawn in the last frame, or get returns null and the test fails
        // with a NullPointerException; the tap lands on the point the text was drawn from.
        tap(screen.at.get(label)[0], screen.at.get(label)[1]);
    }

    private void start(final String category) throws InterruptedException {
        // A tap at the top centre opens the menu, both from the start screen and in the middle of
        // a game.
        tap(view.getWidth() / 2f, 1);
        tap(category);
    }

    /**
     * The word as the screen shows it.
     */
    private String word() {
        String ret = "";
        for (final String text : screen.texts) {
            // Texts ending in a space are joined, skipping one that repeats the end of what is
            // already joined; tests compare the result with the hidden word written as "_ " per
            // hidden letter plus a trailing space.
            if (text.endsWith(" ") && !ret.endsWith(text)) {
                ret += text;
            }
        }
        return ret;
    }

    /**
     * The word being guessed, which the screen hides.
     */
    private Word answer() throws Exception {
        // Reads GameView's private game and then Game's private word, so renaming either field
        // breaks every test that uses it.
        final Field game = GameView.class.getDeclaredField("game");
        final Field word = Game.class.getDeclaredField("word");
        game.setAccessible(true);
        word.setAccessible(true);
        return (Word) word.get(game.get(view));
    }

    /**
     * Letters missing from the word, in key order; some tests index up to 10, so they need at
     * least eleven such letters.
     */
    private List<String> wrongLetters() throws Exception {
        final String word = answer().getWord();
        final List<String> ret = new ArrayList<>();
        for (final String letter : Letters.LETTERS) {
            if (!word.contains(letter)) {
                ret.add(letter);
            }
        }
        return ret;
    }

    private void guessAll() throws Exception {
        final String word = answer().getWord();
        // Taps each letter of the word once, in key order, not in the word's order.
        for (final String letter : Letters.LETTERS) {
            if (word.contains(letter)) {
                tap(letter);
            }
        }
    }

    private float alpha(final String label) {
        // Tests expect 55 for a key just guessed right and 255 for a key still as it was.
        return screen.at.get(label)[2];
    }

    @Test
    public void launchShowsTheWholeFigureAskingForANewGame() {
        // Masks out the keep-screen-on bit of the window flags.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The ad banner starts at or below the bottom of the game view, so the two do not overlap.
        assertTrue(main.findViewById(R.id.adView).getTop() >= view.getBottom());
        assertEquals(Arrays.asList("Tap here", "to start a", "new game"), screen.texts);
        // head, two eyes and two pupils, each with its shadow, and the two eye borders
        assertEquals(12, screen.circles);
    }

    @Test
    public void tapInTheUpperPartOpensTheMenu() throws Exception {
        tap(view.getWidth() / 2f, view.getHeight() * 0.6f);
        assertEquals(MENU, screen.texts);
        assertEquals(0, screen.circles);
    }

    @Test
    public void pickingABoxStartsAGameWithAWordOfItsList() throws Exception {
        start("Food");
        assertTrue(lines("food.txt").contains(answer().getWord()));
        // For a word such as "PIE" this expects "_ _ _ " followed by one more space.
        assertEquals(answer().getWord().replaceAll("[A-Z]", "_ ") + " ", word());
        assertTrue(screen.texts.containsAll(Arrays.asList(Letters.LETTERS)));
        assertFalse(screen.texts.contains("Food"));
        assertEquals(0, screen.circles);
        // the first of the two French boxes reads its own list, not the other's
        start("French");
        // A line of this list is read as translation, "-", word, so the pair is rebuilt in that
        // order to find it.
        assertTrue(lines("frankrike.txt").contains(answer().getTranslation() + "-" + answer().getWord()));
    }

    private List<String> lines(final String file) throws Exception {
        final List<String> lines = new ArrayList<>();
        final BufferedReader reader = new BufferedReader(new InputStreamReader(main.getAssets().open(file)));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            lines.add(line);
        }
        return lines;
    }

    @Test
    public void aGuessShowsItsLetterOrGrowsTheFigure() throws Exception {
        start("Food");
        // The first letter of the word is always a right guess.
        final String right = answer().getWord().substring(0, 1);
        tap(right);
        assertEquals(55, alpha(right), 0);
        // The class intersection [A-Z&&[^P]] hides every capital except the guessed one, so with
        // "PIE" and P guessed the expectation is "P_ _ " plus a space.
        assertEquals(answer().getWord().replaceAll("[A-Z&&[^" + right + "]]", "_ ") + " ", word());
        assertEquals(0, screen.circles);
        tap(wrongLetters().get(0));
        // The first error adds two circles to a frame that had none.
        assertEquals(2, screen.circles);
    }

    @Test
    public void errorsCountOncePerWrongKeyAndThePleaComesAtFour() throws Exception {
        start("Food");
        final List<String> wrong = wrongLetters();
        tap(answer().getWord().substring(0, 1));
        tap(wrong.get(0));
        // Tapping the same wrong key a second time adds no error, so after the next two taps there
        // are three errors and no plea.
        tap(wrong.get(0));
        tap(wrong.get(1));
        tap(wrong.get(2));
        assertFalse(screen.texts.contains("Will you help me, please?"));
        tap(wrong.get(3));
        assertTrue(screen.texts.contains("Will you help me, please?"));
    }

    @Test
    public void guessingEveryLetterWinsAndKeysThenDoNothing() throws Exception {
        start("Food");
        guessAll();
        // The win message is the first text drawn.
        assertEquals(Arrays.asList("Congratulations!!!"), screen.texts.subList(0, 1));
        final String wrong = wrongLetters().get(0);
        tap(wrong);
        // After a win a wrong key keeps alpha 255: the tap is ignored.
        assertEquals(255, alpha(wrong), 0);
        assertTrue(screen.texts.contains("Congratulations!!!"));
    }

    @Test
    public void winningATranslatedWordShowsTheTranslation() throws Exception {
        start("Italian");
        guessAll();
        // A translated word is drawn first, then "Translation:", then its translation.
        assertEquals(Arrays.asList(answer().getWord(), "Translation:", answer().getTranslation()),
                screen.texts.subList(0, 3));
    }

    @Test
    public void tenErrorsKillTheFigureAndKeysThenDoNothing() throws Exception {
        start("Food");
        final List<String> wrong = wrongLetters();
        // Nine errors give the two-line plea; the tenth ends the game.
        for (int i = 0; i < 9; i++) {
            tap(wrong.get(i));
        }
        assertEquals(Arrays.asList("Please!!!", "Help me!?!"), screen.texts.subList(0, 2));
        tap(wrong.get(9));
        assertEquals(Arrays.asList("I'm Dead", "Correct word:", answer().getWord()), screen.texts.subList(0, 3));
        // crossed eyes are lines: only the head is a circle
        assertEquals(2, screen.circles);
        tap(wrong.get(10));
        // After death an eleventh wrong key is ignored and keeps alpha 255.
        assertEquals(255, alpha(wrong.get(10)), 0);
    }

    @Test
    public void aTapInTheMenuThatHitsNoBoxKeepsTheMenu() throws Exception {
        tap(view.getWidth() / 2f, 1);
        // The centre of the view lies between boxes, so this tap hits none.
        tap(view.getWidth() / 2f, view.getHeight() / 2f);
        assertEquals(MENU, screen.texts);
    }

    @Test
    public void theMenuDuringAGameStartsAFreshOne() throws Exception {
        start("Food");
        final String right = answer().getWord().substring(0, 1);
        tap(right);
        tap(wrongLetters().get(0));
        // Opening the menu mid-game and picking a box again gives a new game: every letter hidden,
        // all keys back to 255, no circles.
        start("Food");
        assertEquals(answer().getWord().replaceAll("[A-Z]", "_ ") + " ", word());
        for (final String letter : Letters.LETTERS) {
            assertEquals(255, alpha(letter), 0);
        }
        assertEquals(0, screen.circles);
    }
}
