/*
 * Acts as the click handler for many controls of RJD_Activity_Chalisa_Main_Screen, with the action
 * code fixed at construction picking the branch in onClick. Codes 0 to 3 finish work with the
 * screen's dialog, wallpaper or sound settings. In several paths they re-post MainFragment's
 * static frameTicker on frameHandler with frameDelay so its loop carries on. Every branch catches
 * and drops its own exceptions.
 */
package app.zalvevel;

import android.media.RingtoneManager;
import android.provider.Settings;
import android.view.View;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Chalisa.RJD_Activity_Chalisa_Main_Screen;

public final class MainScreenClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 7 have their own branches, and any other value falls to the flyingShown toggle.
     */
    public final int action;
    public final RJD_Activity_Chalisa_Main_Screen screen;
    public MainScreenClickListener(RJD_Activity_Chalisa_Main_Screen chalisaScreen, int i) {
        this.action = i;
        this.screen = chalisaScreen;
    }

    @Override
    public final void onClick(View view) {
        // index stays 0 and serves only as the wrap-around value for selectedIndex.
        int index = 0;
        RJD_Activity_Chalisa_Main_Screen chalisaScreen = screen;
        switch (action) {
            case 0:
                try {
                    // setWallpaper runs before the dismiss, so if it throws, the dialog stays open
                    // and the ticker is not re-posted.
                    RJD_Activity_Chalisa_Main_Screen.setWallpaper(chalisaScreen);
                    chalisaScreen.dialog.dismiss();
                    // Once the dialog is gone, the MainFragment frame ticker is posted again on
                    // its shared handler with its shared delay.
                    MainFragment.frameHandler.postDelayed(MainFragment.frameTicker, MainFragment.frameDelay);
                      return;
                } catch (Exception ignored) {
                }
                return;

            case 1:
                try {
                    // Settings.System.canWrite reports whether the app may modify system settings.
                    // With that access the ringtone is saved at once. Without it a write-settings
                    // request is made and the frame ticker resumes, and only that request path
                    // re-posts the ticker here.
                    if (Settings.System.canWrite(chalisaScreen)) {
                        chalisaScreen.saveRingtone(RingtoneManager.TYPE_RINGTONE);
                        return;
                    } else {

                        chalisaScreen.requestWriteSettings(RingtoneManager.TYPE_RINGTONE);
                        MainFragment.frameHandler.postDelayed(MainFragment.frameTicker, MainFragment.frameDelay);
                        return;
                    }
                } catch (Exception ignored) {
                }
                return;

            case 2:
                try {
                    // Same flow as the ringtone branch, but with
                    // RingtoneManager.TYPE_NOTIFICATION.
                    if (Settings.System.canWrite(chalisaScreen)) {
                        chalisaScreen.saveRingtone(RingtoneManager.TYPE_NOTIFICATION);
                        return;
                    } else {
                        chalisaScreen.requestWriteSettings(RingtoneManager.TYPE_NOTIFICATION);
                        MainFragment.frameHandler.postDelayed(MainFragment.frameTicker, MainFragment.frameDelay);
                        return;
                    }
                } catch (Exception ignored) {

                }
                return;

            case 3:
                try {
                    // Closes the dialog without applying anything, then resumes the frame ticker.
                    chalisaScreen.dialog.dismiss();
                    MainFragment.frameHandler.postDelayed(MainFragment.frameTicker, MainFragment.frameDelay);
                    return;
                } catch (Exception ignored) {
                }
                return;

            case 4:
                try {
                    // Opens the screen's choice dialog, and this branch leaves the ticker alone.
                    RJD_Activity_Chalisa_Main_Screen.showChoiceDialog(chalisaScreen);
                    return;
                } catch (Exception ignored) {
                }
                return;

            case 5:
                try {

                    // Codes 5, 6 and 7 each start an animation on one screen button and then call
                    // start on one of the screen's players.
                    chalisaScreen.firstButton.startAnimation(chalisaScreen.openAnimation);
                    chalisaScreen.clickSound.start();

                    return;
                } catch (Exception ignored) {
                }
                return;
            case 6:
                try {
                    chalisaScreen.secondButton.startAnimation(chalisaScreen.closeAnimation);
                    chalisaScreen.tapSound.start();
                    return;
                } catch (Exception ignored) {
                }
                return;
            case 7:
                try {
                    {
                        chalisaScreen.wallpaperButton.startAnimation(chalisaScreen.shakeAnimation);
                        chalisaScreen.backgroundMusic.start();
                        return;
                    }
                } catch (Exception ignored) {
                }
                return;
            default:
                try {
                    // The default branch toggles flyingShown. The second tap only resets the button
                    // states and leaves selectedIndex untouched.
                    if (chalisaScreen.flyingShown) {
                        {
                            chalisaScreen.flyingShown = false;
                            RJD_Activity_Chalisa_Main_Screen.resetButtonStates(chalisaScreen);

                        }
                        return;
                    } else {
                        chalisaScreen.backgroundButton.startAnimation(chalisaScreen.blinkAnimation);
                        chalisaScreen.flyingShown = true;
                        RJD_Activity_Chalisa_Main_Screen.animateButtons(chalisaScreen);
                     // selectedIndex advances once per opening tap and wraps at 5. For example, 4
                     // becomes 5 and is reset to 0, so it cycles through 0 to 4.
                     int  ind = chalisaScreen.selectedIndex + 1;
                        chalisaScreen.selectedIndex = ind;
                        if (ind == 5) {
                            chalisaScreen.selectedIndex = index;
                        }
                        return;
                    }
                } catch (Exception ignored) {
                }
        }
    }
}
