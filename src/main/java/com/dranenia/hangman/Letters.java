/*
 * Layer that builds and draws the on-screen A–Z keyboard and tracks which keys have been tapped.
 * update lays out one Letter per entry of LETTERS in a grid anchored at the bottom right, doTouch
 * selects the first key hit, and getSelectedLetters hands the current selection to the game. reset
 * clears all selections between games.
 */
package com.dranenia.hangman;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class Letters extends AbstractLayer {

    public static String[] LETTERS = { "A", "B", "C", "D", "E",
            "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y",
            "Z" };
    
    private final List<Letter> letters = new ArrayList<>();

    private Paint paint = null;

    private float width = 0f;
    private float height = 0f;

    public Letters() {
        paint = new Paint();
    }

    public void reset() {
        for (final Letter letter : letters) {
            letter.reset();
        }
    }

    /**
     * Returns a new list in layout order, from Z down to A.
     */
    public List<Letter> getSelectedLetters() {
        final List<Letter> ret = new ArrayList<>();
        for (final Letter letter : letters) {
            if (letter.isSelected()) {
                ret.add(letter);
            }
        }
        return ret;
    }

    @Override
    public void update(final float width, final float height) {

        // The grid is rebuilt only when the size changes or the list is still empty; otherwise the
        // existing keys and their selections are kept.
        if (this.width != width || this.height != height) {
            letters.clear();
        } else if (!letters.isEmpty()) {
            return;
        }
        this.width = width;
        this.height = height;

        paint.setTextSize(Config.getTextSize(width));
        paint.setStrokeWidth(Config.getStrokeWidth(paint.getTextSize()));
        paint.setStyle(Paint.Style.FILL);

        // one grid cell per tenth of the width; boxes fill 90% of a cell
        final float cell = width / 10.0f;
        final float w1 = 0.9f * cell;
        final float h1 = w1;

        // Keys step by 1.1 cells. With width 1000, a cell is 100 and the step is 110, so the first
        // key sits at x 835 and one step above the bottom edge.
        float x1 = width - 1.5f * (cell + 0.1f * cell);
        float y1 = height - 1.0f * (cell + 0.1f * cell);

        // Keys are placed from Z backwards, right to left. With width 1000 the bottom row takes Z
        // to S at x 835 down to 65, then wraps to x 890 and fits nine keys per row, giving the
        // rows Z–S, R–J and I–A.
        for (int i = LETTERS.length - 1; i >= 0; i--) {

            // The check comes before placing, so a key whose x would be negative starts a new row
            // one step higher instead.
            if (x1 < 0) {
                x1 = width - (cell + 0.1f * cell);
                y1 -= (cell + 0.1f * cell);
            }

            letters.add(new Letter(LETTERS[i], x1, y1, w1, h1));
            x1 -= (cell + 0.1f * cell);
        }
    }

    @Override
    protected void doDraw(final Canvas c,  final float width,  final float height) {
        for (final Letter letter : letters) {
            letter.draw(c, width, height);
        }
    }

    @Override
    protected boolean doTouch(final float x,  final float y,  final float width,  final float height) {
        // The loop stops at the first key that changes to selected; a tap on an already selected
        // key reports false.
        for (final Letter letter : letters) {
            if (letter.touch(x, y)) {
                return true;
            }
        }
        return false;
    }
}
