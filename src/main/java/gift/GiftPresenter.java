package gift;

/** Lists the gifts and sends one, for a Giftview. */
public interface GiftPresenter {
    void loadGifts(String userId);

    void sendGift(String userId, String otherUserId, String giftId, String num);
}
