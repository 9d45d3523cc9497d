package network

import common.AppContextHolder
import logging.AppLog
import repository.ApiResponse
import utils.ToastUtils
import android.widget.Toast

/**
 * Returns the reply when the server reports success (code 1). Otherwise shows the server's
 * message, runs onError and returns null.
 */
fun <T> handleResponse(response: ApiResponse<T>, onError: () -> Unit = {}): ApiResponse<T>? {
    if (response.code == 1) return response
    AppLog.logError("reply " + response.code + ": " + response.msg)
    if (!response.msg.isNullOrBlank()) {
        ToastUtils.show(AppContextHolder.context, response.msg, Toast.LENGTH_SHORT)
    }
    onError()
    return null
}

/** The reply when the server reports success with data; otherwise null, showing the server's message if [showError]. */
fun <T> getDataNotNull(response: ApiResponse<T>, showError: Boolean = false): ApiResponse<T>? =
    getDataOrFail(response, showError) {}

/** As getDataNotNull; a failed reply also goes to [onFail]. */
fun <T> getDataOrFail(response: ApiResponse<T>, showError: Boolean = false, onFail: (ApiResponse<T>?) -> Unit): ApiResponse<T>? {
    if (response.code == 1 && response.data != null) return response
    AppLog.logError("reply " + response.code + ": " + response.msg)
    if (showError && !response.msg.isNullOrBlank()) {
        ToastUtils.show(AppContextHolder.context, response.msg, Toast.LENGTH_SHORT)
    }
    onFail(response)
    return null
}
