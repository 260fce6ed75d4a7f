/*
 * Handles the dashboard buttons, and each listener instance is fixed to one action by kind.
 * Navigation kinds start the target activity and then finish the dashboard. The share and rate
 * kinds build an AlertDialog, store its builder in the screen's dialogBuilder field, and hand this
 * listener to ShareDialogClickListener so the positive button can reach the screen.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.Aarti.RJD_Activity_Aarti_Main_Screen;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.Alvatra.RJD_Activity_Select_Alvatra_Screen;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.Chalisa.RJD_Activity_Chalisa_Main_Screen;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.PrivacyPolicy;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.R;
import com.elvatra.alvatra.song.ringtones.aarti.stuti.RJD_Activity_Dashboard_Screen;

import java.io.File;

/**
 * kind 0 opens aarti, 1 chalisa, 2 alvatra, 3 the share dialog, 4 the rate dialog, and any other
 * value the privacy policy. Each navigation finishes the dashboard, so Back does not return to it.
 */
public final class DashboardClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Serves as the Context for intents and dialogs, and is the activity finished after
     * navigation.
     */
    public final RJD_Activity_Dashboard_Screen screen;

    public DashboardClickListener(RJD_Activity_Dashboard_Screen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Aarti first makes sure the public Ringtones directory exists. mkdirs creates any
                // missing parents, and its result is not checked, so a failed create still opens
                // the next screen.
                String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).getAbsolutePath();
                File file = new File(root);
                if (!file.exists()) {
                    file.mkdirs();
                }
                RJD_Activity_Dashboard_Screen rJD_Activity_Dashboard_Screen = this.screen;
                rJD_Activity_Dashboard_Screen.startActivity(new Intent(rJD_Activity_Dashboard_Screen, RJD_Activity_Aarti_Main_Screen.class));
                // finish() follows startActivity, so the new screen is launched before the
                // dashboard goes away.
                rJD_Activity_Dashboard_Screen.finish();
                return;
            case 1:
                // Same directory check as kind 0, repeated so that either entry creates the
                // directory.
                String root2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).getAbsolutePath();
                File file2 = new File(root2);
                if (!file2.exists()) {
                    file2.mkdirs();
                }
                RJD_Activity_Dashboard_Screen rJD_Activity_Dashboard_Screen2 = this.screen;
                rJD_Activity_Dashboard_Screen2.startActivity(new Intent(rJD_Activity_Dashboard_Screen2, RJD_Activity_Chalisa_Main_Screen.class));
                rJD_Activity_Dashboard_Screen2.finish();
                return;
            case 2:
                RJD_Activity_Dashboard_Screen rJD_Activity_Dashboard_Screen3 = this.screen;
                // Alvatra skips the directory check and opens the select screen straight away.
                rJD_Activity_Dashboard_Screen3.startActivity(new Intent(rJD_Activity_Dashboard_Screen3, RJD_Activity_Select_Alvatra_Screen.class));
                rJD_Activity_Dashboard_Screen3.finish();
                return;
            case 3:
                RJD_Activity_Dashboard_Screen rJD_Activity_Dashboard_Screen4 = this.screen;
                try {
                    // A new builder replaces any earlier one in dialogBuilder on every click.
                    rJD_Activity_Dashboard_Screen4.dialogBuilder = new AlertDialog.Builder(rJD_Activity_Dashboard_Screen4, android.R.style.Theme_DeviceDefault_Light_Dialog);
                    rJD_Activity_Dashboard_Screen4.dialogBuilder.setMessage("Share Application to Friend & Family");
                    rJD_Activity_Dashboard_Screen4.dialogBuilder.setCancelable(true);
                    // The positive button gets kind 0 with this listener as its target, so it can
                    // read screen when sharing.
                    rJD_Activity_Dashboard_Screen4.dialogBuilder.setPositiveButton("Share", new ShareDialogClickListener(0, this));
                    // The Cancel button dismisses the dialog through DismissClickListener.
                    rJD_Activity_Dashboard_Screen4.dialogBuilder.setNegativeButton("Cancel", new DismissClickListener(0));
                    AlertDialog create = rJD_Activity_Dashboard_Screen4.dialogBuilder.create();
                    create.show();
                    // Button colours are set after show() because getButton returns null before
                    // the dialog is shown.
                    create.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(rJD_Activity_Dashboard_Screen4.getResources().getColor(R.color.text_color));
                    create.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(rJD_Activity_Dashboard_Screen4.getResources().getColor(R.color.text_color));
                    return;
                } catch (Exception unused) {
                    // Any exception while building or showing the dialog is swallowed, so a
                    // failure leaves the dashboard unchanged with no dialog.
                    return;
                }
            case 4:
                RJD_Activity_Dashboard_Screen rJD_Activity_Dashboard_Screen5 = this.screen;
                try {
                    rJD_Activity_Dashboard_Screen5.dialogBuilder = new AlertDialog.Builder(rJD_Activity_Dashboard_Screen5, android.R.style.Theme_DeviceDefault_Light_Dialog);
                    rJD_Activity_Dashboard_Screen5.dialogBuilder.setMessage("Rate Our Apps in Google Play!");
                    rJD_Activity_Dashboard_Screen5.dialogBuilder.setCancelable(true);
                    // Kind 1 makes the positive button open the store page for this package
                    // instead of sharing.
                    rJD_Activity_Dashboard_Screen5.dialogBuilder.setPositiveButton("5 Star", new ShareDialogClickListener(1, this));
                    rJD_Activity_Dashboard_Screen5.dialogBuilder.setNegativeButton("Cancel", new DismissClickListener(1));
                    AlertDialog create2 = rJD_Activity_Dashboard_Screen5.dialogBuilder.create();
                    create2.show();
                    create2.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(rJD_Activity_Dashboard_Screen5.getResources().getColor(R.color.text_color));
                    create2.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(rJD_Activity_Dashboard_Screen5.getResources().getColor(R.color.text_color));
                    return;
                } catch (Exception unused2) {
                    // Failures are ignored here, as in the share dialog.
                    return;
                }
            default:
                RJD_Activity_Dashboard_Screen rJD_Activity_Dashboard_Screen6 = this.screen;
                rJD_Activity_Dashboard_Screen6.startActivity(new Intent(rJD_Activity_Dashboard_Screen6, PrivacyPolicy.class));
                rJD_Activity_Dashboard_Screen6.finish();
                return;
        }
    }
}
