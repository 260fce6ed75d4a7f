/*
 * An unchecked exception with the usual constructor forms. The Parcel variant appends the parcel's
 * current position and data size to the message.
 */
package core;

import android.os.Parcel;

public final class ParcelException extends RuntimeException {
    public ParcelException(String str, Parcel parcel) {
        // For example, message "Bad tag" at position 12 in a 40-byte parcel gives "Bad tag Parcel:
        // pos=12 size=40".
        super(str + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }

    public ParcelException() {}

    public ParcelException(String str) {
        super(str);
    }

    public ParcelException(String str, Throwable cause) {
        super(str, cause);
    }

    public ParcelException(Throwable cause) {
        super(cause);
    }
}
