/*
 * Android view that hosts the single Game. onDraw passes the canvas and view size to the game's
 * drawing, and touch feeds a tap to the game, runs its layout again and requests a redraw.
 */
package com.dranenia.hangman;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class GameView extends View {

    private Game game = null;

    public GameView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        game = new Game(context);

        game.show();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // doDraw is called directly, so the game's own hidden flag is not checked here.
        game.doDraw(canvas, getWidth(), getHeight());
    }

    public void touch(final float x, final float y) {

        // When an ad view with this id is found, its height is taken off the usable game area.
        final View adView = findViewById(R.id.adView);
        float h = 0f;
        if (adView != null) {
            h = adView.getHeight();
        }

        game.touch(x, y, getWidth(), getHeight() - h);
        game.update(getWidth(), getHeight() - h);
        // invalidate schedules onDraw so the new state gets painted.
        invalidate();
    }
}
