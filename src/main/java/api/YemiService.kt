/*
 * One suspending POST with no fields; returning Response leaves HTTP status checks to the caller.
 */
package api

import com.fentenex.iris.common.api.data.Shell
import com.zentanex.social.api.base.JsonModel
import retrofit2.Response
import retrofit2.http.POST

/**
 * The campus video list (app.campus.CampusVideoService).
 */
interface YemiService {
    @POST("api/campus/getvideolist")
    suspend fun fetchVideoList(): Response<JsonModel<List<Shell>>>
}
