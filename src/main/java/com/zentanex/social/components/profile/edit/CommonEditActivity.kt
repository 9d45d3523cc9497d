/*
 * Builds a single-field text editing screen from intent extras: the "NAME" extra becomes the
 * title, "CONTENT" the starting text (empty when absent), "MIN" the minimum line count and
 * "max_length" a length limit. The same limit goes to the input's length filter, to a text watcher
 * and to the "x/limit" counter. The back and save buttons get listeners that are given this
 * activity, and the save one also gets the title text.
 */
package com.zentanex.social.components.profile.edit

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import androidx.databinding.DataBindingUtil
import com.momovvlove.mm.R
import com.fentenex.iris.common.components.BaseActivity
import databinding.ActivityCommonEditBinding
import filter.SingleLineInputFilter
import click.ClickDispatcher
import watcher.InputLengthWatcher
import click.ValueClickListener

class CommonEditActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ActivityCommonEditBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView<ActivityCommonEditBinding>(
                this,
                R.layout.activity_common_edit
            )

        val name = intent.getStringExtra("NAME")
        val content = intent.getStringExtra("CONTENT") ?: ""
        val minLines = intent.getIntExtra("MIN", DEFAULT_VALUE)
        val maxLength = intent.getIntExtra("max_length", DEFAULT_VALUE) // 最大限制
        binding.tvTitle.text = name
        binding.etInput.setText(content)
        // Puts the cursor after the prefilled text; `content` is never null here, so an absent
        // extra gives position 0.
        binding.etInput.setSelection(content.length)
        binding.etInput.minLines = minLines
        binding.etInput.filters = arrayOf(
            InputFilter.LengthFilter(maxLength), SingleLineInputFilter()
        )
        binding.etInput.addTextChangedListener(InputLengthWatcher(this, maxLength))
        // Fills the counter once for the prefilled text, so "hello" with a limit of 20 shows
        // "5/20".
        updateCounter(content, maxLength)
        binding.btnBack.setOnClickListener(ClickDispatcher(this, 8))
        binding.btnSave.setOnClickListener(ValueClickListener(this, name, 3))
    }

    @SuppressLint("SetTextI18n")
    fun updateCounter(text: String, limit: Int) {
        binding.tvCount.text = "${text.length}/$limit"
    }

}
