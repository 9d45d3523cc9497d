/*
 * Detail screen for one post. The header fields come from intent string extras, and the comment
 * list is filled from the bundled whisper.json asset. initView sets a transparent status bar,
 * wires the click handlers and attaches a CommentAdapter. initData then loads the avatar, texts
 * and list. The list fill is skipped while commentAdapter is still null, so it only takes effect
 * after initView has run.
 */
package com.zentanex.social.light.activity

import adapter.CommentAdapter
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseActivity
import com.zentanex.social.light.bean.WhisperBean
import common.DisplayUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.ArrayList
import click.ButtonClickListener
import click.CommitClickListener
import click.LightClickListener
import common.UiHelpers

class CommentDetailActivity : BaseActivity() {
    private var commentAdapter: CommentAdapter? = null

    override fun initView() {
        // The bar is reset before styling and stored in immersionBar before init, so that field
        // holds this configured instance.
        val statusBar = ImmersionBar.with(this)
        statusBar.reset()
        statusBar.transparentStatusBar()
        statusBar.navigationBarColor(R.color.white)
        statusBar.fitsSystemWindows(false)
        immersionBar = statusBar
        statusBar.init()

        findViewById<TextView>(R.id.send).setOnClickListener(LightClickListener(this, 7))

        findViewById<ImageView>(R.id.back).setOnClickListener(CommitClickListener(this, 10))

        findViewById<TextView>(R.id.praise).setOnClickListener(ButtonClickListener(this, 6))

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(this)
        commentAdapter = CommentAdapter(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = commentAdapter
    }

    override fun initData(bundle: Bundle?) {
        // The avatar is loaded with an 18 dp value, converted to pixels for the call.
        UiHelpers.loadRounded(
            this,
            intent.getStringExtra("user_icon"),
            DisplayUtils.dp2px(18),
            findViewById(R.id.user_icon)
        )
        findViewById<TextView>(R.id.user_name).text =
            intent.getStringExtra("user_name")
        findViewById<TextView>(R.id.upload_time).text =
            intent.getStringExtra("upload_time")
        findViewById<TextView>(R.id.content_text).text =
            intent.getStringExtra("content_text")
        // The counts arrive as strings, so they are shown exactly as sent, with no number
        // formatting.
        findViewById<TextView>(R.id.praise).text =
            intent.getStringExtra("praise_num")
        findViewById<TextView>(R.id.comment).text =
            intent.getStringExtra("comment_num")

        // Lines are appended without their line breaks, which JSON parsing tolerates because line
        // breaks in valid JSON only separate tokens.
        var content = StringBuilder();
        try {
            val inputStream: InputStream =
                assets.open("whisper.json")
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                content.append(line)
            }
            bufferedReader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        var whisperData = content.toString()

        val whisperBean = Gson().fromJson(whisperData, WhisperBean::class.java)
        // toMutableList returns an ArrayList copy, which is the type the cast below expects.
        var whisperList = whisperBean.whisper?.let { it.toMutableList() }
        commentAdapter?.apply {
            val whispers = whisperList as ArrayList<WhisperBean.Whisper>
            // Clearing before adding means a repeated call replaces the list rather than appending
            // to it.
            items.clear()
            items.addAll(whispers)
            notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.light_activity_comment_detail
    }
}
