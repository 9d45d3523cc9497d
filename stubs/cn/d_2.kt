// Stands in for kotlinx.coroutines' AbstractSharedFlowSlot (internal to the library), under the
// name app/broadcast/PendingSlot extends: a collector's slot in a flow, taken and freed.
package cn

import kotlin.coroutines.Continuation

abstract class d_2<F> {
    /** Takes the slot for [flow]; false when it is taken already. */
    abstract fun a(flow: F): Boolean

    /** Frees the slot; returns the collectors to resume. */
    abstract fun b(flow: F): Array<Continuation<Unit>?>
}
