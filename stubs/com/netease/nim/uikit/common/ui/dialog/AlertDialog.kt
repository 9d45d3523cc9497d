// Stand-in for NetEase NIM UIKit's AlertDialog (com.netease.nim.uikit.common.ui.dialog): a dialog built from a layout, its texts and click listeners set by view id.
package com.netease.nim.uikit.common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

class AlertDialog private constructor(context: Context, private val content: View, private val fullWidth: Boolean) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(content)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (fullWidth) window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    class Builder(private val context: Context) {
        private var content: View? = null
        private var fullWidth = false

        fun setContentView(layoutId: Int): Builder = apply {
            content = LayoutInflater.from(context).inflate(layoutId, null)
        }

        fun setText(viewId: Int, text: CharSequence?): Builder = apply {
            requireContent().findViewById<TextView>(viewId).text = text
        }

        fun fullWidth(): Builder = apply { fullWidth = true }

        /** The listener gets the click on the view with that id. */
        fun setOnClickListener(viewId: Int, listener: View.OnClickListener?): Builder = apply {
            requireContent().findViewById<View>(viewId).setOnClickListener(listener)
        }

        fun create(): AlertDialog = AlertDialog(context, requireContent(), fullWidth).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        private fun requireContent(): View = checkNotNull(content) { "setContentView first" }
    }
}
