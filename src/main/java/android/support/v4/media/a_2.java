package android.support.v4.media;

/** A message begun with a text, a number and another text (UiUtils.checkRadix). */
public final class a_2 {
    public static StringBuilder c(String before, int number, String after) {
        StringBuilder builder = new StringBuilder();
        builder.append(before);
        builder.append(number);
        builder.append(after);
        return builder;
    }
}
