/*
 * Builds signed requests to the RetrofitClient API service and routes their responses to an
 * ApiResultCallback. fetchInviteConfig and fetchPersonalDetails send the same parameter map:
 * channel, user_id, version and a sig made by upper-casing the AppUtils.md5 result of a fixed salt
 * followed by channel, user id and ApiConstants.baseUrl. Both run on the io scheduler and deliver
 * results on Android's main thread. uploadFile instead sends a multipart file part and subscribes
 * on io only, so its callbacks are not switched to the main thread. Invite config beans are passed
 * on directly, while personal details and uploads are checked for code 1 first.
 */
package app.net;

import android.util.Log;

import app.util.AppUtils;
import com.google.gson.Gson;
import com.zentanex.social.bean.InviteConfigBean;
import com.zentanex.social.bean.Presonalbean;
import com.zentanex.social.bean.Yzmfbean;
import com.zentanex.social.view.ChuanBean;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.network.AccountManager;
import app.network.ApiConstants;
import app.network.RetrofitClient;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;
import logging.AppLog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import requests.ApiResultCallback;
import io.reactivex.schedulers.Schedulers;

public class UserApi {

    /**
     * The user id is read once and used for both the signature and the user_id entry, so the two
     * always carry the same value.
     */
    public static void fetchInviteConfig(ApiResultCallback callback) {
        String userId = AccountManager.getInstance().getUserId();
        // request signature built from the salt, channel, user id and version
        StringBuilder baseStr = new StringBuilder("YOUR_SIGN_SALT").append(ApiConstants.channel).append(userId);
        // Order matters: with channel "c" and user "42", the md5 input is the salt, then "c", then
        // "42", then baseUrl. Changing that order, or any part of it, changes sig.
        String sig = AppUtils.md5(baseStr.append(ApiConstants.baseUrl).toString()).toUpperCase();

        Map<String, String> map = new HashMap<>();
        map.put("channel", ApiConstants.channel);
        map.put("user_id", userId);
        map.put("sig", sig);
        // The version entry carries ApiConstants.baseUrl, the same value appended last to the
        // signature input, so the two must change together.
        map.put("version", ApiConstants.baseUrl);

        // subscribeOn moves the network call to the io scheduler, and observeOn brings onNext and
        // onError back to the main thread, so the callback may update views.
        RetrofitClient.getInstance().getApiService()
                .getInviterConfig(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            String responseBody = body.string();
                            AppLog.log("inviteConfig = " + responseBody);
                            InviteConfigBean bean = new Gson().fromJson(responseBody, InviteConfigBean.class);
                            // The InviteConfigBean is passed on without any code check, unlike in
                            // fetchPersonalDetails.
                            callback.onSuccessRequest(bean);
                        } catch (IOException e) {
                            e.printStackTrace();
                            callback.onErrorRequest(e.getMessage());
                            AppLog.logError("inviteConfig error = " + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onErrorRequest(e.getMessage());
                        AppLog.logError("inviteConfig error = " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable handle) {

                    }
                });
    }
    /**
     * Takes the user id from the caller rather than from AccountManager, so it signs a request for
     * whatever id is passed in. The map is built the same way as in fetchInviteConfig.
     */
    public static void fetchPersonalDetails(String userId,ApiResultCallback callback) {
        StringBuilder baseStr = new StringBuilder("YOUR_SIGN_SALT").append(ApiConstants.channel).append(userId);
        String sig = AppUtils.md5(baseStr.append(ApiConstants.baseUrl).toString()).toUpperCase();
        Map<String, String> map = new HashMap<>();
        map.put("channel", ApiConstants.channel);
        map.put("user_id", userId);
        map.put("sig", sig);
        map.put("version", ApiConstants.baseUrl);

        RetrofitClient.getInstance().getApiService()
                .getUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            String responseBody = body.string();
                            Log.e("details", responseBody);
                            Presonalbean presonalbean = new Gson().fromJson(responseBody, Presonalbean.class);
                            // Only code 1 counts as success; any other code, for example 0, sends
                            // the server's msg to onErrorRequest instead of the bean.
                            if (1 == presonalbean.getCode()) {
                                callback.onSuccessRequest(presonalbean);
                            }else {
                                callback.onErrorRequest(presonalbean.getMsg());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            callback.onErrorRequest(e.getMessage());
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable handle) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onErrorRequest(e.getMessage());
                    }
                });
    }

    /**
     * Wraps the file at filePath as a multipart part named "file" that carries the file's own
     * name. No signature, channel or user parameters are sent with it.
     */
    public static void uploadFile(String filePath, ApiResultCallback callback){

        File file=new File(filePath);
        // The part is typed multipart/form-data, and the File is read when the request is written,
        // not at this line.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // There is no observeOn here, so onNext and onError run on the emitting thread rather than
        // the main thread. Callers must switch threads before touching views.
        RetrofitClient.getInstance().getApiService().uploadFile(filePart)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            String responseBody = body.string();
                            AppLog.log("uploadFile responseBody == "+responseBody);
                            // Code 1 selects ChuanBean. Otherwise the body is read as Yzmfbean
                            // only for its message.
                            if (new Gson().fromJson(responseBody, Yzmfbean.class).getCode() == 1){
                                // The same text is parsed again, which works because it is now a
                                // String rather than the consumed stream. A successful upload
                                // therefore takes two Gson passes.
                                ChuanBean yzfm = new Gson().fromJson(responseBody, ChuanBean.class);

                                callback.onSuccessRequest(yzfm);

                            }else {
                                // This is a further parse, and its msg is the only value the
                                // caller gets on failure.
                                Yzmfbean yzfm = new Gson().fromJson(responseBody, Yzmfbean.class);
                                callback.onErrorRequest(yzfm.getMsg());

                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            callback.onErrorRequest(e.getMessage());

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors are logged through AppLog.log, not AppLog.logError, before
                        // the callback is told.
                        AppLog.log("uploadFile " + e.getMessage());
                        callback.onErrorRequest(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                        // Completion is only logged; the callback gets no separate notice.
                        AppLog.log("uploadFile oncomlete");

                    }

                    @Override
                    public void onSubscribe(Disposable handle) {

                    }
                });
    }

}
