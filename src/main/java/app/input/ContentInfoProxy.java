/*
 * Exposes shared content's URIs and clip description, plus a call to request access to it.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfoProxy {
    Object getInfo();

    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();

    ClipDescription getDescription();
}
