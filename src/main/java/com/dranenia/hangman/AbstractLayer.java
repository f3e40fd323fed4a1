/*
 * Base for every screen layer. It keeps a hidden flag that callers toggle with show, hide or
 * setHidden, and final draw and touch wrappers that pass calls on to the subclass's doDraw and
 * doTouch only while the layer is visible. update is left to subclasses so they can lay themselves
 * out for a given width and height.
 */
package com.dranenia.hangman;

import android.graphics.Canvas;

public abstract class AbstractLayer {

	private boolean hidden = false;

	public final void show() {
		setHidden(false);	
	}
	
	public final void hide() {
		setHidden(true);
	}
	
	public final void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
	
	public final boolean isHidden() {
		return hidden;
	}
	
	protected abstract void update(float width, float height);
	
	protected abstract void doDraw(Canvas c, float width, float height);
	protected abstract boolean doTouch(float x, float y, float width, float height);
		
	public final void draw(Canvas c, float width, float height) {
		if (!isHidden()) {
			doDraw(c, width, height);
		}
	}
	
	/**
	 * A hidden layer reports false, so the caller can try other layers or ignore the touch.
	 */
	public final boolean touch(float x, float y, float width, float height) {
		if (!isHidden()) {
			return doTouch(x, y, width, height);
		}
		return false;
	}
}
