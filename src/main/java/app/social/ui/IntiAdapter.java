package app.social.ui;

/**
 * Holds the listener that IntiClickListener tells of a tapped item.
 */
public class IntiAdapter {
    public OnIntiClickListener listener;

    public interface OnIntiClickListener {
    }
}
