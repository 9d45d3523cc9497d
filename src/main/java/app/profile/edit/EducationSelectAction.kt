/*
 * Picker callback that maps the chosen index to an education code through the activity's keyAt
 * over the given options, updates the field and saves at once.
 */
package app.profile.edit

import com.zentanex.social.components.profile.EditProfileActivity

class EducationSelectAction(
        private val activity: EditProfileActivity,
        private val options: Map<Int, String>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val vm = activity.viewModel
        val key = activity.keyAt(options, index)
        vm.updateWithOptions(vm.education, OptionDictionaries.educations, key)
        activity.viewModel.save()
    }
}
