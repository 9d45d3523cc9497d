package app.profile.edit

import com.zentanex.social.components.profile.EditProfileActivity

// The option pickers' callbacks: the picked position is turned into its key in the options the
// picker showed, stored in the field and saved, as EducationSelectAction does for education.

class IncomeSelectedCallback(
        private val activity: EditProfileActivity,
        private val options: Map<Int, String>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val vm = activity.viewModel
        vm.updateWithOptions(vm.income, OptionDictionaries.incomes, activity.keyAt(options, index))
        vm.save()
    }
}

class CarSelectedCallback(
        private val activity: EditProfileActivity,
        private val options: Map<Int, String>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val vm = activity.viewModel
        vm.updateWithOptions(vm.car, OptionDictionaries.cars, activity.keyAt(options, index))
        vm.save()
    }
}

/** Living situation (reside); the picker names its dictionary constellationOptions. */
class ConstellationSelectedCallback(
        private val activity: EditProfileActivity,
        private val options: Map<Int, String>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val vm = activity.viewModel
        vm.updateWithOptions(vm.reside, OptionDictionaries.resides, activity.keyAt(options, index))
        vm.save()
    }
}

/** Housing (purchase). */
class HousingSelectedCallback(
        private val activity: EditProfileActivity,
        private val options: Map<Int, String>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val vm = activity.viewModel
        vm.updateWithOptions(vm.purchase, OptionDictionaries.purchases, activity.keyAt(options, index))
        vm.save()
    }
}

/** Relationship status (emotion). */
class MaritalSelectedCallback(
        private val activity: EditProfileActivity,
        private val options: Map<Int, String>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val vm = activity.viewModel
        vm.updateWithOptions(vm.emotion, OptionDictionaries.emotions, activity.keyAt(options, index))
        vm.save()
    }
}
