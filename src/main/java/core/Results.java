/*
 * exceptionOf returns the Throwable held by a Failure, and returns null for any other value,
 * including null.
 */
package core;

import java.io.Serializable;

public abstract class Results implements Serializable {
    public static final Throwable exceptionOf(Object value) {
        if (value instanceof Failure) {
            return ((Failure) value).exception;
        }
        return null;
    }
}
