/*
 * Wraps a non-null Throwable as a failed result value, which Results.exceptionOf unwraps. Equality
 * and hash code both come from the wrapped exception.
 */
package core;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        // Throwable does not override equals, so two Failures are equal only when they hold the
        // very same exception object.
        if (obj instanceof Failure) {
            Throwable exceptionOf = ((Failure) obj).exception;
            if (Intrinsics.areEqual(this.exception, exceptionOf)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}
