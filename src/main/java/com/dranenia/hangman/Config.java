/*
 * Static table of colors, shadow values, text sizing and the touch throttle interval, shared by
 * the drawing and input code. Each color is an int array in alpha, red, green, blue order, passed
 * element by element to Paint.setARGB. Many role colors are aliases of a few base arrays, so
 * changing a base array recolors every role that points at it.
 */
package com.dranenia.hangman;

public class Config {
	
	/**
	 * Minimum gap in milliseconds between two touches that Main forwards to the game.
	 */
	public static final int TOUCH_TIMEOUT_MS = 300;
	
	/**
	 * Base palette; the role constants below reuse these array instances rather than copies of
	 * them.
	 */
	private static final int[] COLOR_BLACK = 	new int[] {255, 38, 38, 38};
	
	private static final int[] COLOR_WHITE = 	new int[] {255, 255, 255, 255};
	private static final int[] COLOR_DARK = 	new int[] {255, 0, 65, 89};
	private static final int[] COLOR_LIGHT = 	new int[] {255, 101, 168, 196};
	private static final int[] COLOR_LIGHTER =	new int[] {255, 170, 206, 226};
	private static final int[] COLOR_LIGHTEST =	new int[] {255, 238, 238, 238};

	private static final int[] COLOR_TALK_BUBBLE = 			COLOR_WHITE;
	private static final int[] COLOR_TALK_BUBBLE_TEXT = 	COLOR_BLACK;
	
	private static final int[] COLOR_BACKGROUND = 		COLOR_LIGHTEST;
	
	private static final int[] COLOR_TEXT_CATEGORY = 	COLOR_LIGHTER;
	private static final int[] COLOR_TEXT_CATEGORY_STROKE = 	COLOR_DARK;
	
	private static final int[] COLOR_HANGER_WOOD = 	new int[] {255, 182, 155, 76};
	private static final int[] COLOR_HANGER_ROPE = 	new int[] {255, 142, 89, 60};
	
	private static final int[] COLOR_MAN_BODY = new int[] {255, 255, 219, 172};
	/**
	 * Eye and mouth reuse the talk bubble arrays, so they follow any change to the bubble colors.
	 */
	private static final int[] COLOR_MAN_EYE = 			COLOR_TALK_BUBBLE;
	private static final int[] COLOR_MAN_EYE_STROKE = 	COLOR_TALK_BUBBLE_TEXT;
	private static final int[] COLOR_MAN_MOUTH = 		COLOR_MAN_EYE;
	private static final int[] COLOR_MAN_MOUTH_STROKE = COLOR_MAN_EYE_STROKE;
	
	/**
	 * Letter buttons share the category button colors, and the word color chains through the
	 * letter stroke to the dark base color.
	 */
	private static final int[] COLOR_LETTER = 			COLOR_TEXT_CATEGORY;
	private static final int[] COLOR_LETTER_STROKE = 	COLOR_TEXT_CATEGORY_STROKE;
	
	private static final int[] COLOR_WORD = 			COLOR_LETTER_STROKE;
	private static final int[] COLOR_WORD_STROKE = 		COLOR_WORD;

	/**
	 * Getters return the shared array itself, so writing into a returned array changes that color
	 * for every caller.
	 */
	public static final int[] getColorTextCategory() {
		return COLOR_TEXT_CATEGORY;
	}
	
	public static final int[] getColorTextCategoryStroke() {
		return COLOR_TEXT_CATEGORY_STROKE;
	}
	
	public static final int[] getColorBackground() {
		return COLOR_BACKGROUND;
	}
	
	public static final int[] getColorTalkingBubbleText() {
		return COLOR_TALK_BUBBLE_TEXT;
	}
	
	public static final int[] getColorTalkingBubble() {
		return COLOR_TALK_BUBBLE;
	}

	public static final int[] getColorManBody() {
		return COLOR_MAN_BODY;
	}
	
	public static final int[] getColorHangerWood() {
		return COLOR_HANGER_WOOD;
	}
	
	public static final int[] getColorHangerRope() {
		return COLOR_HANGER_ROPE;
	}

	public static final int[] getColorManEye() {
		return COLOR_MAN_EYE;
	}
	
	public static final int[] getColorManEyeStroke() {
		return COLOR_MAN_EYE_STROKE;
	}	
	
	public static final int[] getColorManMouthStroke() {
		return COLOR_MAN_MOUTH_STROKE;
	}
	
	public static final int[] getColorManMouth() {
		return COLOR_MAN_MOUTH;
	}
	
	public static final int[] getColorLetter() {
		return COLOR_LETTER;
	}
	
	public static final int[] getColorLetterStroke() {
		return COLOR_LETTER_STROKE;
	}


	public static final int[] getColorWord() {
		return COLOR_WORD;
	}
	
	public static final int[] getColorWordStroke() {
		return COLOR_WORD_STROKE;
	}
	
	public static final int getWeakShadow() {
		return 20;
	}
	
	public static final int getStrongShadow() {
		return 100;
	}

	/**
	 * Stroke width is 2% of the text size; a text size of 72.36 gives about 1.45.
	 */
	public static final float getStrokeWidth(float textSize) {
		return 0.02f * textSize;
	}

	/**
	 * Text size is 6.7% of the width; a view 1080 pixels wide gives 72.36.
	 */
	public static final float getTextSize(float width) {
		return width * 0.067f;
	}
}
