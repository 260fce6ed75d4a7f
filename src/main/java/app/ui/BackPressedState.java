/*
 * Handles Back on the screens that register it. In fragment mode it pops the fragment back stack
 * immediately; otherwise it starts another activity and finishes the current one.
 */
package app.ui;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Alvatra.RJD_Activity_Select_Alvatra_Screen;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.RJD_Activity_Dashboard_Screen;

/**
 * Back callback of the player screens: modes 1 and 3 (Aarti, Chalisa) open the dashboard, mode 2
 * (Alvatra player) opens the select list, and each then finishes its screen.
 */
public final class BackPressedState extends OnBackPressedCallback {
    public int mode;
    public Object owner;

    public BackPressedState(boolean enabled) {
        super(enabled);
    }

    /**
     * Starts disabled, so it receives no Back events until setEnabled(true) is called; mode 4
     * selects the fragment pop.
     */
    public BackPressedState(FragmentManager fragmentManager) {
        this(false);
        this.mode = 4;
        this.owner = fragmentManager;
    }

    public BackPressedState(AppCompatActivity componentActivity, int mode) {
        this(true);
        this.mode = mode;
        this.owner = componentActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        if (mode == 4) {
            ((FragmentManager) owner).popBackStackImmediate();
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) owner;
        // Only mode 2 goes to the select screen, and every other mode except 4, not just 1 and 3,
        // opens the dashboard.
        Class<?> screen = mode == 2 ? RJD_Activity_Select_Alvatra_Screen.class : RJD_Activity_Dashboard_Screen.class;
        activity.startActivity(new Intent(activity, screen));
        activity.finish();
    }
}
