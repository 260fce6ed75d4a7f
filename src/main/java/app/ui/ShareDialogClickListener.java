/*
 * Positive-button handler for the dashboard dialogs: kind 0 shares a store link, kind 1 opens the
 * store page, and any other kind finishes the dashboard given as target.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.RJD_Activity_Dashboard_Screen;

public final class ShareDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ShareDialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                DashboardClickListener dashboardClickListener = (DashboardClickListener) this.target;
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The message text joins a string resource with a Google Play link built from
                    // this app's package name.
                    intent.putExtra("android.intent.extra.TEXT", "Get free : " + dashboardClickListener.screen.getString(2131886175) + " at here : https://play.google.com/store/apps/details?id=" + dashboardClickListener.screen.getPackageName());
                    intent.setType("text/plain");
                    dashboardClickListener.screen.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    // Errors such as ActivityNotFoundException, thrown when no app handles the
                    // intent, are ignored, so the click does nothing.
                    return;
                }
            case 1:
                DashboardClickListener dashboardClickListener2 = (DashboardClickListener) this.target;
                try {
                    dashboardClickListener2.screen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + dashboardClickListener2.screen.getPackageName())));
                    return;
                } catch (Exception unused2) {
                    try {
                        dashboardClickListener2.screen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + dashboardClickListener2.screen.getPackageName())));
                        return;
                    } catch (Exception unused3) {
                        return;
                    }
                }
            default:
                ((RJD_Activity_Dashboard_Screen) this.target).finish();
                return;
        }
    }
}
