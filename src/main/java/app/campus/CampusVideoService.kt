/*
 * Forwards the campus video-list POST to a Retrofit-generated YemiService, and exposes one shared
 * instance built from the app-wide Retrofit client.
 */
package app.campus

import api.YemiService
import com.fentenex.iris.common.api.data.Shell
import com.zentanex.social.api.base.JsonModel
import app.network.RetrofitClient
import retrofit2.Response
import retrofit2.http.POST

class CampusVideoService(val api: YemiService) : YemiService {

    @POST("api/campus/getvideolist")
    override suspend fun fetchVideoList(): Response<JsonModel<List<Shell>>> = api.fetchVideoList()

    companion object {
        // Created once, when the companion is first accessed.
        val instance = CampusVideoService(RetrofitClient.getInstance().retrofit.create(YemiService::class.java))
    }
}
