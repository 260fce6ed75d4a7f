/*
 * Adapts a platform InputContentInfo to the ContentInfoProxy interface, passing each getter and
 * requestPermission straight to the held object.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements ContentInfoProxy {
    public final InputContentInfo contentInfo;

    /**
     * Takes an untyped object and casts it, so anything other than an InputContentInfo throws
     * ClassCastException here.
     */
    public InputContentInfoWrapper(Object obj) {
        this.contentInfo = (InputContentInfo) obj;
    }

    @Override // app.input.ContentInfoProxy
    public final Object getInfo() {
        return this.contentInfo;
    }

    @Override
    public final Uri getContentUri() {
        return this.contentInfo.getContentUri();
    }

    @Override
    public final void requestPermission() {
        this.contentInfo.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.contentInfo.getLinkUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return this.contentInfo.getDescription();
    }

    /**
     * Builds a new InputContentInfo from the content URI, its description and the link URI, in
     * that order.
     */
    public InputContentInfoWrapper(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.contentInfo = new InputContentInfo(uri, clipDescription, uri2);
    }
}
