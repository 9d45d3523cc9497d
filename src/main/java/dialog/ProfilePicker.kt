package dialog

import com.bigkoo.pickerview.view.OptionsPickerView

/** The edit-profile screen's option picker. */
typealias ProfilePicker = OptionsPickerView<String>
