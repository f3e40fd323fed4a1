/*
 * Top-level layer that owns the word, the letter keyboard, the background, the hangman figure and
 * the category picker, and moves between the values of State. Touches arrive through doTouch,
 * which either switches to category selection, starts a game from the picked word, or applies a
 * guessed letter. update then lays out the children again and sets win or loss from the figure and
 * the word. doDraw first applies updateGameState to show or hide children for the current state,
 * then draws them from back to front.
 */
package com.dranenia.hangman;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class Game extends AbstractLayer {

	private Word word = new Word();
	private Letters letters = new Letters();
	private Background background = new Background();
	private Man man = new Man();
	private int countGames = 0;

	private Categories categories = null;

	private State state = State.GAMEOVER_LOST;

	/**
	 * The game starts in GAMEOVER_LOST with countGames at 0 and the letters hidden, so the first
	 * screen shows the start prompt from drawText; setErrors(11) is applied before any game
	 * exists.
	 */
	public Game(Context context) {
		categories = new Categories(context);

		letters.hide();
		man.setErrors(11);
	}

	public void createGame(String word) {
		this.word.reset(word);
		state = State.PLAYING;
	}

	public State state() {
		return this.state;
	}

	@Override
	protected boolean doTouch(float x, float y, float width, float height) {

		Tlog.notice("----------------------------------------------");
		Tlog.notice("doTouch state  " + state);
		// Outside category selection, any tap in the upper 67% of the height opens the picker;
		// taps below that line fall through to the other branches.
		if (state != State.SELECT_CATEGORY && y < 0.67f * height) {
			state = State.SELECT_CATEGORY;
			reset();
		} else if (categories.touch(x, y, width, height)) {
			reset();
			createGame(categories.getWord());
			countGames++;
		} else if (!man.isDead() && !word.win()) {
			if (letters.touch(x, y, width, height)) {
				word.updateSelectedLetters(letters.getSelectedLetters());
				man.setErrors(word.countErrors());
			}
			Tlog.notice("doTouch state end " + state);
		}
		// The touch is always reported as unhandled.
		return false;
	}

	private List<String> getTranslation() {
		List<String> ret = new ArrayList<String>();
		ret.add(word.getWord());
		ret.add("Translation:");
		ret.add(word.getTranslation());
		return ret;
	}

	private List<String> getCorrectWord() {
		List<String> ret = new ArrayList<String>();
		ret.add("I'm Dead");
		ret.add("Correct word:");
		ret.add(word.getWord());
		return ret;
	}

	private void drawText() {
		List<String> text = new ArrayList<String>();

		switch (state()) {
			case PLAYING:
				break;
			case SELECT_CATEGORY:
				break;
			case GAMEOVER_WIN:
				if (word.hasTranslation()) {
					text.addAll(getTranslation());
				} else {
					text.add("Congratulations!!!");
				}
				break;
			case GAMEOVER_LOST:
				// countGames is still 0 only before the first game starts, so this branch shows
				// the start prompt.
				if (countGames == 0) {
					text.add("Tap here");
					text.add("to start a");
					text.add("new game");
				} else if (word.hasTranslation()) {
					text.addAll(getTranslation());
				} else {
					text.addAll(getCorrectWord());
				}
				break;
			default:
				break;
		}

		man.talk(text);
	}

	private void reset() {
		man.reset();
		word.reset();
		letters.reset();
	}

	@Override
	protected void update(float width, float height) {
		man.update(width, height);
		word.update(width, height);
		letters.update(width, height);
		categories.update(width, height);
		background.update(width, height);

		if (man.isDead()) {
			state = State.GAMEOVER_LOST;
		}
		// This check runs after the loss test, so a word that is complete while the figure counts
		// as dead ends as a win.
		if (word.win()) {
			state = State.GAMEOVER_WIN;
		}
	}

	@Override
	protected void doDraw(Canvas c, float width, float height) {

		Tlog.notice("doDraw state  " + state);

		// Visibility has to be set before drawing, because the draw wrappers skip hidden children.
		updateGameState();

		background.draw(c, width, height);

		// The figure's speech is set before man.draw, so the text for the current state shows in
		// this same frame.
		drawText();

		man.draw(c, width, height);

		// Categories and letters are laid out again with the draw size; Letters keeps its grid if
		// that size is unchanged.
		categories.update(width, height);
		categories.draw(c, width, height);

		letters.update(width, height);
		letters.draw(c, width, height);

		word.draw(c, width, height);

		Tlog.notice("doDraw end state  " + state);
	}

	public void updateGameState() {
		switch (state()) {
			case PLAYING:
				word.show();
				man.show();
				letters.show();
				categories.hide();
				break;
			case SELECT_CATEGORY:
				word.hide();
				man.hide();
				letters.hide();
				categories.show();
				break;
			// The end states leave the letters' visibility as it was, so the keyboard stays shown
			// after a finished game.
			case GAMEOVER_WIN:
				word.show();
				man.show();
				categories.hide();
				break;
			case GAMEOVER_LOST:
				word.show();
				man.show();
				categories.hide();
				break;
			case OFF:
				word.hide();
				man.hide();
				letters.hide();
				categories.hide();
				break;
			default:
				break;
		}
	}

	public enum State {
		OFF,
		SELECT_CATEGORY,
		PLAYING,
		GAMEOVER_WIN,
		GAMEOVER_LOST,
	}
}
