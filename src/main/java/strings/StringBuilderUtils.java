package strings;

public final class StringBuilderUtils {
    /**
     * Appends value, then the closing quote, then the next field's label.
     */
    public static void append(StringBuilder builder, String value, char quote, String next) {
        builder.append(value).append(quote).append(next);
    }
}
