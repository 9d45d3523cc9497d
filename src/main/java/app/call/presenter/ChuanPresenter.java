/*
 * Holds the Chuanview and the shared ApiService from RetrofitClient, so that ChuanResultObserver
 * can pass parsed replies to the view.
 */
package app.call.presenter;

import app.network.ApiService;
import app.network.RetrofitClient;

import com.zentanex.social.view.Chuanview;

public class ChuanPresenter implements ChuanContract {
    public Chuanview view;
    public ApiService service;

    public ChuanPresenter(Chuanview view) {
        this.view = view;
        service = RetrofitClient.getInstance().getApiService();
    }
}
