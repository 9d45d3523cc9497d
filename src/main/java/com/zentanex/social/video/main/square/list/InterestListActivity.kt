package com.zentanex.social.video.main.square.list

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.profile.edit.SwitchingObserver
import com.fentenex.iris.common.components.BaseActivity
import com.fentenex.iris.common.api.data.Shell

/**
 * The users of one interest, titled by the "title" extra. A user put in clickedShell opens that
 * user's profile (SwitchingObserver kind 3).
 */
class InterestListActivity : BaseActivity() {

    val clickedShell = MutableLiveData<Shell>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val interest = intent.getStringExtra("title").orEmpty()
        title = interest
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = interest
        })
        clickedShell.observe(this, SwitchingObserver(this, 3))
    }
}
