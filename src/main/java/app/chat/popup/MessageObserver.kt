/*
 * Receives message batches from the NIM SDK observer and turns only the first message of each
 * batch into a tip by running a NewMessageJob in the lifecycle owner's coroutine scope.
 */
package app.chat.popup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.launch

class MessageObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val holder: NewMessages
) : Observer<Any> {

    override fun onEvent(list: Any?) {
        @Suppress("UNCHECKED_CAST")
        val messages = list as List<IMMessage>?
        messages?.firstOrNull()?.let { imMsg ->
            lifecycleOwner.lifecycleScope.launch {
                NewMessageJob(imMsg, holder).run()
            }
        }
    }
}
