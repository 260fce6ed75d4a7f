/*
 * Routes a view click to one of several actions chosen by type, with target holding the object
 * that action works on, so each branch's cast only holds if the type given at construction matches
 * the object passed with it. Types 1 to 4 share one pattern: they store a one-shot action in the
 * static InterstitialAdManager.closeListener and then ask the manager to show an interstitial, so
 * the action runs when the ad is dismissed.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.aarti.pager.EnglishLyricsFragment;
import app.aarti.pager.HindiLyricsFragment;
import app.actions.AdClosedAction;
import app.ads.InterstitialAdManager;
import app.common.AdClosedTextAction;
import app.dialog.AlertDialogController;
import app.handlers.ClickHandler;
import app.zalvevel.FooterTextFragment;
import app.zalvevel.HeaderTextFragment;

import com.elvatra.alvatra.song.ringtones.aarti.stuti.PrivacyPolicy;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 7 falls to the Toolbar branch.
     */
    public final int type;
    public final Object target;

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((PrivacyPolicy) this.target).onBackPressed();
                return;
            case 1:
                EnglishLyricsFragment englishFragment = (EnglishLyricsFragment) this.target;
                // getClass() throws NullPointerException here if target is null, before anything
                // is stored in the static listener.
                englishFragment.getClass();
                // The listener must be in place before the ad is shown, since the dismiss handler
                // reads it, runs it once and then clears it.
                InterstitialAdManager.closeListener = new AdClosedTextAction(3, englishFragment);
                InterstitialAdManager.showInterstitial(englishFragment.requireActivity());
                return;
            case 2:
                HindiLyricsFragment hindiFragment = (HindiLyricsFragment) this.target;
                hindiFragment.getClass();
                InterstitialAdManager.closeListener = new AdClosedAction(4, hindiFragment);
                InterstitialAdManager.showInterstitial(hindiFragment.requireActivity());
                return;
            case 3:
                HeaderTextFragment headerFragment = (HeaderTextFragment) this.target;
                headerFragment.getClass();
                InterstitialAdManager.closeListener = new AdClosedAction(7, headerFragment);
                InterstitialAdManager.showInterstitial(headerFragment.requireActivity());
                return;
            case 4:
                FooterTextFragment footerFragment = (FooterTextFragment) this.target;
                footerFragment.getClass();
                InterstitialAdManager.closeListener = new AdClosedTextAction(7, footerFragment);
                InterstitialAdManager.showInterstitial(footerFragment.requireActivity());
                return;
            case 5:
                com.google.android.material.datepicker.k_2 datePicker = (com.google.android.material.datepicker.k_2) this.target;
                // Flips e0 between its two known values: 2 leads to S(1) and 1 leads to S(2),
                // while any other value leaves the picker untouched.
                int i = datePicker.e0;
                if (i == 2) {
                    datePicker.S(1);
                    return;
                } else if (i == 1) {
                    datePicker.S(2);
                    return;
                } else {
                    return;
                }
            case 6:
                AlertDialogController controller = (AlertDialogController) this.target;
                // Queues message 1 carrying the dialog on the controller's handler, so the handler
                // acts on it later from its looper, not inside this click.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            case 7:
                ((ClickHandler) this.target).handleClick();
                return;
            default:
                ((Toolbar) this.target).collapseActionView();
                return;
        }
    }
}
