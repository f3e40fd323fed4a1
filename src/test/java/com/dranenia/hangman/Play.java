package com.dranenia.hangman;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: launches Main as the phone does, taps the game view and saves the screen after each
 * tap. Run as mvn test -Dtest=Play -Dtaps="x,y x,y ...".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

    /**
     * Sends a tap as the phone does, past Main's touch timeout, and draws the next frame on c.
     */
    static void tap(final View view, final float x, final float y, final Canvas c) throws InterruptedException {
        // The 50 ms over Config.TOUCH_TIMEOUT_MS makes each tap land after the timeout. This also
        // costs that much real time per tap.
        Thread.sleep(Config.TOUCH_TIMEOUT_MS + 50);
        final long t = SystemClock.uptimeMillis();
        // Down and up share one time and position, making a tap with no movement.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        view.draw(c);
    }

    @Test
    public void play() throws Exception {
        final View view = Robolectric.setupActivity(Main.class).findViewById(R.id.gameView);
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        save(bitmap, 0);
        int n = 0;
        // trim and the isEmpty check mean an unset or blank property gives no taps. For example, "
        // 10,20  30,40" gives screen-1 and screen-2.
        for (final String xy : System.getProperty("taps", "").trim().split("\\s+")) {
            if (!xy.isEmpty()) {
                // A pair without a comma throws ArrayIndexOutOfBoundsException, and a non-number
                // throws NumberFormatException.
                tap(view, Float.parseFloat(xy.split(",")[0]), Float.parseFloat(xy.split(",")[1]), canvas);
                save(bitmap, ++n);
            }
        }
    }

    private static void save(final Bitmap bitmap, final int n) throws Exception {
        // The path is relative to the working directory, so target must exist. Each run overwrites
        // the files.
        final File file = new File("target/screen-" + n + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Bitmap.compress ignores the quality of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
