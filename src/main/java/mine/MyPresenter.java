package mine;

/** Reloads the signed-in user's account (its balance) after a gift is sent, for a Myview. */
public interface MyPresenter {
    void loadUserInfo(String userId);
}
