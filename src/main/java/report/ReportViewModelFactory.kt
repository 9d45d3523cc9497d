package report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the ReportViewModel of the reported user's id. */
class ReportViewModelFactory(private val reportedId: String?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ReportViewModel(reportedId) as T
}
