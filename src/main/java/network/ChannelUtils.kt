package network

import app.network.ApiConstants
import com.zentanex.social.api.base.JsonModel
import repository.ApiResponse

/** The reply checks of the view models (see handleResponse). */
object ChannelUtils {
    fun <T> handleResponse(response: ApiResponse<T>, onError: () -> Unit = {}): ApiResponse<T>? = network.handleResponse(response, onError)

    /** The same check; [onResult] hears the reply on success ([always] set) and null on failure. */
    fun <T> handleResponse(response: ApiResponse<T>, always: Boolean, onResult: (ApiResponse<T>?) -> Unit): ApiResponse<T>? {
        val model = network.handleResponse(response) { onResult(null) }
        if (model != null && always) onResult(model)
        return model
    }

    /** The same check for a reply read as a JsonModel; [onError] hears the failed reply. */
    fun <T> handleResponse(response: JsonModel<T>, onError: (JsonModel<*>) -> Unit = {}): JsonModel<T>? =
        network.handleResponse(ApiResponse(response.code, response.msg, response.data)) { onError(response) }?.let { response }

    /** The channel the requests name. */
    fun get(): String = ApiConstants.channel
}
