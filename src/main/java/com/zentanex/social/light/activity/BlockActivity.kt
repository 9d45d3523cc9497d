/*
 * List screen that shows the entries in the companion's shared blocks list through a BlockAdapter.
 * It toggles an empty-state text whenever the adapter reports a data change.
 */
package com.zentanex.social.light.activity

import adapter.BlockAdapter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.momovvlove.mm.R
import com.zentanex.social.light.base.BaseTitleActivity
import com.zentanex.social.light.bean.BlockBean
import java.util.ArrayList

class BlockActivity : BaseTitleActivity() {
    private var adapter: BlockAdapter? = null

    override fun initView() {
        super.initView()
        // The empty text is only shown here, never hidden, so a non-empty list leaves the view as
        // the layout declares it.
        if (blocks.size == 0) {
            findViewById<TextView>(R.id.empty_text).visibility = View.VISIBLE
        }
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(this)
        adapter = BlockAdapter(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        adapter?.apply {
            // The adapter's items are refilled from blocks, but the empty checks read blocks
            // itself. Removals must therefore reach blocks for the empty text to appear.
            items.clear()
            items.addAll(blocks)
            notifyDataSetChanged()
        }
        adapter?.onDataChangedListener = object : BlockAdapter.OnDataChangedListener {
            override fun onDataChanged() {
                if (blocks.size == 0) {
                    findViewById<TextView>(R.id.empty_text).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.empty_text).visibility = View.GONE
                }
            }
        }
    }
    override fun getContentLayoutId(): Int {
        return R.layout.light_activity_block
    }

    override fun getTitleText(): String {
        return "黑名单"
    }

    companion object{
        /**
         * A single list shared by every instance of this screen, whose contents outlive any one
         * activity.
         */
        val blocks: ArrayList<BlockBean> = ArrayList()
    }

}
