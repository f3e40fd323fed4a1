/*
 * Activity that loads the layout holding the game view and an ad banner, keeps the screen on, and
 * forwards touches from the game view to it. onTouch throttles input by time, so at most one event
 * per TOUCH_TIMEOUT_MS interval reaches the game.
 */
package com.dranenia.hangman;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;

public class Main extends Activity implements View.OnTouchListener {

    private GameView gameView;

    /**
     * Time of the last forwarded touch. It starts when the activity is constructed, so touches in
     * the first 300 ms are dropped.
     */
    private Long time = Calendar.getInstance().getTimeInMillis();

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        gameView = findViewById(R.id.gameView);
        gameView.setOnTouchListener(this);
        gameView.setClickable(true);
        gameView.requestFocus();

        // Mobile Ads is initialized before the banner requests its ad.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        final AdView adView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onTouch(final View v,  final MotionEvent event) {
        // Every motion event counts, including moves and lifts. Events closer than 300 ms to the
        // last forwarded one are dropped, and only forwarded events reset the clock.
        if (Calendar.getInstance().getTimeInMillis() - time > Config.TOUCH_TIMEOUT_MS) {
            gameView.touch(event.getX(), event.getY());
            time = Calendar.getInstance().getTimeInMillis();
        }
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }
}
