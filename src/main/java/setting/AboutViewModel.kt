package setting

import androidx.lifecycle.ViewModel

/** The about screen's state (its text is set by the screen itself). */
class AboutViewModel : ViewModel()
