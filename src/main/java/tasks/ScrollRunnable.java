package tasks;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Aarti.RJD_Activity_Aarti_Main_Screen;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.Chalisa.RJD_Activity_Chalisa_English_Text;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.Chalisa.RJD_Activity_Chalisa_Hindi_Text;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.Chalisa.RJD_Activity_Chalisa_Main_Screen;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.R;

/**
 * Kinds 5 and 6 scroll the Chalisa English and Hindi text screens one step and post themselves
 * again; kinds 4 and 7 slide in the Aarti and Chalisa screens' four sound and theme buttons.
 */
public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final Object screen;

    public ScrollRunnable(int kind, Object screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                // The Aarti screen's four sound and theme buttons, slid in the same way as kind 7.
                RJD_Activity_Aarti_Main_Screen activity = (RJD_Activity_Aarti_Main_Screen) screen;
                float offset = activity.getResources().getDimension(R.dimen.aarti_slide_offset);
                activity.firstTranslate = slideIn(activity.menuButton, -offset);
                activity.secondTranslate = slideIn(activity.nextButton, offset);
                slideIn(activity.soundButton, -offset);
                slideIn(activity.backgroundButton, offset);
                return;
            }
            case 5: {
                RJD_Activity_Chalisa_English_Text activity = (RJD_Activity_Chalisa_English_Text) screen;
                activity.scrollOffset++;
                activity.scrollView.smoothScrollTo(0, activity.scrollOffset);
                activity.handler.postDelayed(activity.scrollRunnable, 50);
                return;
            }
            case 6: {
                RJD_Activity_Chalisa_Hindi_Text activity = (RJD_Activity_Chalisa_Hindi_Text) screen;
                activity.scrollPosition++;
                activity.scrollView.smoothScrollTo(0, activity.scrollPosition);
                activity.handler.postDelayed(activity.scroller, 50);
                return;
            }
            case 7: {
                // Same slide as the Alvatra player: the buttons on the left come in from the left,
                // those on the right from the right, and each stays where it lands.
                RJD_Activity_Chalisa_Main_Screen activity = (RJD_Activity_Chalisa_Main_Screen) screen;
                float offset = activity.getResources().getDimension(R.dimen.chalisa_slide_offset);
                activity.firstTranslateAnimation = slideIn(activity.firstButton, -offset);
                activity.secondTranslateAnimation = slideIn(activity.secondButton, offset);
                slideIn(activity.wallpaperButton, -offset);
                slideIn(activity.backgroundButton, offset);
                return;
            }
        }
    }

    /**
     * Slides one button in from offset to its laid-out position in 500 ms, keeps it where it lands
     * and shows it.
     */
    private static TranslateAnimation slideIn(View button, float offset) {
        TranslateAnimation animation = new TranslateAnimation(offset, 0.0f, 0.0f, 0.0f);
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        button.startAnimation(animation);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        button.setVisibility(View.VISIBLE);
        return animation;
    }
}
