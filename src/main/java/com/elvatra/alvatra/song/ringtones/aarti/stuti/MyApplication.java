package com.elvatra.alvatra.song.ringtones.aarti.stuti;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.status.ConsentInfo;

import java.util.Locale;

/**
 * The application: ads may be loaded and shown only with an active network and consent that
 * allows ads.
 */
public class MyApplication extends Application {

    public static boolean canLoadAds(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() && ConsentInfo.get(context).canRequestAds();
    }

    public static boolean canShowAds(Context context) {
        return canLoadAds(context);
    }

    public static String formatTime(long ms) {
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
