/*
 * One tappable category button. It stores its label and box rectangle, draws a filled box, an
 * outline and the centered label, and answers hit tests. Categories creates these objects in
 * update and calls draw and touch on them.
 */
package com.dranenia.hangman;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Category {
	
	private final Paint paint = new Paint();
	
	private final String category;
	
	private float w;
	private float h;
	private float x;
	private float y;

	public Category(String category, float x, float y, float w, float h) {
		this.category = category;
		setDimensions(x, y, w, h);
	}
	
	public void setDimensions(float x, float y, float w, float h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}
	
	public String getCategory() {
		return category;
	}
	
	public void draw(Canvas c, float width, float height) {
		
		final int[] colorText = Config.getColorTextCategory();
		final int[] colorTextStroke = Config.getColorTextCategoryStroke();

		// draw box
		paint.setTextAlign(Paint.Align.CENTER);
		// Text size and stroke width are scaled from the view width, so labels grow with the
		// screen.
		paint.setTextSize(Config.getTextSize(width));
		paint.setStrokeWidth(Config.getStrokeWidth(paint.getTextSize()));
		paint.setARGB(colorText[0], colorText[1], colorText[2], colorText[3]);
		paint.setStyle(Paint.Style.FILL);

		// The shadow offset is 15% of the box height in both directions.
		Painter.drawBoxWithShadow(c, paint, x, y, x + w, y + h, false, h*0.15f, h*0.15f);
		
		paint.setARGB(colorTextStroke[0], colorTextStroke[1], colorTextStroke[2], colorTextStroke[3]);
		paint.setStyle(Paint.Style.STROKE);
		
		Painter.drawBoxWithoutShadow(c, paint, x, y, x + w, y + h);
		
		paint.setStyle(Paint.Style.FILL);
		// The label baseline sits at 80% of the box height and is centered horizontally by the
		// CENTER alignment set above.
		c.drawText(getCategory(), x+w*0.5f, y+h*0.8f, paint);
	}

	public boolean touch(float x2, float y2) {
		// The comparisons are strict, so a touch exactly on an edge misses.
		return (x2 > x && x2 < x + w && y2 > y && y2 < y + h);
	}
}
