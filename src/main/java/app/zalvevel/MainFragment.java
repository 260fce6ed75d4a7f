/*
 * Builds the main screen in the same way as the count screen, but attaches TimerOptionListener to
 * its four buttons, and drives a background image through a static Handler and ticker. onResume
 * posts frameTicker after frameDelay. onPause and onDestroy remove it through cancelTimer or
 * resetCounter. onCreateView sets the first image on a static background view held by another
 * activity class. The handler, ticker and frame fields are static, so every instance shares one
 * timer, and one instance's pause clears what another posted.
 */
package app.zalvevel;

import android.os.Bundle;
import app.aarti.pager.BackgroundCycler;

import android.content.res.Configuration;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Chalisa.RJD_Activity_Chalisa_Main_Screen;

public class MainFragment extends Fragment {
    // Drawable resource ids for the main screen background
    public static final int[] frameImages = {
        2131230907, 2131230914, 2131230915,
        2131230916, 2131230917, 2131230918,
        2131230919, 2131230920, 2131230921,
        2131230908, 2131230909, 2131230910,
        2131230911, 2131230912,
        2131230913
    };
    public static int frameIndex = 0;
    /**
     * Delay in milliseconds handed to postDelayed, so 5000 means five seconds.
     */
    public static long frameDelay = 5000;

    /**
     * The no-argument Handler binds to the looper of the thread that initializes this class, and
     * posted callbacks run on that thread.
     */
    public static final Handler frameHandler = new Handler();
    public static final BackgroundCycler frameTicker = new BackgroundCycler(1);

    public static void cancelTimer() {
        Handler handler = frameHandler;
        handler.removeCallbacks(frameTicker);
        // A null token removes every pending callback and message on this shared handler, not only
        // frameTicker.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Uses the button fields, so it depends on onCreateView having assigned them. resetCounter also stops the
     * background rotation.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        resetCounter();
        this.firstButton.clearAnimation();
        this.secondButton.clearAnimation();
        this.thirdButton.clearAnimation();
        this.counterButton.clearAnimation();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the ticker so no background change stays queued while the fragment is paused.
        cancelTimer();
    }

    /**
     * Posts without clearing first. onPause removes whatever is still pending.
     */
    @Override
    public final void onResume() {
        super.onResume();
        frameHandler.postDelayed(frameTicker, frameDelay);
    }

    public Configuration configuration;
    public Button firstButton;
    public View firstView;
    public Button secondButton;
    public View secondView;
    public Button thirdButton;
    public View thirdView;
    public Button counterButton;
    public View fourthView;
    public int clickCount = 0;

    /**
     * Used below 360dp. It sets 23sp text and gives all four views the same minimum height from
     * one dimension resource. Its own catch keeps a failure here from stopping onCreateView.
     */
    public final void applySmallSizes() {
        try {
            this.firstButton.setTextSize(23.0f);
            this.secondButton.setTextSize(23.0f);
            this.thirdButton.setTextSize(23.0f);
            this.counterButton.setTextSize(23.0f);
            this.firstView.setMinimumHeight(getResources().getDimensionPixelSize(2131166796));
            this.secondView.setMinimumHeight(getResources().getDimensionPixelSize(2131166796));
            this.thirdView.setMinimumHeight(getResources().getDimensionPixelSize(2131166796));
            this.fourthView.setMinimumHeight(getResources().getDimensionPixelSize(2131166796));
        } catch (Exception unused) {
        }
    }

    public final void resetCounter() {
        Handler handler = frameHandler;
        handler.removeCallbacks(frameTicker);
        handler.removeCallbacksAndMessages(null);
        // After the same removal steps as cancelTimer, this restores the counter label to 10 and
        // the click count to 0. It therefore needs counterButton to be assigned.
        this.counterButton.setText("10");
        this.clickCount = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.configuration = getResources().getConfiguration();
        View root = inflater.inflate(2131558532, container, false);
        try {
            this.firstButton = (Button) root.findViewById(2131362227);
            this.secondButton = (Button) root.findViewById(2131362228);
            this.thirdButton = (Button) root.findViewById(2131362229);
            this.counterButton = (Button) root.findViewById(2131362230);
            this.firstView = root.findViewById(2131362330);
            this.secondView = root.findViewById(2131362331);
            this.thirdView = root.findViewById(2131362332);
            this.fourthView = root.findViewById(2131362333);
            try {
                // Scale button text by the smallest screen width; 360-479dp keeps the layout defaults
                int screenWidthDp = this.configuration.smallestScreenWidthDp;
                // Example: 330dp fails this test and calls applySmallSizes. At 400dp it passes,
                // matches no inner range and keeps the layout sizes.
                if (screenWidthDp < 320 || screenWidthDp >= 360) {
                    if (screenWidthDp >= 480 && screenWidthDp < 600) {
                        this.firstButton.setTextSize(26.0f);
                        this.secondButton.setTextSize(26.0f);
                        this.thirdButton.setTextSize(26.0f);
                        this.counterButton.setTextSize(26.0f);
                    } else if (screenWidthDp >= 600 && screenWidthDp < 720) {
                        this.firstButton.setTextSize(28.0f);
                        this.secondButton.setTextSize(28.0f);
                        this.thirdButton.setTextSize(28.0f);
                        this.counterButton.setTextSize(28.0f);
                    } else if (screenWidthDp >= 720) {
                        this.firstButton.setTextSize(32.0f);
                        this.secondButton.setTextSize(32.0f);
                        this.thirdButton.setTextSize(32.0f);
                        this.counterButton.setTextSize(32.0f);
                    }
                } else {
                    applySmallSizes();
                }
            } catch (Exception ignored) {
            }
            // Each listener gets this fragment and an index from 0 to 3, one per button.
            this.firstButton.setOnClickListener(new TimerOptionListener(this, 0));
            this.secondButton.setOnClickListener(new TimerOptionListener(this, 1));
            this.thirdButton.setOnClickListener(new TimerOptionListener(this, 2));
            this.counterButton.setOnClickListener(new TimerOptionListener(this, 3));
            // Always starts from the first image when the view is created, whatever frameIndex
            // holds. The other activity's static view must already be set here.
            RJD_Activity_Chalisa_Main_Screen.backgroundView.setBackgroundResource(frameImages[0]);
            return root;

        } catch (Exception exception) {
            // The listeners are attached before the background is set, so a failure there leaves
            // them in place and the layout is still returned.
            return root;
        }
    }
}
