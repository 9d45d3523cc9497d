// Stands in for kotlinx.coroutines' SafeCollector (internal to the library), under the name
// app/broadcast/SubscribedFlowCollector uses: the collector and its context, released after use.
package cn

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

class i_2<T>(val collector: FlowCollector<T>?, val collectContext: CoroutineContext) {
    var released = false

    fun releaseIntercepted() {
        released = true
    }
}
