// Stands in for kotlinx.coroutines' SafeCollector (internal to the library), which
// app/broadcast/SubscribedFlowCollector uses: the collector and its context, released after use.
package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

class SafeCollector<T>(val collector: FlowCollector<T>?, val collectContext: CoroutineContext) {
    var released = false

    fun releaseIntercepted() {
        released = true
    }
}
