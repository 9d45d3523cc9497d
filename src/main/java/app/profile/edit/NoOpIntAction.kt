/*
 * Picker callback that ignores the chosen index and does nothing.
 */
package app.profile.edit

object NoOpIntAction : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
