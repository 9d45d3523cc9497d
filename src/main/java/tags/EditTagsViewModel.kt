package tags

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The tag editor: the tags one may pick, the ones picked, and the confirmed choice. */
class EditTagsViewModel : ViewModel() {
    val allTags = listOf(
        "阳光", "温柔", "幽默", "独立", "文艺", "运动", "旅行", "美食",
        "音乐", "电影", "安静", "爱笑", "上进", "宅", "吃货", "颜控",
    )

    val selectedTags = mutableStateListOf<String>()

    /** The picked tags, set once the user confirms. */
    val result = MutableLiveData<List<String>>()

    fun confirm() {
        result.value = selectedTags.toList()
    }
}
