package callback;

/** Receives the result of a selection, e.g. a picked Region. */
public interface Callback {
    void accept(Object result);
}
