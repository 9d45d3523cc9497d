// Stands in for kotlinx.coroutines' AbstractSharedFlowKt (internal to the library), under the name
// app/broadcast/PendingSlot uses: no collectors to resume.
package cn

import kotlin.coroutines.Continuation

object c_2 {
    val a = arrayOfNulls<Continuation<Unit>>(0)
}
