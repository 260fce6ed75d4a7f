/*
 * Handles a button click in the ringtone dialog, reaching the main screen through the owner's
 * holder. Action 0 applies the wallpaper, closes the dialog and resumes auto-play. Actions 1 and 2
 * either request permission to write system settings or set the ringtone with that same code. Any
 * other action just closes the dialog and resumes auto-play. Every branch catches any exception
 * and returns quietly.
 */
package app.alvatra.ui;

import android.provider.Settings;
import android.view.View;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Alvatra.RJD_Activity_Alvatra_Main_Screen;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Picks the branch: 0 is the wallpaper, 1 and 2 are ringtone choices, and any other value is
     * close-only.
     */
    public final int action;
    public final AlvatraClickListener owner;

    public DialogClickListener(AlvatraClickListener alvatraClickListener, int i) {
        this.action = i;
        this.owner = alvatraClickListener;
    }

    @Override
    public final void onClick(View view) {
        AlvatraClickListener alvatraClickListener = this.owner;
        switch (this.action) {
            case 0:
                try {
                    RJD_Activity_Alvatra_Main_Screen.applyWallpaper(alvatraClickListener.holder);
                    alvatraClickListener.holder.ringtoneDialog.dismiss();
                    alvatraClickListener.holder.startAutoPlay();
                    return;
                } catch (Exception e) {
                    return;
                }
            case 1:
                try {
                    // Without write-settings permission, the same code is passed to the permission
                    // request and auto-play resumes. With permission, setAsRingtone runs, and this
                    // branch does not dismiss the dialog itself.
                    if (!Settings.System.canWrite(alvatraClickListener.holder)) {
                        alvatraClickListener.holder.requestWriteSettings(1);
                        RJD_Activity_Alvatra_Main_Screen activity = alvatraClickListener.holder;
                        activity.startAutoPlay();
                        return;
                    }
                    RJD_Activity_Alvatra_Main_Screen activity = alvatraClickListener.holder;
                    activity.setAsRingtone(1);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 2:
                try {
                    if (!Settings.System.canWrite(alvatraClickListener.holder)) {
                        alvatraClickListener.holder.requestWriteSettings(2);
                        RJD_Activity_Alvatra_Main_Screen activity = alvatraClickListener.holder;
                        activity.startAutoPlay();
                        return;
                    }
                    RJD_Activity_Alvatra_Main_Screen activity = alvatraClickListener.holder;
                    activity.setAsRingtone(2);
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                try {
                    alvatraClickListener.holder.ringtoneDialog.dismiss();
                    alvatraClickListener.holder.startAutoPlay();
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
