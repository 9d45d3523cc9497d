/*
 * Builds the Compose screen for recording a voice. On first creation, strings from the "LIST"
 * intent extra go into the activity-scoped view model. The view model's loading flag is observed
 * for the life of the activity. The content is produced by invoking a VoiceScreenUpdater built
 * from the activity inside AppTheme. drawContent lays out a title bar, a white card with prompt
 * texts, a button whose click is a FetchDataAction, the view model's title text, and a recorder
 * panel on top of all of it.
 */
package com.zentanex.social.components.profile.edit.voice

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fentenex.iris.common.components.BaseActivity

import app.profile.edit.SwitchingObserver

import theme.AppColors
import theme.AppTextSizes
import theme.AppTheme
import theme.AppTypography

import voicerecord.FetchDataAction
import voicerecord.VoiceButtonHolder
import voicerecord.VoiceRecorderPanel
import voicerecord.VoiceResultCallback
import voicerecord.VoiceScreenUpdater
import voicerecord.VoiceTipViewModel
import voicerecord.rememberRecorderState

import widget.PlainInteractionSource
import widget.TitleBar

class EditVoiceActivity : BaseActivity() {
    /**
     * viewModels() ties the view model to this activity, so it outlives configuration changes;
     * that is why its messages survive recreation.
     */
    val viewModel: VoiceTipViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is optional. When it is absent, messages keeps whatever it already holds. When
        // present, its entries are appended, not swapped in, once: a recreated screen keeps them.
        val list = intent.getStringArrayListExtra("LIST")
        // The null check limits seeding to the first creation. With an extra of ["a", "b"],
        // messages gains two entries; after a rotation the step is skipped, so it still has two
        // rather than four.
        if (savedInstanceState == null) list?.let { viewModel.messages.addAll(it) }
        // Passing the activity as lifecycle owner means updates arrive only while it is at least
        // started, and the observer is dropped when it is destroyed.
        viewModel.loading.observe(this, SwitchingObserver(this, 1))
        setContent {
            AppTheme {
                VoiceScreenUpdater(this)()
            }
        }
    }

    /** Shows the loading dialog while the text loads; a null status hides it. */
    fun onStatusChanged(loading: Boolean?) {
        // The comparison with true lets the nullable flag be used directly; false and null both
        // take the hide branch.
        if (loading == true) showLoading() else hideLoading()
    }

    @Composable
    internal fun drawContent() {
        // The outer Box lets the recorder panel declared after the Column be drawn over it instead
        // of being placed below it.
        Box(modifier = Modifier.fillMaxSize()) {
            Column {
                TitleBar(this@EditVoiceActivity, "语音签名")
                Divider(modifier = Modifier.fillMaxWidth(), color = Color(0xFFF6F7F7))
                // Padding comes before background, so the 12dp gap lies outside the white rounded
                // card rather than inside it.
                Column(
                    modifier = Modifier
                        .padding(12.dp)
                        .background(Color.White, RoundedCornerShape(16.dp))
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(66.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The column fills the fixed 66dp row height, so SpaceBetween pushes the
                        // first text to the top and the second to the bottom.
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(start = 16.dp, top = 16.dp, bottom = 12.dp),
                            verticalArrangement = Arrangement.SpaceBetween,
                        ) {
                            Text(
                                text = "朗读这段话，或自由发挥",
                                color = AppColors.primaryText,
                                fontWeight = FontWeight.Bold,
                            )
                            Text(
                                text = "完成录制，优先推荐同城用户",
                                color = Color(0xFFFA5E71),
                                fontSize = AppTextSizes.small,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                        // remember keeps one interaction source across recompositions. Zero
                        // default and pressed elevation keep the button flat when pressed.
                        Button(
                            onClick = FetchDataAction(this@EditVoiceActivity),
                            interactionSource = remember { PlainInteractionSource() },
                            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                            colors = ButtonDefaults.textButtonColors(contentColor = Color(0xFFFF8383)),
                            contentPadding = PaddingValues(20.dp),
                            content = VoiceButtonHolder.buttonContent,
                        )
                    }
                    Divider(modifier = Modifier.fillMaxWidth(), color = Color(0xFFF7F7F7))
                    // The 94dp minimum height keeps the card the same size when the title is empty
                    // or short.
                    Text(
                        text = viewModel.title.value,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .defaultMinSize(minHeight = 94.dp),
                        lineHeight = 21.sp,
                        style = AppTypography.body,
                    )
                }
            }
            // Recording panel pinned over the page content
            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                // Alignment.BottomCenter is applied within the outer Box, so the panel stays at
                // the bottom of the screen whatever the height of the column above.
                VoiceRecorderPanel(rememberRecorderState(), VoiceResultCallback(this@EditVoiceActivity))
            }
        }
    }
}
