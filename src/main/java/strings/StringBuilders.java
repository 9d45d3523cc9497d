package strings;

/** Appends several values to a builder in one call. */
public final class StringBuilders {
    public static StringBuilder appendAll(StringBuilder builder, String... values) {
        for (String value : values) {
            builder.append(value);
        }
        return builder;
    }
}
