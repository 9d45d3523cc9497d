/*
 * Holds the Versionview and the shared ApiService, so that VersionResultObserver can pass parsed
 * update replies to the view.
 */
package app.call.presenter;

import app.network.ApiService;
import app.network.RetrofitClient;

import com.zentanex.social.view.Versionview;

public class VersionPresenter {
    public Versionview view;
    public ApiService service;

    public VersionPresenter(Versionview view) {
        this.view = view;
        service = RetrofitClient.getInstance().getApiService();
    }
}
