package app.holder;

import android.app.Activity;

/**
 * Stand-in for the consent service's holder of the activity a consent step runs for (no consent
 * service is served here).
 */
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
