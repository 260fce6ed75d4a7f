/*
 * Builds the English lyrics page: inflates its layout, publishes the header, body and footer text
 * views through static fields so other classes can update them, scales their text by screen size
 * and sends control-button clicks to an ActionClickListener with code 1. The static fields point
 * at the views of the most recently created instance.
 */
package app.aarti.pager;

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
public class EnglishLyricsFragment extends Fragment {

    public static TextView headerText;
    public static TextView bodyText;
    public static TextView footerText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	Configuration configuration = getResources().getConfiguration();
        View view = inflater.inflate(2131558527, container, false);
        try {
        	headerText = (TextView) view.findViewById(2131362317);
        	bodyText = (TextView) view.findViewById(2131362318);
        	footerText = (TextView) view.findViewById(2131362315);
        	Button controlButton = (Button) view.findViewById(2131362288);
	        // Sizing has its own try block, so a failure there still leaves the click listener
	        // installed.
	        try {
	            // Text sizes scale with the smallest screen width; 360-479dp keeps the layout sizes
	            int smallestWidth = configuration.smallestScreenWidthDp;
	            // Bands in dp: 320 to 359 gives 16, 16 and 9; 480 to 599 gives 20, 20 and 12; 600
	            // to 719 gives 23, 23 and 16; 720 and up gives 26, 26 and 20. For example 600
	            // falls in the third band, and widths under 320 match none.
	            if (smallestWidth >= 0x140 && smallestWidth < 0x168) {
	            	headerText.setTextSize(16);
	            	bodyText.setTextSize(16);
	            	footerText.setTextSize(9);
	            } else if (smallestWidth >= 0x1e0 && smallestWidth < 0x258) {
	            	headerText.setTextSize(20);
	            	bodyText.setTextSize(20);
	            	footerText.setTextSize(12);
	            } else if (smallestWidth >= 0x258 && smallestWidth < 0x2D0) {
	            	headerText.setTextSize(23);
	            	bodyText.setTextSize(23);
	            	footerText.setTextSize(16);
	            } else if (smallestWidth >= 0x2D0) {
	            	headerText.setTextSize(26);
	            	bodyText.setTextSize(26);
	            	footerText.setTextSize(20);
	            }
	        } catch (Exception unused) { }
	        controlButton.setOnClickListener(new ActionClickListener(1, this));
        } catch (Exception unused) { }
        return view;
    }
}
