package app.broadcast

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation

/**
 * Slot that is free while its state is null and is taken by setting the state to [BroadcastFloatWindow.NONE].
 */
class PendingSlot : cn.d_2<SlotFlow>() {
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
    override fun a(token: SlotFlow): Boolean {
        if (_state != null) return false
        _state = BroadcastFloatWindow.NONE
        return true
    }

    /**
     * Clearing the state frees the slot so a later call to a can take it.
     */
    override fun b(token: SlotFlow): Array<Continuation<Unit>?> {
        _state = null
        return cn.c_2.a
    }
}
