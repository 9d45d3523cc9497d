// Stand-in for the Qiyu customer-service SDK's chat screen (com.qiyukf.unicorn), which no registry
// serves and whose service can't be had: it shows the title it is opened with and the consult source
// (the page the user asks about: service.MessageData, extra "source").
package com.qiyukf.unicorn.ysfkit.unicorn.ui.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import service.MessageData

class ServiceMessageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getSerializableExtra("source") as? MessageData
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            listOfNotNull(intent.getStringExtra("title"), source?.title, source?.content).forEach { text ->
                addView(TextView(this@ServiceMessageActivity).apply {
                    this.text = text
                    setPadding(32, 24, 32, 24)
                })
            }
        })
    }
}
