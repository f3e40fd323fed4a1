/*
 * Checks Word on its own: how a list line is split into word and translation, when every needed
 * letter counts as selected, and how wrong selected letters are counted. selected builds Letter
 * keys already touched, so the tests need no screen.
 */
package com.dranenia.hangman;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WordTest {

    private static List<Letter> selected(final String letters) {
        final List<Letter> ret = new ArrayList<>();
        for (final char c : letters.toCharArray()) {
            // Each letter gets a 1 by 1 box at the origin, and a touch at its centre marks it as
            // selected.
            final Letter letter = new Letter(String.valueOf(c), 0, 0, 1, 1);
            letter.touch(0.5f, 0.5f);
            ret.add(letter);
        }
        return ret;
    }

    @Test
    public void readsALineWithOrWithoutATranslation() {
        final Word word = new Word();
        // The part after "-" becomes the word and the part before it the translation, both in
        // capitals.
        word.reset("dog-cane");
        assertEquals("CANE", word.getWord());
        assertEquals("DOG", word.getTranslation());
        // The space is kept as part of the word, and a line without "-" has no translation.
        word.reset("apple pie");
        assertEquals("APPLE PIE", word.getWord());
        assertFalse(word.hasTranslation());
    }

    @Test
    public void winsWhenEveryLetterIsSelectedAndNeverWithoutAWord() {
        final Word word = new Word();
        // A Word that was never reset does not win.
        assertFalse(word.win());
        // The test expects only R and D to be needed; digits and the space need no guess.
        word.reset("R2 D2");
        word.updateSelectedLetters(selected("R"));
        assertFalse(word.win());
        word.updateSelectedLetters(selected("RD"));
        assertTrue(word.win());
    }

    @Test
    public void countsEachSelectedLetterOutsideTheWordAsAnError() {
        final Word word = new Word();
        word.reset("APPLE");
        // P and A are in APPLE while X and Z are not, so two errors.
        word.updateSelectedLetters(selected("PXAZ"));
        assertEquals(2, word.countErrors());
    }
}
