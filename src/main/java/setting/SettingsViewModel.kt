package setting

import androidx.lifecycle.ViewModel

/** The settings screen's state (the rows need none). */
class SettingsViewModel : ViewModel()
