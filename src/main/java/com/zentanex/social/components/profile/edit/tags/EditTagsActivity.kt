/*
 * Lets the user pick up to ten tags from the view model's `allTags`, starting from the caller's
 * tags passed as "LIST". Each chip reads `selectedTags` to choose its colour and text style, and a
 * click adds or removes that tag. The title shows the count and has a save label that calls
 * `confirm()`. When the view model's `result` emits, the activity returns that list as a string
 * array under "LIST" with RESULT_OK and finishes.
 */
package com.zentanex.social.components.profile.edit.tags

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.google.accompanist.flowlayout.FlowRow
import com.fentenex.iris.common.components.BaseActivity
import tags.EditTagsViewModel
import theme.AppColors
import theme.AppTextSizes
import theme.AppTheme
import theme.AppTypography
import widget.TitleBar

class EditTagsActivity : BaseActivity() {

    val viewModel by viewModels<EditTagsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, android.R.color.white)))

        // 现有标签
        val list = intent.extras?.getStringArray("LIST")
        // Starts from the caller's tags, once: a recreated screen keeps the view model's selection.
        // Without the "LIST" extra the selection starts empty.
        if (savedInstanceState == null) list?.let { viewModel.selectedTags.addAll(it) }
        // Bound to this activity's lifecycle, so delivery waits until it is started. A value
        // `result` already holds is delivered again to the new observer after recreation, which
        // finishes the screen again.
        viewModel.result.observe(this) {
            setResult(RESULT_OK, Intent().apply {
                // Uses the same key as the input, so a caller can pass the returned array straight
                // back in next time.
                putExtra("LIST", it.toTypedArray())
            })
            finish()
        }
        setContent(content = {
            AppTheme {
                TagsScreen()
            }
        })
    }

    @Composable
    fun TagsScreen() {
        Column {
            // The count reads `selectedTags.size`, for example three picks show "(3/10)". Tapping
            // the save label only calls `confirm()`, and the result is returned through the
            // observer in onCreate.
            TitleBar(this@EditTagsActivity, "我的标签(${viewModel.selectedTags.size}/10)", end = { Text("保存", Modifier.clickable { viewModel.confirm() }.padding(horizontal = 16.dp), AppColors.primary) })
            Divider(Modifier.fillMaxWidth(), color = Color(0xFFF6F7F7))
            Column(Modifier.verticalScroll(rememberScrollState())) {
                Text(
                    text = "个性标签",
                    modifier = Modifier.padding(start = 12.dp, top = 15.dp),
                    color = AppColors.sectionTitle,
                    fontSize = AppTextSizes.sectionTitle,
                    fontWeight = FontWeight.Bold,
                )
                FlowRow(
                    modifier = Modifier.padding(vertical = 12.dp).padding(horizontal = 6.dp),
                    content = {
                        viewModel.allTags.forEachIndexed(action = { _, s ->
                            TagChip(s)
                        })

                    })
            }
        }
    }

    @Composable
    fun TagChip(s: String) {
        val selected = viewModel.selectedTags.contains(s)
        // The outer 6/4 dp padding comes before the background and click modifiers, so that gap
        // between chips is neither coloured nor clickable. The inner 12/4 dp padding lies inside
        // both.
        Text(
            text = s,
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 4.dp)
                .background(
                    color = Color(if (selected) 0xFFFC6573 else 0xFFF4EFEF),
                    shape = RoundedCornerShape(percent = 13),
                )
                .composed {
                    // 点击切换选中状态
                    clickable {
                        // Checks the list at click time rather than the composed `selected` value,
                        // so the toggle follows the current selection. At most ten are picked.
                        if (viewModel.selectedTags.contains(s)) {
                            // Removal is allowed even when ten are already selected, so a full
                            // selection can still be changed.
                            viewModel.selectedTags.remove(s)
                        } else if (viewModel.selectedTags.size < 10) {
                            // Reached only below the cap: at nine picks a tenth is added, and at
                            // ten an unselected chip ignores the click.
                            viewModel.selectedTags.add(s)
                        }
                    }
                }
                .padding(horizontal = 12.dp, vertical = 4.dp),
            style = if (selected) AppTypography.tagSelected else AppTypography.tagNormal,
        )
    }

}
