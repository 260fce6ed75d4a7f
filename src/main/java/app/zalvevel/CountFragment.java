/*
 * Builds the count screen. It inflates a layout, looks up four buttons and four views, sizes the
 * button text by the smallest screen width, and attaches a ButtonClickListener to each button with
 * indices 0 to 3. The fields are public so the listener can change them directly. targetCount is
 * static, so every instance and the listener share one value.
 */
package app.zalvevel;

import android.os.Bundle;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

public class CountFragment extends Fragment {
    /**
     * Being static, it outlives any one fragment. The listener sets it to 1, 3 or 7, or to one of
     * 11, 21, 51 and 108.
     */
    public static int targetCount = 1;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // These calls need onCreateView to have assigned all four buttons. Otherwise the fields
        // are still null when the fragment is destroyed.
        this.firstButton.clearAnimation();
        this.secondButton.clearAnimation();
        this.thirdButton.clearAnimation();
        this.counterButton.clearAnimation();
        this.clickCount = 0;
    }

    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    public Button counterButton;
    public View firstView;
    public View secondView;
    public View thirdView;
    public View fourthView;
    public int clickCount = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Configuration config = getResources().getConfiguration();
        View root = inflater.inflate(2131558533, container, false);
        try {
            this.firstButton = (Button) root.findViewById(2131362232);
            this.secondButton = (Button) root.findViewById(2131362233);
            this.thirdButton = (Button) root.findViewById(2131362234);
            this.counterButton = (Button) root.findViewById(2131362235);
            this.firstView = root.findViewById(2131362334);
            this.secondView = root.findViewById(2131362335);
            this.thirdView = root.findViewById(2131362336);
            this.fourthView = root.findViewById(2131362337);
            try {
                // Scale button text by the smallest screen width; 360-479dp keeps the layout defaults
                int width = config.smallestScreenWidthDp;
                // Example: 340dp fails this test and takes the else branch, giving 22sp. At 400dp
                // it passes but matches no inner range, so the layout sizes stay.
                if (width < 320 || width >= 360) {
                    if (width >= 480 && width < 600) {
                        this.firstButton.setTextSize(26.0f);
                        this.secondButton.setTextSize(26.0f);
                        this.thirdButton.setTextSize(26.0f);
                        this.counterButton.setTextSize(26.0f);
                    } else if (width >= 600 && width < 720) {
                        this.firstButton.setTextSize(28.0f);
                        this.secondButton.setTextSize(28.0f);
                        this.thirdButton.setTextSize(28.0f);
                        this.counterButton.setTextSize(28.0f);
                    } else if (width >= 720) {
                        this.firstButton.setTextSize(32.0f);
                        this.secondButton.setTextSize(32.0f);
                        this.thirdButton.setTextSize(32.0f);
                        this.counterButton.setTextSize(32.0f);
                    }
                } else {
                    this.firstButton.setTextSize(22.0f);
                    this.secondButton.setTextSize(22.0f);
                    this.thirdButton.setTextSize(22.0f);
                    this.counterButton.setTextSize(22.0f);
                }

            } catch (Exception ignored) {
            }
            // Listeners are attached only if every lookup above succeeded. A failure in text
            // sizing is caught on its own, so it does not skip this step.
            this.firstButton.setOnClickListener(new ButtonClickListener(this, 0));
            this.secondButton.setOnClickListener(new ButtonClickListener(this, 1));
            this.thirdButton.setOnClickListener(new ButtonClickListener(this, 2));
            this.counterButton.setOnClickListener(new ButtonClickListener(this, 3));
            return root;

        } catch (Exception exception) {
            // Any failure still returns the inflated view, so the layout is shown even when setup
            // stopped partway.
            return root;
        }

    }
}
