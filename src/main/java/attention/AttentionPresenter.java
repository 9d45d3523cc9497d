package attention;

/** Follows or unfollows a user for an Attenview. */
public interface AttentionPresenter {
    void changeFollow(String userId, String otherUserId, String type);
}
