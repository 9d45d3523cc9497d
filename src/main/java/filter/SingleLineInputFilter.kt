package filter

import android.text.InputFilter
import android.text.Spanned

/** Keeps typed or pasted text on one line: line breaks are dropped. */
class SingleLineInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val text = source.subSequence(start, end)
        if (text.none { it == '\n' || it == '\r' }) return null
        return text.filterNot { it == '\n' || it == '\r' }
    }
}
