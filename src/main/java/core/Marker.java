/*
 * Sentinel objects compared by identity. SafeLazy uses UNINITIALIZED to mean that no value has
 * been computed yet, and UNIT prints as "kotlin.Unit".
 */
package core;

public final class Marker {
    public static final Marker UNINITIALIZED = new Marker(0);
    public final int kind;

    public Marker(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        // Kind 0, and any kind other than 1, falls back to Object's default toString.
        switch (this.kind) {
            case 1:
                return "kotlin.Unit";
        }
        return super.toString();
    }

    public static final Marker UNIT = new Marker(1);
}
