package app.broadcast

import flow.AbstractSharedFlowSlot
import flow.EMPTY_RESUMES
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation

/**
 * Slot that is free while its state is null and is taken by setting the state to [BroadcastFloatWindow.NONE].
 */
class PendingSlot : AbstractSharedFlowSlot<SlotFlow>() {
    companion object {
        @JvmField
        val STATE = AtomicReferenceFieldUpdater.newUpdater(PendingSlot::class.java, Any::class.java, "_state")
    }

    @JvmField
    @Volatile
    var _state: Any? = null

    /**
     * Returns false while the slot is taken; otherwise takes it by storing NONE.
     */
    override fun allocateLocked(token: SlotFlow): Boolean {
        if (_state != null) return false
        _state = BroadcastFloatWindow.NONE
        return true
    }

    /**
     * Clearing the state frees the slot so a later call to allocateLocked can take it.
     */
    override fun freeLocked(token: SlotFlow): Array<Continuation<Unit>?> {
        _state = null
        return EMPTY_RESUMES
    }
}
