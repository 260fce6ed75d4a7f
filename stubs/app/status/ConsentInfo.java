package app.status;

import android.app.Activity;
import android.content.Context;

import app.sync.ResultListener;

/**
 * Stand-in for the consent service's consent information (no consent service is served here):
 * consent is not required, so ads may be requested, and an update ends without error and without
 * a form.
 */
public final class ConsentInfo {
    private static final ConsentInfo INSTANCE = new ConsentInfo();

    public static ConsentInfo get(Context context) {
        return INSTANCE;
    }

    public boolean canRequestAds() {
        return true;
    }

    public void requestUpdate(Activity activity, ResultListener listener) {
        listener.onResult(null);
    }
}
