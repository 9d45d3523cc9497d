// Stands in for kotlinx.coroutines' StateFlowImpl (internal to the library), under the name
// app/broadcast/PendingSlot uses: the flow whose collectors take its slots.
package app.broadcast

class SlotFlow
