/*
 * Wraps a SafeCollector built from the caller's coroutine context; both emit and onSubscription
 * end by throwing NullPointerException.
 */
package app.broadcast

import flow.SafeCollector
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class SubscribedFlowCollector<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
        throw NullPointerException()
    }

    suspend fun onSubscription() {
        val safeCollector = SafeCollector<T>(null, coroutineContext)
        try {
            throw NullPointerException()
        } finally {
            // Sits in finally, so the collector's intercepted state is released even though the
            // try body throws.
            safeCollector.releaseIntercepted()
        }
    }
}
