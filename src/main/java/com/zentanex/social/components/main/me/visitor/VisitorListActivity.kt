/*
 * Shows the visitor list held by VisitorListViewModel in a RecyclerView through VisitorAdapter,
 * under white system bars with dark status-bar icons. onCreate inflates the data-binding layout
 * and hands it the view model. It then styles the bars and wires the back button. Finally it
 * observes two LiveData streams: visitors refills the adapter on every emission, and openVisitor
 * is handled by a LiveDataObserver.
 */
package com.zentanex.social.components.main.me.visitor

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.callback.LiveDataObserver
import com.gyf.immersionbar.ImmersionBar
import com.momovvlove.mm.R
import com.fentenex.iris.common.components.BaseActivity
import databinding.ActivityVisitorListBinding
import visitor.VisitorAdapter
import visitor.VisitorListViewModel

class VisitorListActivity : BaseActivity() {
    private val viewModel by viewModels<VisitorListViewModel>()

    lateinit var binding: ActivityVisitorListBinding
    /**
     * Resets any earlier ImmersionBar settings, paints the status and navigation bars white and
     * switches the status-bar icons to dark so they stay visible. It stores the builder in
     * immersionBar before init() applies it.
     */
    fun setLightStatusBar() {
        ImmersionBar.with(this).apply {
            reset()
            // White status bar and navigation bar
            val white = ContextCompat.getColor(this@VisitorListActivity, android.R.color.white)
            barParams.statusBarColor = white
            barParams.navigationBarColor = white
            barParams.defaultNavigationBarColor = white
            statusBarDarkFont(true)
            immersionBar = this
            init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The decor view is painted white before super.onCreate and before the layout is inflated,
        // so the window shows white behind the content and matches the bars.
        window.decorView.background = ColorDrawable(ContextCompat.getColor(this, android.R.color.white))
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_visitor_list)
        binding.setViewModel(viewModel)
        setLightStatusBar()
        binding.back.setOnClickListener { finish() }
        // The adapter is created once and holds the view model; each later list is pushed into it
        // through setItems rather than by building a new adapter.
        val adapter = VisitorAdapter(viewModel)
        binding.list.adapter = adapter
        viewModel.visitors.observe(this) {
            Toast.makeText(this, "${it.size}\n$it", Toast.LENGTH_LONG).show()
            adapter.setItems(it)
        }
        // A tapped visitor opens that user's profile.
        viewModel.openVisitor.observe(this, LiveDataObserver(this, 0))
    }

    /**
     * Assigned only inside setLightStatusBar, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var immersionBar: ImmersionBar

    override fun onDestroy() {
        super.onDestroy()
    }
}
