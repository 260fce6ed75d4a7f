/*
 * An immutable pair whose elements may be null. Equality is checked element by element, the hash
 * combines both elements, and toString prints "(first, second)".
 */
package core;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Tuple implements Serializable {
    public final Object first;

    public final Object second;

    public Tuple(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tuple)) {
            return false;
        }
        Tuple tuple = (Tuple) obj;
        // Equal only to another Tuple whose first and second both match under Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.first, tuple.first) || !Intrinsics.areEqual(this.second, tuple.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        int secondHash = 0;
        // A null element hashes as 0. For example, hashes 2 and 5 combine to 2 × 31 + 5 = 67,
        // while swapping them gives 5 × 31 + 2 = 157, so order matters.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        if (obj2 != null) {
            secondHash = obj2.hashCode();
        }
        return hashCode + secondHash;
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
