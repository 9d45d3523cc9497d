package network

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
}
