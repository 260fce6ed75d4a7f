/*
 * Builds the Hindi lyrics page the same way as the English one: static header, body and footer
 * views that other classes update, text sized by the smallest screen width, and control-button
 * clicks routed to an ActionClickListener, here with code 2.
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
public class HindiLyricsFragment extends Fragment {
	
	public static TextView headerText;
    public static TextView bodyText;
    public static TextView footerText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	Configuration configuration = getResources().getConfiguration();
        View view = inflater.inflate(2131558529, container, false);
        try {
        	headerText = (TextView) view.findViewById(2131362319);
        	bodyText = (TextView) view.findViewById(2131362320);
        	footerText = (TextView) view.findViewById(2131362316);
        	Button controlButton = (Button) view.findViewById(2131362291);
	        // Kept in its own try block so a sizing failure does not skip the click listener
	        // below.
	        try {
	            // Text sizes scale with the smallest screen width
	            int smallestWidth = configuration.smallestScreenWidthDp;
	            // Bands in dp: 320 to 359 gives 16, 16 and 9; 360 to 479 gives 18, 18 and 10; 480
	            // to 599 gives 20, 20 and 12; 600 to 719 gives 24, 24 and 16; 720 and up gives 28,
	            // 28 and 20. A 411 dp device gets 18, 18 and 10, and under 320 the layout sizes
	            // stay.
	            if (smallestWidth >= 0x140 && smallestWidth < 0x168) {
	            	headerText.setTextSize(16);
	            	bodyText.setTextSize(16);
	            	footerText.setTextSize(9);
	            } else if (smallestWidth >= 0x168 && smallestWidth < 0x1e0) {
	            	headerText.setTextSize(18);
	            	bodyText.setTextSize(18);
	            	footerText.setTextSize(10);
	            } else if (smallestWidth >= 0x1e0 && smallestWidth < 0x258) {
	            	headerText.setTextSize(20);
	            	bodyText.setTextSize(20);
	            	footerText.setTextSize(12);
	            } else if (smallestWidth >= 0x258 && smallestWidth < 0x2D0) {
	            	headerText.setTextSize(24);
	            	bodyText.setTextSize(24);
	            	footerText.setTextSize(16);
	            } else if (smallestWidth >= 0x2D0) {
	            	headerText.setTextSize(28);
	            	bodyText.setTextSize(28);
	            	footerText.setTextSize(20);
	            }
	        } catch (Exception unused) { }
	        controlButton.setOnClickListener(new ActionClickListener(2, this));
        } catch (Exception unused) { }
        return view;
    }
}
