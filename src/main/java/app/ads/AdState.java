/*
 * Holds app-wide static ad state: ad views stored by integer key and a status string.
 */
package app.ads;

import java.util.HashMap;

public abstract class AdState {
    public static final HashMap adViews = new HashMap();
    public static String statusText = "";
}
