package listing;

/** How many grid columns the list item at a position takes. */
public interface SpanSizeProvider {
    int getSpanSize(int position);
}
