/*
 * Takes API results for a LightHomeFragment. A successful ShellBean reply is stored in the host's
 * shellBean field and its size and each entry are logged, and other reply types are ignored. Both
 * error callbacks do nothing.
 */
package app.light

import requests.ApiResultCallback
import com.zentanex.social.bean.BaseBean
import com.zentanex.social.light.bean.ShellBean
import logging.AppLog

class ShellResponseCallback(private val host: LightHomeFragment) : ApiResultCallback {
    override fun onSuccessRequest(response: BaseBean) {
        if (response is ShellBean) {
            host.shellBean = response
            AppLog.log("shell.size == " + response.data?.size)
            // A reply without data logs no entries.
            for ((index, _) in host.shellBean?.data.orEmpty().withIndex()) {
                // Reads each entry back through the host's field, which was just assigned.
                AppLog.log("shell.data == " + host.shellBean?.data?.get(index))
            }
        }
    }

    override fun onErrorRequest(code: Int, message: String?) {

    }

    override fun onErrorRequest(errorMessage: String) {

    }
}
