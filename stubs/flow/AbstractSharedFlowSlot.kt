// Stands in for kotlinx.coroutines' AbstractSharedFlowSlot and EMPTY_RESUMES (internal to the
// library), which app/broadcast/PendingSlot extends and returns: a collector's slot in a flow, taken
// and freed, and no collectors to resume.
package flow

import kotlin.coroutines.Continuation

@JvmField
val EMPTY_RESUMES = arrayOfNulls<Continuation<Unit>>(0)

abstract class AbstractSharedFlowSlot<F> {
    /** Takes the slot for [flow]; false when it is taken already. */
    abstract fun allocateLocked(flow: F): Boolean

    /** Frees the slot; returns the collectors to resume. */
    abstract fun freeLocked(flow: F): Array<Continuation<Unit>?>
}
