package app.collections;

import app.checks.NullChecks;

public abstract class ArrayUtils extends app.arrays.ArrayUtilsBase {
    /**
     * Copies receiver[startIndex, endIndex) into destination. For example, start 2 and end 5 copy
     * 3 elements starting at destinationOffset.
     */
    public static final void copyRange(int destinationOffset, int startIndex, int endIndex, Object[] receiver, Object[] destination) {
        NullChecks.checkParameterNotNull("<this>", receiver);
        NullChecks.checkParameterNotNull("destination", destination);
        System.arraycopy(receiver, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}
