/*
 * Inflates the footer layout, stores its three text views in static fields, sizes their text to
 * the device's smallest screen width and gives its button an ActionClickListener with code 4.
 * MediaProgressTicker and PlayerControlListener later set text, color and visibility through those
 * static fields, so they reach whichever footer view was inflated most recently.
 */
package app.zalvevel;

import android.os.Bundle;
import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.ActionClickListener;

@SuppressLint("StaticFieldLeak")
public class FooterTextFragment extends Fragment {
    /**
     * These static fields are reassigned on each onCreateView and stay null until the first call.
     */
    public static TextView titleText;
    public static TextView subtitleText;
    public static TextView hintText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Configuration configuration = getResources().getConfiguration();
        View view = inflater.inflate(2131558530, viewGroup, false);
        try {
            titleText = (TextView) view.findViewById(2131362319);
            subtitleText = (TextView) view.findViewById(2131362320);
            hintText = (TextView) view.findViewById(2131362316);
            Button button = (Button) view.findViewById(2131362291);

            // Text sizes follow the device's smallest screen width.
            try {
                // smallestScreenWidthDp picks a band. For example, 411 dp falls in 360 to 479 and
                // gives 16 sp titles and a 10 sp hint. Below 320 dp no branch matches and the
                // layout's own sizes stay. The one-argument setTextSize uses sp units.
                int i = (configuration.smallestScreenWidthDp);
                if (i >= 320 && i < 360) {
                    titleText.setTextSize(14);
                    subtitleText.setTextSize(14);
                    hintText.setTextSize(9);
                } else if (i >= 360 && i < 480) {
                    titleText.setTextSize(16);
                    subtitleText.setTextSize(16);
                    hintText.setTextSize(10);
                } else if (i >= 480 && i < 600) {
                    titleText.setTextSize(18);
                    subtitleText.setTextSize(18);
                    hintText.setTextSize(11);
                } else if (i >= 600 && i < 720) {
                    titleText.setTextSize(20);
                    subtitleText.setTextSize(20);
                    hintText.setTextSize(12);
                }

                else if (i >= 720) {
                    titleText.setTextSize(22);
                    subtitleText.setTextSize(22);
                    hintText.setTextSize(13);
                }
            } catch (Exception ignored) {
            }

            // Wiring comes after sizing, and the sizing block's own catch keeps a sizing failure
            // from skipping it.
            button.setOnClickListener(new ActionClickListener(4, this));
            return view;
        } catch (Exception ignored) {
        }
        // Reached only when something in the outer try throws, and the inflated view is still
        // returned so the fragment keeps its layout.
        return view;

    }
}
