package app.config;

import android.content.Context;

import app.status.ConsentInfo;

/**
 * Stand-in for the consent service's helper (no consent service is served here): holds the
 * consent information of the app.
 */
public final class ConfigHolder {
    public final ConsentInfo consentInfo;

    public ConfigHolder(Context context) {
        this.consentInfo = ConsentInfo.get(context);
    }
}
