/*
 * Picker callback that looks up the weight for the chosen index, shows it in kg and saves the
 * profile immediately.
 */
package app.profile.edit

import com.zentanex.social.components.profile.EditProfileActivity

class WeightSelectAction(private val activity: EditProfileActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val vm = activity.viewModel
        vm.updateWithUnit(vm.weight, OptionDictionaries.weights.getValue(index), "kg")
        activity.viewModel.save()
    }
}
