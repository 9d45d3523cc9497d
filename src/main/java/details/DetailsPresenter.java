package details;

/** Loads another user's profile for a Detailsview. */
public interface DetailsPresenter {
    void loadDetails(String userId, String detailId);
}
