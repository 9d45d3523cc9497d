/*
 * Picker callback that looks up the height for the chosen index, shows it in cm and saves the
 * profile immediately.
 */
package app.profile.edit

import com.zentanex.social.components.profile.EditProfileActivity

class HeightSelectAction(private val activity: EditProfileActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val vm = activity.viewModel
        vm.updateWithUnit(vm.height, OptionDictionaries.heights.getValue(index), "cm")
        activity.viewModel.save()
    }
}
