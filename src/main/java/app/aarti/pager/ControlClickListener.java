package app.aarti.pager;

import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Aarti.RJD_Activity_Aarti_Main_Screen;

/**
 * One listener type serves several controls. index picks the action, and every branch swallows its
 * own exceptions.
 */
public final class ControlClickListener implements View.OnClickListener {

    public final int index;
    public final RJD_Activity_Aarti_Main_Screen parentActivity;

    public ControlClickListener(RJD_Activity_Aarti_Main_Screen parentActivityObj, int index) {
        this.index = index;
        this.parentActivity = parentActivityObj;
    }

    @Override
    public final void onClick(View v) {
        // Any index other than 0 to 7 toggles playback.
        switch (index) {
            default: {
                try {
                    RJD_Activity_Aarti_Main_Screen parentActivity = this.parentActivity;
                    if (parentActivity.playing) {
                        parentActivity.playing = false;
                        RJD_Activity_Aarti_Main_Screen.stopPlayback(parentActivity);
                    } else {
                        parentActivity.playImage.startAnimation(parentActivity.playAnimation);
                        parentActivity.playing = true;
                        RJD_Activity_Aarti_Main_Screen.startPlayback(parentActivity);
                        // Counts starts only and wraps at 5: after four starts it reads 4, and the
                        // fifth start resets it to 0.
                        int count = parentActivity.playCount + 1;
                        parentActivity.playCount = count;
                        if (count == 5) {
                            parentActivity.playCount = 0;
                        }
                    }
                } catch (Exception unused) {
                }
                break;
            }
            case 1: {
                try {
                    // Without write-settings permission the request is made instead of the write,
                    // and the image runnable is rescheduled.
                    if (Settings.System.canWrite(this.parentActivity)) {
                        Button button = RJD_Activity_Aarti_Main_Screen.animatedButton;
                        this.parentActivity.writeSystemSetting(1);
                    } else {
                        this.parentActivity.requestWriteSettings(1);
                        TimerFragment.imageHandler.postDelayed(TimerFragment.imageRunnable, TimerFragment.imageDelay);
                    }
                } catch (Exception unused2) {
                }
                break;
            } case 2: {
                // Same as case 1, with setting value 2.
                try {
                    if (Settings.System.canWrite(this.parentActivity)) {
                        Button button = RJD_Activity_Aarti_Main_Screen.animatedButton;
                        this.parentActivity.writeSystemSetting(2);
                    } else {
                        this.parentActivity.requestWriteSettings(2);
                        TimerFragment.imageHandler.postDelayed(TimerFragment.imageRunnable, TimerFragment.imageDelay);
                    }
                } catch (Exception unused3) {

                }
                break;
            } case 3: {
                try {
                    // If dismiss throws, the image runnable is not reposted, because both steps
                    // share one try.
                    this.parentActivity.dialog.dismiss();
                    TimerFragment.imageHandler.postDelayed(TimerFragment.imageRunnable, TimerFragment.imageDelay);
                } catch(Exception unused) {

                }
                break;
            } case 4: {
                try {
                    RJD_Activity_Aarti_Main_Screen.onActionClicked(this.parentActivity);
                } catch (Exception unused) {

                }
                break;
            } case 5: {
                // Cases 5 to 7 differ only in which image, animation and sound they use.
                try {
                    this.parentActivity.firstImage.startAnimation(this.parentActivity.firstAnimation);
                    this.parentActivity.firstSound.start();
                } catch (Exception unused) {

                }
                break;
            } case 6: {
                try {
                    this.parentActivity.secondImage.startAnimation(this.parentActivity.secondAnimation);
                    this.parentActivity.secondSound.start();
                } catch (Exception unused) {

                }
                break;
            } case 7: {
                try {
                    this.parentActivity.thirdImage.startAnimation(this.parentActivity.thirdAnimation);
                    this.parentActivity.thirdSound.start();
                } catch (Exception unused) {

                }
                break;
            } case 0: {
                try {
                    // The selection is applied before the dialog closes. A failure in either step
                    // skips the steps after it.
                    RJD_Activity_Aarti_Main_Screen.applySelection(this.parentActivity);
                    this.parentActivity.dialog.dismiss();
                    TimerFragment.imageHandler.postDelayed(TimerFragment.imageRunnable, TimerFragment.imageDelay);
                } catch (Exception unused) {

                }
                break;
            }
        }
    }
}
