package util;

/**
 * Builds a string from a builder and two more parts, as the ringtone file names and paths are made.
 */
public final class StringHelper {

    public static String join(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
