package app.aarti.pager;

import android.os.Bundle;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Aarti.RJD_Activity_Aarti_Main_Screen;

/**
 * Shows four delay buttons for the background slideshow. The slideshow state is static, so it is
 * shared with BackgroundCycler and outlives any one fragment instance.
 */
public class TimerFragment extends Fragment {


    // List of background image resource IDs

    public static final int[] frameImages = new int[]{2131230907,
            2131230914,
            2131230915,
            2131230916,
            2131230917,
            2131230918,
            2131230919,
            2131230920,
            2131230921,
            2131230908,
            2131230909,
            2131230910,
            2131230911,
            2131230912,
            2131230913,

    };
    // Index of the currently visible background image

    public static int frameIndex = 0;


    // Timing for slideshow changes (in milliseconds)

    public static long frameDelay = 5000L;


    // Central handler for managing delayed tasks

    public static final Handler frameHandler = new Handler();
    /**
     * stopTimer and resetTimer pass null to removeCallbacksAndMessages, so anything else posted on
     * frameHandler is dropped along with this ticker.
     */
    public static final BackgroundCycler frameTicker = new BackgroundCycler(0);    // Runnable that cycles background images


    // Device configuration (used to detect screen size)

    public Configuration configuration;

    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    public Button fourthButton;
    public View firstView;
    public View secondView;
    public View thirdView;
    public View fourthView;


    // Counter for how many times fourth button tapped

    public int tapCount = 0;

    // Fragment lifecycle callbacks

    @Override
    public final void onDestroy() {
        // Stops the slideshow and resets the fourth button's label and tap count.
        super.onDestroy();

        // Stop the slideshow
        // (prevents hidden background timer loops)
        resetTimer();

        // Stop button animations
        firstButton.clearAnimation();
        secondButton.clearAnimation();
        thirdButton.clearAnimation();
        fourthButton.clearAnimation();
    }

    @Override
    public final void onPause() {
        // Only stops pending ticks. frameDelay, tapCount and the fourth label are kept, so onResume()
        // resumes at the same delay.
        super.onPause();
        // Stop background timer updates
        stopTimer();
    }


    @Override
    public final void onResume() {
        // Posts without removing pending ticks first, so having a single tick queued depends on
        // onPause() having run before.
        super.onResume();
        // Resume background image cycling
        frameHandler.postDelayed(frameTicker, frameDelay);
    }


    // Create the UI and set up timer modes
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Store configuration (used for responsive layout adjustments)
        configuration = getResources().getConfiguration();

        View rootView = inflater.inflate(2131558532, container, false);

        // Any failure in the lookups or listener setup is swallowed. The inflated view is still
        // returned, possibly with later fields unset.
        try {
            // ===========================
            // Initialize UI Buttons
            // ===========================
            firstButton = rootView.findViewById(2131362227);
            secondButton = rootView.findViewById(2131362228);
            thirdButton = rootView.findViewById(2131362229);
            fourthButton = rootView.findViewById(2131362230);

            // ===========================
            // Initialize UI Blank Views
            // ===========================
            firstView = rootView.findViewById(2131362330);
            secondView = rootView.findViewById(2131362331);
            thirdView = rootView.findViewById(2131362332);
            fourthView = rootView.findViewById(2131362333);

            try {
                int smlwidth = configuration.smallestScreenWidthDp;

                // Buckets on smallestScreenWidthDp: 320–359 gets the small layout, 480–599 gets 26
                // sp, 600–719 gets 28 sp, and 720 and up gets 32 sp. Widths of 360–479 and below
                // 320 keep the layout's sizes.
                if (smlwidth >= 320 && smlwidth < 360) {

                    applySmallLayout();
                } else if (smlwidth >= 360 && smlwidth < 480) {
                    // Normal phones
                } else if (smlwidth >= 480 && smlwidth < 600) {
                    // Phablet
                    firstButton.setTextSize(26);
                    secondButton.setTextSize(26);
                    thirdButton.setTextSize(26);
                    fourthButton.setTextSize(26);
                } else if (smlwidth >= 600 && smlwidth < 720) {
                    // Large tablet
                    firstButton.setTextSize(28);
                    secondButton.setTextSize(28);
                    thirdButton.setTextSize(28);
                    fourthButton.setTextSize(28);
                } else if (smlwidth >= 720) {
                    // Extra large tablet
                    firstButton.setTextSize(32);
                    secondButton.setTextSize(32);
                    thirdButton.setTextSize(32);
                    fourthButton.setTextSize(32);
                }
            } catch (Exception ignored) {
            }

            // ===========================
            // Attach Listeners to Buttons
            // ===========================
            firstButton.setOnClickListener(new TimerButtonListener(
                    TimerFragment.this, 0));
            // Modes 0–3 map to the buttons in order; mode 3 is the cycling fourth button.
            secondButton.setOnClickListener(new TimerButtonListener(
                    TimerFragment.this, 1));

            thirdButton.setOnClickListener(new TimerButtonListener(
                    TimerFragment.this, 2));
            fourthButton.setOnClickListener(new TimerButtonListener(
                    TimerFragment.this, 3));

            // background on screen
            RJD_Activity_Aarti_Main_Screen.backgroundView.setBackgroundResource(frameImages[0]);
        } catch (Exception ignored) {
        }
        return rootView;
    }

    /* ======== HELPER FUNCTIONS ======== */

    // Stop the timer and remove timer tasks
    public static void stopTimer() {
        // Cancel scheduled background timer updates
        // (stops slideshow and timer handler)
        frameHandler.removeCallbacks(frameTicker);

        // Remove any other pending callbacks from the handler
        frameHandler.removeCallbacksAndMessages(null);
    }

    // Stop the slideshow and reset the fourth button's mode
    public final void resetTimer() {

        // Stop all scheduled callbacks and timer messages
        // (ensures slideshow fully stops)
        frameHandler.removeCallbacks(frameTicker);
        frameHandler.removeCallbacksAndMessages(null);

        // Update UI label back to default
        fourthButton.setText("10");
        // "10" with tapCount 0 matches what the next fourth-button tap selects.
        tapCount = 0;
    }

    /**
     * Called only for widths of 320–359 dp. Shrinks text to 23 sp and sets a shared minimum height
     * on the four views; failures are ignored.
     */
    public final void applySmallLayout() {
        try {
            // Text size for small screens (320–360dp)
            firstButton.setTextSize(23);
            secondButton.setTextSize(23);
            thirdButton.setTextSize(23);
            fourthButton.setTextSize(23);

            // Set minimum height of the blank views for small screens
            firstView.setMinimumHeight(getResources().getDimensionPixelSize(2131166796));
            secondView.setMinimumHeight(getResources().getDimensionPixelSize(2131166796));
            thirdView.setMinimumHeight(getResources().getDimensionPixelSize(2131166796));
            fourthView.setMinimumHeight(getResources().getDimensionPixelSize(2131166796));
        } catch (Exception ignored) {
        }
    }
}
