/*
 * Copies the elements of receiver from startIndex up to, but not including, endIndex into
 * destination at destinationOffset, after checking that neither array is null.
 */
package app.collections;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArrayUtils extends app.arrays.ArrayUtilsBase {
    public static final void copyRange(int destinationOffset, int startIndex, int endIndex, Object[] receiver, Object[] destination) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(receiver, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}
