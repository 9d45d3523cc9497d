/*
 * Declares the backend's endpoints for Retrofit, which turns each method into an HTTP POST. In
 * most methods the request body is the given map sent as form fields, and the result is the raw
 * response body, which callers parse themselves. RetrofitClient builds the implementation, so
 * every relative path here resolves against the Retrofit base URL. Because the methods return
 * Observable, nothing is sent until something subscribes, and each subscription sends the request
 * again.
 */
package app.network;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

@Deprecated
public interface ApiService {
    /**
     * Retrofit rejects a null field map, or a null key or value inside it, when the call is made,
     * so optional fields must be left out rather than set to null.
     */
    @FormUrlEncoded
    @POST("api/inviter/addaccount")
    Observable<ResponseBody> addInviterAccount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/nameauthentication")
    Observable<ResponseBody> authenticateName(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/umverify/authentication")
    Observable<ResponseBody> authenticateUmVerify(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/umverify/bind")
    Observable<ResponseBody> bindUmVerify(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/videoshow/browse")
    Observable<ResponseBody> browseVideo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/sayhello")
    Observable<ResponseBody> sayHello(@FieldMap Map<String, String> map);

    /**
     * Unlike the form methods, this one sends a multipart body with the single part the caller
     * builds. The path keeps its capital C exactly as written.
     */
    @Multipart
    @POST("api/Common/upload")
    Observable<ResponseBody> uploadFile(@Part MultipartBody.Part part);

    @FormUrlEncoded
    @POST("api/common/uploadInfo")
    Observable<ResponseBody> uploadInfo(@FieldMap Map<String, String> map);

    /**
     * The api/call methods cover call info, start, accept, refuse, hang-up and the call log as
     * separate requests. Nothing here orders them, so the caller sequences them.
     */
    @FormUrlEncoded
    @POST("api/call/usercallinfo")
    Observable<ResponseBody> getUserCallInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/call/usercall")
    Observable<ResponseBody> startUserCall(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/call/userhangup")
    Observable<ResponseBody> hangUpCall(@FieldMap Map<String, String> map);

    /**
     * The inviter endpoints (add account, bind code, withdrawal, withdraw show, detail list,
     * config) are independent posts that share the api/inviter prefix.
     */
    @FormUrlEncoded
    @POST("api/inviter/bindcode")
    Observable<ResponseBody> bindInviteCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/inviter/withdrawal")
    Observable<ResponseBody> requestWithdrawal(@FieldMap Map<String, String> map);

    /**
     * The umverify calls for authentication, binding, login and nickname generation each post only
     * the map they are given; no state links them here.
     */
    @FormUrlEncoded
    @POST("api/umverify/generateNickname")
    Observable<ResponseBody> generateNickname(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/getuserfreetime")
    Observable<ResponseBody> getUserFreeTime(@FieldMap Map<String, String> map);

    /**
     * getProfileDetail posts to this same api/user/profile path, so the server sees the two
     * methods as one endpoint.
     */
    @FormUrlEncoded
    @POST("api/user/profile")
    Observable<ResponseBody> getUserProfile(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/userlist")
    Observable<ResponseBody> getUserList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/inviter/withdrawshow")
    Observable<ResponseBody> getWithdrawShow(@FieldMap Map<String, String> map);

    /**
     * List-style calls such as the call log and video lists carry any paging only through the
     * caller's map fields.
     */
    @FormUrlEncoded
    @POST("api/call/usercalllog")
    Observable<ResponseBody> getCallLog(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/videoshow/videolist")
    Observable<ResponseBody> getVideoList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/call/userclickaccept")
    Observable<ResponseBody> acceptCall(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/homepage/followlist")
    Observable<ResponseBody> getFollowList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/campus/getvideolist")
    Observable<ResponseBody> getCampusVideoList(@FieldMap Map<String, String> map);

    /**
     * The praise and browse calls both go under api/videoshow, separate from the campus video list
     * under api/campus.
     */
    @FormUrlEncoded
    @POST("api/videoshow/praise")
    Observable<ResponseBody> praiseVideo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/index/discountlist")
    Observable<ResponseBody> getDiscountList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/my")
    Observable<ResponseBody> getMyProfile(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/index/searchlist")
    Observable<ResponseBody> searchUsers(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/index/searchhotlist")
    Observable<ResponseBody> getSearchHotList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/myincome")
    Observable<ResponseBody> getMyIncome(@FieldMap Map<String, String> map);

    /**
     * Login replies come back as raw bodies, so any session data they hold is read and stored by
     * the caller, not here.
     */
    @FormUrlEncoded
    @POST("api/user/mobilelogin")
    Observable<ResponseBody> loginByMobile(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/umverify/login")
    Observable<ResponseBody> loginUmVerify(@FieldMap Map<String, String> map);

    /**
     * Sending an SMS is its own request, separate from mobile login.
     */
    @FormUrlEncoded
    @POST("api/sms/send")
    Observable<ResponseBody> sendSms(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/index/nearbynews")
    Observable<ResponseBody> getNearbyNews(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/userinfo")
    Observable<ResponseBody> getUserInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/chat/goodslist")
    Observable<ResponseBody> getChatGoodsList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/common/giftlist")
    Observable<ResponseBody> getGiftList(@FieldMap Map<String, String> map);

    /**
     * Giving a gift is a separate post from fetching the gift list; the gift wall sits under
     * api/homepage instead.
     */
    @FormUrlEncoded
    @POST("api/user/givinggift")
    Observable<ResponseBody> giveGift(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/homepage/setfollow")
    Observable<ResponseBody> setFollow(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/inviter/detailedlist")
    Observable<ResponseBody> getInviterDetailList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/inviter/config")
    Observable<ResponseBody> getInviterConfig(@FieldMap Map<String, String> map);

    /**
     * Same path as getUserProfile; both produce an identical request for the same map.
     */
    @FormUrlEncoded
    @POST("api/user/profile")
    Observable<ResponseBody> getProfileDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/call/userclickrefuse")
    Observable<ResponseBody> refuseCall(@FieldMap Map<String, String> map);

    /**
     * The three bottle calls (touch, get, config) share the api/bottle prefix and are sent
     * independently.
     */
    @FormUrlEncoded
    @POST("api/bottle/touchher")
    Observable<ResponseBody> touchBottle(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/bottle/getbottle")
    Observable<ResponseBody> getBottle(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/bottle/bottleconfig")
    Observable<ResponseBody> getBottleConfig(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/common/edition")
    Observable<ResponseBody> getEdition(@FieldMap Map<String, String> map);

    /**
     * The task pair reads the list and posts the action as two separate requests.
     */
    @FormUrlEncoded
    @POST("api/task/qiandaolist")
    Observable<ResponseBody> getSignInList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/task/qiandao")
    Observable<ResponseBody> signIn(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/common/authlist")
    Observable<ResponseBody> getAuthList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/common/userTwoOpen")
    Observable<ResponseBody> getUserTwoOpen(@FieldMap Map<String, String> map);

    /**
     * These api/common calls report app opens, read the two-open flag and fetch a user id, each
     * from the caller's map.
     */
    @FormUrlEncoded
    @POST("api/common/userOpenapp")
    Observable<ResponseBody> reportAppOpen(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/onlinestatus")
    Observable<ResponseBody> getOnlineStatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/common/userid")
    Observable<ResponseBody> getUserId(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/horseracelamp")
    Observable<ResponseBody> getHorseRaceLamp(@FieldMap Map<String, String> map);

    /**
     * The homepage endpoints (index, intimate list, gift wall, follow list, set follow) share one
     * prefix but carry no shared state here.
     */
    @FormUrlEncoded
    @POST("api/homepage/index")
    Observable<ResponseBody> getHomepage(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/homepage/intimatelist")
    Observable<ResponseBody> getIntimateList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/homepage/giftwall")
    Observable<ResponseBody> getGiftWall(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/index/goodlooking")
    Observable<ResponseBody> getGoodLooking(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/index/banner")
    Observable<ResponseBody> getBanners(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/feedback")
    Observable<ResponseBody> submitFeedback(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/report")
    Observable<ResponseBody> reportUser(@FieldMap Map<String, String> map);

    /**
     * Each kind of authentication (person, quality, the one named wechat, name) has its own
     * api/user path.
     */
    @FormUrlEncoded
    @POST("api/user/personauthentication")
    Observable<ResponseBody> authRealPerson(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/qualityauthentication")
    Observable<ResponseBody> authHighQuality(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/wechatauthentication")
    Observable<ResponseBody> authenticateWechat(@FieldMap Map<String, String> map);

    /**
     * Settling in is the only endpoint under api/anchor.
     */
    @FormUrlEncoded
    @POST("api/anchor/settlein")
    Observable<ResponseBody> settleIn(@FieldMap Map<String, String> map);
}
