package tasks;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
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
                activity.firstTranslate = new TranslateAnimation(-offset, 0.0f, 0.0f, 0.0f);
                activity.firstTranslate.setDuration(500);
                activity.firstTranslate.setInterpolator(new AccelerateDecelerateInterpolator());
                activity.menuButton.startAnimation(activity.firstTranslate);
                activity.firstTranslate.setFillEnabled(true);
                activity.firstTranslate.setFillAfter(true);
                activity.secondTranslate = new TranslateAnimation(offset, 0.0f, 0.0f, 0.0f);
                activity.secondTranslate.setDuration(500);
                activity.secondTranslate.setInterpolator(new AccelerateDecelerateInterpolator());
                activity.nextButton.startAnimation(activity.secondTranslate);
                activity.secondTranslate.setFillEnabled(true);
                activity.secondTranslate.setFillAfter(true);
                Animation translateAnimation = new TranslateAnimation(-offset, 0.0f, 0.0f, 0.0f);
                translateAnimation.setDuration(500);
                translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                activity.soundButton.startAnimation(translateAnimation);
                translateAnimation.setFillEnabled(true);
                translateAnimation.setFillAfter(true);
                Animation translateAnimation2 = new TranslateAnimation(offset, 0.0f, 0.0f, 0.0f);
                translateAnimation2.setDuration(500);
                translateAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());
                activity.backgroundButton.startAnimation(translateAnimation2);
                translateAnimation2.setFillEnabled(true);
                translateAnimation2.setFillAfter(true);
                activity.menuButton.setVisibility(0);
                activity.nextButton.setVisibility(0);
                activity.soundButton.setVisibility(0);
                activity.backgroundButton.setVisibility(0);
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
                activity.firstTranslateAnimation = new TranslateAnimation(-offset, 0.0f, 0.0f, 0.0f);
                activity.firstTranslateAnimation.setDuration(500);
                activity.firstTranslateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                activity.firstButton.startAnimation(activity.firstTranslateAnimation);
                activity.firstTranslateAnimation.setFillEnabled(true);
                activity.firstTranslateAnimation.setFillAfter(true);
                activity.secondTranslateAnimation = new TranslateAnimation(offset, 0.0f, 0.0f, 0.0f);
                activity.secondTranslateAnimation.setDuration(500);
                activity.secondTranslateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                activity.secondButton.startAnimation(activity.secondTranslateAnimation);
                activity.secondTranslateAnimation.setFillEnabled(true);
                activity.secondTranslateAnimation.setFillAfter(true);
                Animation translateAnimation = new TranslateAnimation(-offset, 0.0f, 0.0f, 0.0f);
                translateAnimation.setDuration(500);
                translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                activity.wallpaperButton.startAnimation(translateAnimation);
                translateAnimation.setFillEnabled(true);
                translateAnimation.setFillAfter(true);
                Animation translateAnimation2 = new TranslateAnimation(offset, 0.0f, 0.0f, 0.0f);
                translateAnimation2.setDuration(500);
                translateAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());
                activity.ringtoneButton.startAnimation(translateAnimation2);
                translateAnimation2.setFillEnabled(true);
                translateAnimation2.setFillAfter(true);
                activity.firstButton.setVisibility(0);
                activity.secondButton.setVisibility(0);
                activity.wallpaperButton.setVisibility(0);
                activity.ringtoneButton.setVisibility(0);
                return;
            }
        }
    }
}
