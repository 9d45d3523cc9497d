package app.network;

import java.util.Map;

import jn.a0_2;
import jn.h0_2;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Every endpoint is a POST with a path relative to the Retrofit base URL. A leading slash on any
 * path would drop the path segments of the base URL.
 */
@Deprecated
public interface ApiService {
    /**
     * Each FieldMap is sent as url-encoded form fields. Retrofit rejects a null map, a null key or
     * a null value with an IllegalArgumentException, so callers must leave those out.
     */
    @FormUrlEncoded
    @POST("api/inviter/addaccount")
    kl.d_2<h0_2> addInviterAccount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/nameauthentication")
    kl.d_2<h0_2> authenticateName(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/umverify/authentication")
    kl.d_2<h0_2> authenticateUmVerify(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/umverify/bind")
    kl.d_2<h0_2> bindUmVerify(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/videoshow/browse")
    kl.d_2<h0_2> browseVideo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/sayhello")
    kl.d_2<h0_2> sayHello(@FieldMap Map<String, String> map);

    /**
     * This is the only multipart call. It takes one prepared part instead of a map, and the
     * capital "Common" in the path is sent exactly as written.
     */
    @Multipart
    @POST("api/Common/upload")
    kl.d_2<h0_2> uploadFile(@Part a0_2.c_2 part);

    @FormUrlEncoded
    @POST("api/common/uploadInfo")
    kl.d_2<h0_2> uploadInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/call/usercallinfo")
    kl.d_2<h0_2> getUserCallInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/call/usercall")
    kl.d_2<h0_2> startUserCall(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/call/userhangup")
    kl.d_2<h0_2> hangUpCall(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/inviter/withdrawal")
    kl.d_2<h0_2> requestWithdrawal(@FieldMap Map<String, String> map);

    /**
     * Mixed-case path segments, here and in userTwoOpen and userOpenapp, are sent as written. A
     * server that matches paths by case needs them unchanged.
     */
    @FormUrlEncoded
    @POST("api/umverify/generateNickname")
    kl.d_2<h0_2> generateNickname(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/getuserfreetime")
    kl.d_2<h0_2> getUserFreeTime(@FieldMap Map<String, String> map);

    /**
     * getProfileDetail posts to this same path. The two methods differ only in name and in what
     * callers put in the map.
     */
    @FormUrlEncoded
    @POST("api/user/profile")
    kl.d_2<h0_2> getUserProfile(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/userlist")
    kl.d_2<h0_2> getUserList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/inviter/withdrawshow")
    kl.d_2<h0_2> getWithdrawShow(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/call/usercalllog")
    kl.d_2<h0_2> getCallLog(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/videoshow/videolist")
    kl.d_2<h0_2> getVideoList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/call/userclickaccept")
    kl.d_2<h0_2> acceptCall(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/homepage/followlist")
    kl.d_2<h0_2> getFollowList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/campus/getvideolist")
    kl.d_2<h0_2> getCampusVideoList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/videoshow/praise")
    kl.d_2<h0_2> praiseVideo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/index/discountlist")
    kl.d_2<h0_2> getDiscountList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/my")
    kl.d_2<h0_2> getMyProfile(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/index/searchlist")
    kl.d_2<h0_2> searchUsers(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/index/searchhotlist")
    kl.d_2<h0_2> getSearchHotList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/myincome")
    kl.d_2<h0_2> getMyIncome(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/mobilelogin")
    kl.d_2<h0_2> loginByMobile(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/umverify/login")
    kl.d_2<h0_2> loginUmVerify(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/sms/send")
    kl.d_2<h0_2> sendSms(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/index/nearbynews")
    kl.d_2<h0_2> getNearbyNews(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/userinfo")
    kl.d_2<h0_2> getUserInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/chat/goodslist")
    kl.d_2<h0_2> getChatGoodsList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/common/giftlist")
    kl.d_2<h0_2> getGiftList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/givinggift")
    kl.d_2<h0_2> giveGift(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/homepage/setfollow")
    kl.d_2<h0_2> setFollow(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/inviter/detailedlist")
    kl.d_2<h0_2> getInviterDetailList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/inviter/config")
    kl.d_2<h0_2> getInviterConfig(@FieldMap Map<String, String> map);

    /**
     * This uses the same path as getUserProfile.
     */
    @FormUrlEncoded
    @POST("api/user/profile")
    kl.d_2<h0_2> getProfileDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/call/userclickrefuse")
    kl.d_2<h0_2> refuseCall(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/bottle/touchher")
    kl.d_2<h0_2> touchBottle(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/bottle/getbottle")
    kl.d_2<h0_2> getBottle(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/bottle/bottleconfig")
    kl.d_2<h0_2> getBottleConfig(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/common/edition")
    kl.d_2<h0_2> getEdition(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/task/qiandaolist")
    kl.d_2<h0_2> getSignInList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/task/qiandao")
    kl.d_2<h0_2> signIn(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/common/authlist")
    kl.d_2<h0_2> getAuthList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/common/userTwoOpen")
    kl.d_2<h0_2> getUserTwoOpen(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/common/userOpenapp")
    kl.d_2<h0_2> reportAppOpen(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/onlinestatus")
    kl.d_2<h0_2> getOnlineStatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/common/userid")
    kl.d_2<h0_2> getUserId(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/horseracelamp")
    kl.d_2<h0_2> getHorseRaceLamp(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/homepage/index")
    kl.d_2<h0_2> getHomepage(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/homepage/intimatelist")
    kl.d_2<h0_2> getIntimateList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/homepage/giftwall")
    kl.d_2<h0_2> getGiftWall(@FieldMap Map<String, String> map);
}
