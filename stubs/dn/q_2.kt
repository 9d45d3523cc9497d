// Stands in for kotlinx.coroutines' Symbol (internal to the library), under the name
// app/broadcast/BroadcastFloatWindow uses: a named marker value.
package dn

class q_2(val symbol: String) {
    override fun toString() = "<$symbol>"
}
