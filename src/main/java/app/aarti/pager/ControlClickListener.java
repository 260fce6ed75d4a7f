/*
 * Handles clicks for several controls of the main activity, with index choosing the action:
 * ringtone and notification saving, dialog and wallpaper actions, button animations with sounds,
 * and a toggle that cycles selectedIndex. Each action runs inside its own try block that discards
 * any exception, so a failing step silently ends that click. Several branches restart
 * TimerFragment's frame ticker after frameDelay once a dialog is dismissed or a permission request
 * is sent.
 */
package app.aarti.pager;

import android.media.RingtoneManager;
import android.provider.Settings;
import android.view.View;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Aarti.RJD_Activity_Aarti_Main_Screen;

public final class ControlClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; values 0 to 7 have their own cases and any other value takes the
     * default branch.
     */
    public final int index;
    public final RJD_Activity_Aarti_Main_Screen parentActivity;

    public ControlClickListener(RJD_Activity_Aarti_Main_Screen parentActivity, int index) {
        this.index = index;
        this.parentActivity = parentActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            // Alternates between resetting the buttons and animating them in; each animating step
            // also advances selectedIndex through 0 to 4, so from 4 it becomes 5 and is reset to
            // 0.
            default: {
                try {
                    if (parentActivity.flyingShown) {
                        parentActivity.flyingShown = false;
                        RJD_Activity_Aarti_Main_Screen.resetButtonStates(parentActivity);
                    } else {
                        parentActivity.backgroundButton.startAnimation(parentActivity.fourthAnimation);
                        parentActivity.flyingShown = true;
                        RJD_Activity_Aarti_Main_Screen.animateButtons(parentActivity);
                        int count = parentActivity.selectedIndex + 1;
                        parentActivity.selectedIndex = count;
                        if (count == 5) {
                            parentActivity.selectedIndex = 0;
                        }
                    }
                } catch (Exception unused) {
                }
                break;
            }
            case 1: {
                try {
                    // Settings.System.canWrite reports whether the app may change system settings;
                    // without that permission the ringtone type goes to requestWriteSettings
                    // instead of being saved.
                    if (Settings.System.canWrite(this.parentActivity)) {
                        this.parentActivity.saveRingtone(RingtoneManager.TYPE_RINGTONE);
                    } else {
                        this.parentActivity.requestWriteSettings(RingtoneManager.TYPE_RINGTONE);
                        TimerFragment.frameHandler.postDelayed(TimerFragment.frameTicker, TimerFragment.frameDelay);
                    }
                } catch (Exception unused2) {
                }
                break;
            } case 2: {
                try {
                    if (Settings.System.canWrite(this.parentActivity)) {
                        this.parentActivity.saveRingtone(RingtoneManager.TYPE_NOTIFICATION);
                    } else {
                        this.parentActivity.requestWriteSettings(RingtoneManager.TYPE_NOTIFICATION);
                        TimerFragment.frameHandler.postDelayed(TimerFragment.frameTicker, TimerFragment.frameDelay);
                    }
                } catch (Exception unused3) {

                }
                break;
            } case 3: {
                try {
                    // If dismiss throws, the ticker is not restarted for this click.
                    this.parentActivity.dialog.dismiss();
                    TimerFragment.frameHandler.postDelayed(TimerFragment.frameTicker, TimerFragment.frameDelay);
                } catch(Exception unused) {

                }
                break;
            } case 4: {
                try {
                    RJD_Activity_Aarti_Main_Screen.showChoiceDialog(this.parentActivity);
                } catch (Exception unused) {

                }
                break;
            } case 5: {
                try {
                    // Cases 5 to 7 each pair one button animation with one sound, started in that
                    // order.
                    this.parentActivity.menuButton.startAnimation(this.parentActivity.firstAnimation);
                    this.parentActivity.clickSound.start();
                } catch (Exception unused) {

                }
                break;
            } case 6: {
                try {
                    this.parentActivity.nextButton.startAnimation(this.parentActivity.secondAnimation);
                    this.parentActivity.tapSound.start();
                } catch (Exception unused) {

                }
                break;
            } case 7: {
                try {
                    this.parentActivity.soundButton.startAnimation(this.parentActivity.thirdAnimation);
                    this.parentActivity.backgroundSound.start();
                } catch (Exception unused) {

                }
                break;
            } case 0: {
                try {
                    // The dialog is dismissed and the ticker restarted only after setWallpaper
                    // returns normally; an exception there skips both.
                    RJD_Activity_Aarti_Main_Screen.setWallpaper(this.parentActivity);
                    this.parentActivity.dialog.dismiss();
                    TimerFragment.frameHandler.postDelayed(TimerFragment.frameTicker, TimerFragment.frameDelay);
                } catch (Exception unused) {

                }
                break;
            }
        }
    }
}
