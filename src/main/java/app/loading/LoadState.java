package app.loading;

/**
 * The loading status of a list that loads more as it is scrolled.
 */
public class LoadState {
    public int status;

    public void setStatus(int status) {
        this.status = status;
    }
}
