/*
 * Declares a callback that receives one InitStatus value per call.
 */
package app.sync;

import app.status.InitStatus;

public interface ValueListener {
    public void onValue(InitStatus v);
}
