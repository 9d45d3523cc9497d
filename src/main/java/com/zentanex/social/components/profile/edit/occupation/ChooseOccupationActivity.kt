/*
 * Shows an occupation picker in Compose, with a title bar and divider above a list driven by the
 * activity's view model. When the list reports a selection, the value goes into a result intent
 * under "STRING", is returned with RESULT_OK, and the activity finishes. A single pick ends the
 * screen.
 */
package com.zentanex.social.components.profile.edit.occupation

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.fentenex.iris.common.components.BaseActivity
import app.occupation.ChooseOccupationViewModel
import occupation.OccupationList
import theme.AppTheme
import widget.TitleBar

class ChooseOccupationActivity : BaseActivity() {
    /**
     * Scoped to this activity, so the list's view model outlives configuration changes but not the
     * screen.
     */
    private val viewModel by viewModels<ChooseOccupationViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = {
            AppTheme {
                val activity = this@ChooseOccupationActivity
                Column {
                    TitleBar(activity, "请选择职业")
                    Divider(Modifier.fillMaxWidth(), color = Color(0xFFF6F7F7))
                    OccupationList(
                        viewModel,
                        onSelected = {
                            val intent = Intent().apply {
                                // Callers read the chosen occupation under this key. The extra's
                                // type follows whatever `OccupationList` passes to onSelected.
                                putExtra("STRING", it)
                            }
                            activity.setResult(RESULT_OK, intent)
                            activity.finish()
                        })
                }
            }
        })
    }

}
