package strings;

/** Appends several values to a builder in one call. */
public final class StringBuilders {
    public static StringBuilder appendAll(StringBuilder builder, String... values) {
        for (String value : values) {
            builder.append(value);
        }
        return builder;
    }

    /** A message begun with a text, a number and another text (UiUtils.checkRadix). */
    public static StringBuilder of(String before, int number, String after) {
        StringBuilder builder = new StringBuilder();
        builder.append(before);
        builder.append(number);
        builder.append(after);
        return builder;
    }
}
