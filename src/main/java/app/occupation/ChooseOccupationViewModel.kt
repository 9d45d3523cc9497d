package app.occupation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentanex.social.bean.Occupation
import common.AppContextHolder
import i6.b_2
import i6.e_2
import i6.l_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ym.l0_2
import z0.u_2
import java.nio.charset.StandardCharsets

class ChooseOccupationViewModel : ViewModel() {

    val occupations = u_2<Occupation>()

    init {
        viewModelScope.launch {
            var json: String? = ""
            // withContext suspends until its block returns, so the asset is fully read before
            // parsing starts on the second context.
            withContext(l0_2.c) {
                json = getJson(AppContextHolder.context, "MaTicJoblist.json")
            }

            withContext(l0_2.b) {
                val text = json
                var jobs: ArrayList<Occupation>? = null
                if (text != null) {
                    val config = l_2.d
                    val parser = b_2(e_2(text, g6.a_2.c), config)
                    val lexer = parser.e_4
                    val token = lexer.a
                    // jobs stays null for token 8 and for token 20 when lexer.k() holds
                    if (token == 8) {
                        lexer.q()
                    } else if (token != 20 || !lexer.k()) {
                        jobs = ArrayList()
                        parser.A(Occupation::class.java, jobs, null)
                        parser.k()
                    }
                    // The parser is closed whichever branch ran.
                    parser.close()
                }
                occupations.addAll(jobs!!)
            }

        }
    }

    /**
     * Returns an empty string if opening or reading the asset throws; the exception is only
     * printed, not rethrown.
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
