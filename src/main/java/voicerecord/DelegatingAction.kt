/*
 * Wraps a lambda as a callable object and runs it on each invoke.
 */
package voicerecord

internal class DelegatingAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
