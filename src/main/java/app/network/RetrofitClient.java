/*
 * Lazily creates one shared Retrofit holder and hands out ApiService implementations built from
 * it; each getApiService call asks Retrofit for a new proxy.
 */
package app.network;

import app.config.RetrofitProvider;

import retrofit2.Retrofit;

@Deprecated
public class RetrofitClient {
    public static RetrofitClient instance;

    public final Retrofit retrofit = RetrofitProvider.INSTANCE.create();

    public static RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public ApiService getApiService() {
        return this.retrofit.create(ApiService.class);
    }
}
