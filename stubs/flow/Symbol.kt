// Stands in for kotlinx.coroutines' Symbol (internal to the library), which
// app/broadcast/BroadcastFloatWindow uses: a named marker value.
package flow

class Symbol(val symbol: String) {
    override fun toString() = "<$symbol>"
}
