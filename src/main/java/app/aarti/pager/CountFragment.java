/*
 * Builds the count selection screen: it inflates the layout, binds four buttons and four marker
 * views, scales button text to the device's smallest screen width, and attaches a
 * CountButtonListener to each button with modes 0 to 3. The listeners then change this fragment's
 * views and tapCount and write the chosen count into the static countMode, which outlives any
 * single instance.
 */
package app.aarti.pager;

import android.os.Bundle;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

public class CountFragment extends Fragment {
    /**
     * Count chosen by the last button tap; it is static, so it keeps its value when the fragment
     * is recreated, and onDestroy does not reset it. It starts at 1, the first button's value.
     */
    public static int countMode = 1;

    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    public Button fourthButton;
    /**
     * Marker views, one per button; the listener leaves exactly one of them visible to show the
     * active choice.
     */
    public View firstView;
    public View secondView;
    public View thirdView;
    public View fourthView;


    // Counter for how many times fourth button tapped

    public int tapCount = 0;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Device configuration (used for responsive layout adjustments)
        Configuration configuration = getResources().getConfiguration();

        // Inflated without attaching to container (attachToRoot false); the fragment manager adds
        // the returned view.
        View rootView = inflater.inflate(2131558533, container, false);
        // Any exception while binding views or attaching listeners is swallowed and rootView is
        // still returned, so a failure part-way leaves the later buttons without listeners.
        try {
            // ===========================
            // Initialize UI Buttons
            // ===========================
            firstButton = rootView.findViewById(2131362232);
            secondButton = rootView.findViewById(2131362233);
            thirdButton = rootView.findViewById(2131362234);
            fourthButton = rootView.findViewById(2131362235);

            // ===========================
            // Initialize UI Blank Views
            // ===========================
            firstView = rootView.findViewById(2131362334);
            secondView = rootView.findViewById(2131362335);
            thirdView = rootView.findViewById(2131362336);
            fourthView = rootView.findViewById(2131362337);


            try {
                int smlwidth = configuration.smallestScreenWidthDp;

                // Widths below 320 dp and from 360 to 479 dp keep the layout's text size; for
                // example, 411 dp falls in the second range and is left alone.
                if (smlwidth >= 320 && smlwidth < 360) {
                    firstButton.setTextSize(22);
                    secondButton.setTextSize(22);
                    thirdButton.setTextSize(22);
                    fourthButton.setTextSize(22);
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

            firstButton.setOnClickListener(new CountButtonListener(
                    CountFragment.this, 0));
            secondButton.setOnClickListener(new CountButtonListener(
                    CountFragment.this, 1));
            thirdButton.setOnClickListener(new CountButtonListener(
                    CountFragment.this, 2));
            // Mode 3 has no case of its own in CountButtonListener and runs its default branch,
            // which cycles the count.
            fourthButton.setOnClickListener(new CountButtonListener(
                    CountFragment.this, 3));
        } catch (Exception ignored) {
        }
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stop button animations and reset the tap counter
        firstButton.clearAnimation();
        secondButton.clearAnimation();
        thirdButton.clearAnimation();
        fourthButton.clearAnimation();
        tapCount = 0;
    }
}
