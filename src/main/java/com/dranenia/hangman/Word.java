/*
 * Holds the word to guess and draws it centred, showing letters not yet picked as underscores and
 * wrapping long phrases onto several lines. reset(String) loads a word, optionally with a
 * translation before a hyphen, and updateSelectedLetters supplies the picks. win, countErrors and
 * countCorrectLetters compare the picks with the word, and a character counts as a letter only if
 * Letters.LETTERS contains it.
 */
package com.dranenia.hangman;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Word extends AbstractLayer {
	private final Paint paint = new Paint();
	private String newWord = "";
	private String translation = "";
	private List<Character> word = new ArrayList<>();
	private List<String> words = new ArrayList<>();
	private List<Letter> selectedLetters = new ArrayList<>();

	public void reset() {
		newWord = "";
		translation = "";
		words.clear();
		word.clear();
		selectedLetters.clear();
	}

	/**
	 * The part before the first hyphen becomes the translation and the part after it the word;
	 * anything after a second hyphen is dropped, so "a-b-c" yields the word "B".
	 */
	public void reset(String word) {
		if (word.contains("-")) {
			newWord = word.split("-")[1].toUpperCase();
			translation = word.split("-")[0].toUpperCase();
		} else {
			newWord = word.toUpperCase();
			translation = "";
		}

		words.clear();
		Collections.addAll(words, newWord.split(" "));
		this.word.clear();
		for (char c : newWord.toCharArray()) this.word.add(c);
		selectedLetters.clear();
	}

	/**
	 * Stores the caller's list itself, so later changes to it show on the next draw.
	 */
	public void updateSelectedLetters(List<Letter> selectedLetters) {
		this.selectedLetters = selectedLetters;
	}

	public boolean hasWord() {
		return !newWord.isEmpty();
	}

	public boolean hasTranslation() {
		return !translation.isEmpty();
	}

	public String getWord() {
		return newWord;
	}

	public String getTranslation() {
		return translation;
	}

	@Override
	protected void doDraw(Canvas canvas, float w, float h) {
		final int[] color = Config.getColorWord();
		final int[] strokeColor = Config.getColorWordStroke();

		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(Config.getTextSize(w));
		paint.setStrokeWidth(Config.getStrokeWidth(paint.getTextSize()));
		float shadow = w * 0.007f;

		float cw = w * 0.5f;
		float bottom = h * 0.6f;
		String msg = "";
		int length = 0;
		// Wraps by letter count, spaces not counted: a word that is not first on its line and
		// pushes the count past 12 flushes the line so far and starts a new one, one text size
		// lower. "HELLO WONDERFUL WORLD" becomes three lines, since 5+9=14 and 9+5=14.
		for (String word : words) {
			length += word.length();

			if (length != word.length() && length > 12) {
				paint.setARGB(color[0], color[1], color[2], color[3]);
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				Painter.drawTextWithShadow(canvas, paint, replaceHidden(msg), cw, bottom, shadow, shadow);
				paint.setARGB(strokeColor[0], strokeColor[1], strokeColor[2], strokeColor[3]);
				paint.setStyle(Paint.Style.STROKE);
				Painter.drawTextWithoutShadow(canvas, paint, replaceHidden(msg), cw, bottom);
				msg = "";
				length = word.length();
				bottom += paint.getTextSize();
			}

			msg += word + " ";
		}
		if (!msg.isEmpty()) {
			paint.setARGB(color[0], color[1], color[2], color[3]);
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			Painter.drawTextWithShadow(canvas, paint, replaceHidden(msg), cw, bottom, shadow, shadow);
			paint.setARGB(strokeColor[0], strokeColor[1], strokeColor[2], strokeColor[3]);
			paint.setStyle(Paint.Style.STROKE);
			Painter.drawTextWithoutShadow(canvas, paint, replaceHidden(msg), cw, bottom);
		}
	}

	@Override
	protected boolean doTouch(float x, float y, float w, float h) {
		return false;
	}

	@Override
	protected void update(float w, float h) {
	}

	private String replaceHidden(String word) {
		String msg = "";
		for (Character c : word.toCharArray()) {
			// A hidden letter becomes an underscore plus a space, two characters, so the result
			// differs in length from the input whenever anything is hidden.
			msg += isValidLetter(c) && !isSelected(c) ? "_ " : c;
		}
		return msg;
	}

	private String replaceAll(String word) {
		String msg = "";
		for (char c : word.toCharArray()) msg += c;
		return msg;
	}

	private boolean isSelected(Character character) {
		for (Letter letter : selectedLetters) {
			if (letter.getLetter().equals(character.toString())) {
				return true;
			}
		}
		return false;
	}

	private boolean isValidLetter(Character character) {
		for (String s : Letters.LETTERS) {
			if (s.equals(character.toString())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * replaceAll returns the characters unchanged, so the strings match only when every valid
	 * letter has been picked; an empty word never wins.
	 */
	public boolean win() {
		String current = "";
		String wordOnly = "";

		for (String w : words) {
			current += replaceAll(w);
			wordOnly += replaceHidden(w);
		}

		Tlog.notice("WIN? '" + current + "', '" + wordOnly + "': " + current.equals(wordOnly));
		return current.length() > 0 && current.equals(wordOnly);
	}

	/**
	 * With picks A, B, C and the word CAT, 2 are correct and 1 is an error; the set counts a
	 * repeated letter, as in BOOK, once.
	 */
	public int countErrors() {
		return selectedLetters.size() - countCorrectLetters();
	}

	public int countCorrectLetters() {
		Set<Character> correctLetters = new HashSet<>();
		for (Character c : word) {
			if (isValidLetter(c) && isSelected(c))
				correctLetters.add(c);
		}
		return correctLetters.size();
	}

}
