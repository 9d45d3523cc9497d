/*
 * Searches users by keyword and lists them with NearbyAdapter over a list this screen owns.
 * loadData fetches hot keywords and adds a text view for each; the search button, the keyboard's
 * search action and a hot keyword all go through search, which runs in lifecycleScope, replaces
 * the list contents on success and shows a toast on failure.
 */
package com.zentanex.social.activity.start

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.SignedForm
import app.network.RetrofitClient
import com.fentenex.iris.common.api.data.NearBy
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseTitleActivity
import kotlinx.coroutines.launch
import nearby.NearbyAdapter
import response.toJsonModel

/**
 * The search screen opened from the home tab's search icon: users by nickname or ID
 * (api/index/searchlist), under the hot searches (api/index/searchhotlist); a result opens its profile.
 */
class SousuoActivity : BaseTitleActivity() {
    override val layoutId: Int = R.layout.activity_sousuo
    override val titleText: String = "搜索"

    /**
     * The adapter holds this same list, so search must change it in place and then notify the
     * adapter.
     */
    private val results = ArrayList<NearBy>()
    private lateinit var input: EditText
    private lateinit var list: RecyclerView

    override fun initView() {
        super.initView()
        input = findViewById(R.id.sousuo_input)
        list = findViewById(R.id.sousuo_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = NearbyAdapter(results)
        findViewById<View>(R.id.sousuo_go).setOnClickListener { search(input.text.toString()) }
        input.setOnEditorActionListener { _, action, _ ->
            (action == EditorInfo.IME_ACTION_SEARCH).also { if (it) search(input.text.toString()) }
        }
    }

    /** The hot searches, each a tap that searches it. */
    override fun loadData(args: Bundle?) {
        lifecycleScope.launch {
            val hot = RetrofitClient.getInstance().apiService.getSearchHotList(SignedForm.of()).toJsonModel<List<String>>()?.data.orEmpty()
            val row = findViewById<LinearLayout>(R.id.sousuo_hot)
            // The title hides when the call fails or returns no keywords, since a null reply turns
            // into an empty list.
            findViewById<View>(R.id.sousuo_hot_title).visibility = if (hot.isEmpty()) View.GONE else View.VISIBLE
            hot.forEach { keyword ->
                row.addView(TextView(this@SousuoActivity).apply {
                    text = keyword
                    setPadding(0, 16, 32, 16)
                    setOnClickListener {
                        input.setText(keyword)
                        search(keyword)
                    }
                })
            }
        }
    }

    private fun search(keyword: String) {
        lifecycleScope.launch {
            // Leading and trailing spaces are dropped, so "  abc " searches "abc"; an empty
            // keyword is still sent.
            val reply = RetrofitClient.getInstance().apiService.searchUsers(SignedForm.of("keyword" to keyword.trim())).toJsonModel<List<NearBy>>()
            // Only code 1 counts as success; a null reply fails here too and shows 搜索失败.
            if (reply?.code != 1) {
                Toast.makeText(this@SousuoActivity, reply?.msg ?: "搜索失败", Toast.LENGTH_SHORT).show()
                return@launch
            }
            results.clear()
            reply.data?.let(results::addAll)
            list.adapter?.notifyDataSetChanged()
            // On a success with null data, the list empties and the empty view shows.
            findViewById<View>(R.id.sousuo_empty).visibility = if (results.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
