/*
 * Builds a new Retrofit client on each call, with Gson conversion and RxJava 2 call adapters.
 */
package app.config

import app.env.BaseUrlProvider
import common.AppContextHolder
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the Retrofit client for the server at BaseUrlProvider's URL. */
object RetrofitProvider {
    /**
     * The base URL is read on each call, so a changed setting reaches only clients built
     * afterwards.
     */
    fun create(): Retrofit = Retrofit.Builder()
        .baseUrl(BaseUrlProvider.getBaseUrl(AppContextHolder.context))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
