/*
 * One key of the letter keyboard. It stores a letter, its box and whether it has been guessed,
 * draws itself faded once selected, and turns a tap into a one-time selection. Letters owns a list
 * of these keys, and reset clears the selection for a new game.
 */
package com.dranenia.hangman;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Letter {
	private final Paint paint = new Paint();

	private final String letter;

	private boolean selected = false;
	
	private float w;
	private float h;
	private float x;
	private float y;

	public Letter(String letter, float x, float y, float w, float h) {
		this.letter = letter;
		setDimensions(x, y, w, h);
	}
	
	public void setDimensions(float x, float y, float w, float h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	public String getLetter() {
		return letter;
	}

	public void draw(Canvas c, float width, float height) {
		
		final int[] colorLetter = Config.getColorLetter();
		final int[] colorLetterStroke = Config.getColorLetterStroke();
		
		// draw box
		paint.setTextSize(Config.getTextSize(width));
		paint.setStrokeWidth(Config.getStrokeWidth(paint.getTextSize()));
		paint.setTextAlign(Paint.Align.CENTER);

		// Selected keys draw at alpha 55 out of 255 instead of fully opaque, keeping the
		// configured red, green and blue.
		int alpha = 255;
		if (isSelected()) {
			alpha = 55;
		}
		
		paint.setARGB(alpha, 
				colorLetter[1], 
				colorLetter[2], 
				colorLetter[3]);
		paint.setStyle(Paint.Style.FILL);
		
		// The selected flag is passed to Painter along with shadow offsets of 15% of the box
		// height.
		Painter.drawBoxWithShadow(c, paint, x, y, x + w, y + h, isSelected(), h*0.15f, h*0.15f);

		paint.setARGB(alpha, 
				colorLetterStroke[1], 
				colorLetterStroke[2], 
				colorLetterStroke[3]);
		paint.setStyle(Paint.Style.STROKE);
		c.drawRect(x, y, x + w, y + h, paint);
		
		Painter.drawBoxWithoutShadow(c, paint, x, y, x + w, y + h);

		// draw text
		paint.setStyle(Paint.Style.FILL);
		// The baseline sits at 80% of the box height, centered by the CENTER alignment.
		c.drawText(getLetter(), x + w * 0.5f, y + h * 0.8f, paint);
	}

	public boolean touch(float x2, float y2) {
		// A hit counts only inside the box edges and only the first time; an already selected
		// letter returns false, so repeated taps are never counted twice.
		if (x2 > x && x2 < x + w && y2 > y && y2 < y + h) {
			if (!isSelected()) {
				setSelected(true);
				return true;
			}
		}
		return false;
	}

	private void setSelected(boolean select) {
		selected = select;
	}

	public boolean isSelected() {
		return selected;
	}
	
	/**
	 * Clears only the selection; the position and the letter stay, so the key is reused.
	 */
	public void reset() {
		selected = false;
	}
}
