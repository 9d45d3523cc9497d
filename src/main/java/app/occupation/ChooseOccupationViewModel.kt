/*
 * Loads a JSON list of occupations from the app assets once, when the view model is created, and
 * exposes it as a Compose snapshot list. The file is read on the IO dispatcher, then parsed with
 * Gson and appended on the main dispatcher, so observers see the list go from empty to full in a
 * single addAll.
 */
package app.occupation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentanex.social.bean.Occupation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.AppContextHolder
import androidx.compose.runtime.mutableStateListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.nio.charset.StandardCharsets

class ChooseOccupationViewModel : ViewModel() {

    val occupations = mutableStateListOf<Occupation>()

    init {
        viewModelScope.launch {
            var json: String? = ""
            withContext(Dispatchers.IO) {
                json = getJson(AppContextHolder.context, "MaTicJoblist.json")
            }

            // Main: the list is read and filled where the composition that made it has been applied.
            withContext(Dispatchers.Main) {
                val text = json
                var jobs: ArrayList<Occupation>? = null
                if (text != null) {
                    // jobs stays null for an empty text or a JSON null
                    jobs = Gson().fromJson(text, object : TypeToken<ArrayList<Occupation>>() {}.type)
                }
                occupations.addAll(jobs!!)
            }

        }
    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8. Any
     * exception is printed and the empty string is returned instead.
     */
    private fun getJson(context: Context, fileName: String): String {
        var json = ""
        try {
            val inputStream = context.resources.assets.open(fileName)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            json = String(buffer, StandardCharsets.UTF_8)
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }
}
