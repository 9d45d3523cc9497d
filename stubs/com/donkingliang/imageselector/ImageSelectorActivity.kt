// Part of the ImageSelector stand-in (see utils/ImageSelector.kt): the picture list.
package com.donkingliang.imageselector

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.donkingliang.imageselector.utils.ImageSelector

/**
 * Lists each device picture path, newest first, as a checkbox. In single mode the first check
 * returns at once. Otherwise the done button returns the checked paths, in the order they were
 * checked, under SELECT_RESULT.
 */
class ImageSelectorActivity : Activity() {
    private val chosen = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val single = intent.getBooleanExtra(EXTRA_SINGLE, false)
        val maxCount = intent.getIntExtra(EXTRA_MAX_COUNT, 0)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val done = Button(this).apply { text = "完成" }
        root.addView(ScrollView(this).apply { addView(list) }, LinearLayout.LayoutParams(-1, 0, 1f))
        if (!single) root.addView(done)
        setContentView(root)
        val paths = images()
        if (paths.isEmpty()) list.addView(TextView(this).apply { text = "没有图片" })
        paths.forEach { path ->
            list.addView(CheckBox(this).apply {
                text = path
                setOnCheckedChangeListener { box, checked ->
                    if (!checked) chosen -= path
                    else if (maxCount > 0 && chosen.size >= maxCount) box.isChecked = false
                    else {
                        chosen += path
                        if (single) finishWithResult()
                    }
                }
            })
        }
        done.setOnClickListener { finishWithResult() }
    }

    private fun finishWithResult() {
        setResult(RESULT_OK, Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, ArrayList(chosen)))
        finish()
    }

    /** The paths of the device's pictures, newest first. */
    @Suppress("DEPRECATION")
    private fun images(): List<String> {
        val result = ArrayList<String>()
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
            null, null, MediaStore.Images.Media.DATE_ADDED + " DESC",
        )?.use { cursor ->
            while (cursor.moveToNext()) cursor.getString(0)?.let { result += it }
        }
        return result
    }

    companion object {
        const val EXTRA_SINGLE = "single"
        const val EXTRA_MAX_COUNT = "max_count"

        /** The request extras: crop and camera (not offered here), a single pick, the most pictures, those picked already. */
        @JvmStatic
        fun v(isCrop: Boolean, useCamera: Boolean, isSingle: Boolean, maxSelectCount: Int, selected: ArrayList<String>?): Bundle =
            Bundle().apply {
                // The selected list is ignored, so no picture starts checked, unlike the library,
                // where paths already picked start marked.
                putBoolean(EXTRA_SINGLE, isSingle)
                putInt(EXTRA_MAX_COUNT, maxSelectCount)
            }
    }
}
