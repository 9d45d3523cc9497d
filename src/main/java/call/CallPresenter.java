package call;

/** Starts video calls for a Telephoneview. */
public interface CallPresenter {
    void startCall(String userId, String hostId);
}
