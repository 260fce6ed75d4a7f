/*
 * Sets up the header counterpart of the footer fragment. It inflates its own layout, publishes
 * three text views through static fields for MediaProgressTicker and PlayerControlListener, sizes
 * them by smallest screen width and gives its button an ActionClickListener with code 3. The width
 * bands match the footer's, but title and subtitle are two to five sp smaller in each band, hint
 * sizes are equal, and each band logs its number.
 */
package app.zalvevel;

import android.os.Bundle;
import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.ActionClickListener;

@SuppressLint("StaticFieldLeak")
public class HeaderTextFragment extends Fragment {
    /**
     * Like the footer's fields, these are replaced by each new header view and are null before the
     * first onCreateView. PlayerControlListener's stop branch resets their text, color and hint
     * visibility.
     */
    public static TextView titleText;
    public static TextView subtitleText;
    public static TextView hintText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Configuration configuration = getResources().getConfiguration();
        View view = inflater.inflate(2131558528, viewGroup, false);
        try {
            titleText = (TextView) view.findViewById(2131362317);
            subtitleText = (TextView) view.findViewById(2131362318);
            hintText = (TextView) view.findViewById(2131362315);
            Button button = (Button) view.findViewById(2131362288);

            // Text sizes follow the device's smallest screen width.
            try {
                // Example: a 600 dp tablet lands in the 600 to 719 band, giving 16 sp for title
                // and subtitle and 12 sp for the hint, and logs "4". A width under 320 dp sets
                // nothing and logs nothing.
                int i = (configuration.smallestScreenWidthDp);
                if (i >= 320 && i < 360) {
                    // Sizing and logging sit in separate try blocks, so an exception while sizing
                    // still lets the band number be logged.
                    try {
                        titleText.setTextSize(12);
                        subtitleText.setTextSize(12);
                        hintText.setTextSize(9);
                    } catch (Exception ignored) {
                    }
                    try {
                        // The logged value numbers the bands from 1 for the narrowest up to 5 for
                        // 720 dp and wider.
                        Log.d("SCREENNNN=>", "1");

                    } catch (Exception ignored) {
                    }
                } else {
                    if (i >= 360 && i < 480) {
                        try {
                            titleText.setTextSize(13);
                            subtitleText.setTextSize(13);
                            hintText.setTextSize(10);
                        } catch (Exception ignored) {
                        }
                        try {
                            Log.d("SCREENNNN=>", "2");

                        } catch (Exception ignored) {
                        }
                    } else {
                        if (i >= 480 && i < 600) {
                            try {
                                titleText.setTextSize(15);
                                subtitleText.setTextSize(15);
                                hintText.setTextSize(11);
                            } catch (Exception ignored) {
                            }
                            try {
                                Log.d("SCREENNNN=>", "3");

                            } catch (Exception ignored) {
                            }
                        } else {
                            if (i >= 600 && i < 720) {
                                try {
                                    titleText.setTextSize(16);
                                    subtitleText.setTextSize(16);
                                    hintText.setTextSize(12);
                                } catch (Exception ignored) {
                                }
                                try {
                                    Log.d("SCREENNNN=>", "4");

                                } catch (Exception ignored) {
                                }
                            } else {
                                if (i >= 720) {
                                    try {
                                        titleText.setTextSize(17);
                                        subtitleText.setTextSize(17);
                                        hintText.setTextSize(13);
                                    } catch (Exception ignored) {
                                    }
                                    try {
                                        Log.d("SCREENNNN=>", "5");
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }

            // A sizing failure is caught above and does not skip this wiring.
            button.setOnClickListener(new ActionClickListener(3, this));
            return view;
        } catch (Exception ignored) {
        }
        // Reached only after a caught exception, and the inflated view is still returned.
        return view;

    }
}
