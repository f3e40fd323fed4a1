/*
 * Layer that fills the whole given area with the configured background color on every draw and
 * never consumes a touch.
 */
package com.dranenia.hangman;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Background extends AbstractLayer {

	Paint p = new Paint();

	@Override
	protected void update(float width, float height) {
	}

	@Override
	protected void doDraw(Canvas c, float width, float height) {
		// Color arrays hold alpha, red, green and blue in that order, which matches the setARGB
		// argument order.
		final int[] color = Config.getColorBackground();
		p.setARGB(color[0], color[1], color[2], color[3]);
		c.drawRect(0, 0, width, height, p);
	}

	@Override
	protected boolean doTouch(float x, float y, float width, float height) {
		return false;
	}
}
