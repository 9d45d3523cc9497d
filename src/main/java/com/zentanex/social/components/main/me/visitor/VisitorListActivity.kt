package com.zentanex.social.components.main.me.visitor

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.momovvlove.mm.R
import com.zentanex.social.common.components.BaseActivity
import databinding.ActivityVisitorListBinding
import ta.e_2
import visitor.VisitorListViewModel
import z2.b_2

class VisitorListActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModel by viewModels<VisitorListViewModel>()

    lateinit var binding: ActivityVisitorListBinding
    override fun setLightStatusBar() {
        e_2.i(this).apply {
            e()
            // White status bar and navigation bar
            val white = b_2.b(a, android.R.color.white)
            e.a = white
            e.b = white
            e.i = white
            g(true)
            // Kept for onDestroy, which releases it, so onDestroy depends on this method having
            // run first.
            immersionBar = this
            b()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the window background is already white before the layout is
        // inflated.
        window.decorView.background = ColorDrawable(b_2.b(this, android.R.color.white))
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_visitor_list)
        binding.setViewModel(viewModel)
        binding.back.setOnClickListener { finish() }
        viewModel.visitors.f(this) {
            // Each update shows the visitor count, then the whole list.
            Toast.makeText(this, "${it.size}\n$it", Toast.LENGTH_LONG).show()
        }
    }

    lateinit var immersionBar: e_2

    override fun onDestroy() {
        super.onDestroy()
        immersionBar.a()
    }
}
