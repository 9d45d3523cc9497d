/*
 * Shows a list of account deletion reasons on a white window and asks for confirmation before
 * telling the view model to delete the account. Tapping a row stores that row's text in
 * viewModel.reason and sets a dialog flag held in DeleteAccountContent. The dialog's confirm
 * button clears the flag and passes the stored reason to viewModel.deleteAccount. The outcome
 * comes back through viewModel.deleteResult, which onCreate hands to a ReasonsObserver built with
 * this activity. So a row must be tapped before the dialog can appear, and the reason is always
 * set first.
 */
package com.zentanex.social.components.deleteaccount

import account.DeleteAccountViewModel
import account.ReasonsObserver
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.momovvlove.mm.R
import com.fentenex.iris.common.components.BaseActivity
import theme.AppColors
import theme.AppTheme
import widget.TitleBar

class DeleteAccountActivity : BaseActivity() {

    /**
     * The view model is scoped to this activity, so the rows and the dialog read and write the
     * same reason field, and it survives configuration changes.
     */
    val viewModel by viewModels<DeleteAccountViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paints the window white behind the Compose content, because the Column below sets no
        // background of its own.
        window.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this,
                    android.R.color.white
                )
            )
        )

        setContent {
            AppTheme {
                // Passes the view model's reasons in as a parameter, and each entry becomes one
                // clickable row.
                DeleteAccountContent(viewModel.reasons)
            }
        }
        // Delete outcomes published on deleteResult go to a ReasonsObserver, which is constructed
        // with this activity and 0 and registered right after the content is set.
        viewModel.deleteResult.observe(this, ReasonsObserver(this, 0))
    }

    @Composable
    fun DeleteAccountContent(
        reasons: List<String>,
    ) {
        // The flag is remembered across recompositions but not saved, so recreating the activity
        // closes the dialog while viewModel.reason keeps its value.
        val (showDialog, setShowDialog) = remember { mutableStateOf(false) }
        if (showDialog) {
            // The dialog is composed only while the flag is true, and it gets the setter so its
            // own buttons can hide it.
            ShowConfirmDialog(setShowDialog)
        }
        Column {
            TitleBar(this@DeleteAccountActivity, "注销原因")
            // mapIndexed is used only to emit one ReasonItem per entry, and the index decides
            // whether a divider follows. An empty list shows just the title bar.
            reasons.mapIndexed { index, reason ->
                ReasonItem(setShowDialog, reason, index, reasons)
            }
        }
    }

    @Composable
    fun ShowConfirmDialog(
        showDialog: (Boolean) -> Unit,
    ) {
        val coroutineScope = rememberCoroutineScope()

        // Dismissing by tapping outside or pressing back only clears the flag, so no delete
        // request is sent and viewModel.reason stays set.
        AlertDialog(
            onDismissRequest = { showDialog(false) },
            buttons = {
                Column {
                    Divider(
                        color = AppColors.line,
                        thickness = 0.5.dp
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // weight(1f) on both buttons splits the row equally around the 0.5 dp
                        // divider, and the shared 57 dp height makes that divider match them.
                        val buttonModifier = Modifier
                            .weight(1f)
                            .height(57.dp)
                        // Left button only closes the dialog, the right one also deletes the account
                        Button(
                            onClick = { showDialog(false) },
                            modifier = buttonModifier,
                            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                            shape = RoundedCornerShape(0.dp)
                        ) {
                            Text(text = "再想想")
                        }
                        Divider(
                            modifier = Modifier
                                .width(0.5.dp)
                                .height(57.dp),
                            color = AppColors.line
                        )
                        // viewModel.reason is read at click time, so the request carries the
                        // reason of the row that last opened the dialog.
                        Button(
                            onClick = {
                                showDialog(false)
                                viewModel.deleteAccount(viewModel.reason)
                            },
                            modifier = buttonModifier,
                            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                            shape = RoundedCornerShape(0.dp)
                        ) {
                            Text(text = "确认")
                        }
                    }
                }
            },
            title = {
                Text(
                    text = "真的要注销账号吗？",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            },
            text = {
                Text(
                    text = "账号注销后将不可撤回且不可恢复",
                    fontSize = 13.sp
                )
            },
            shape = RoundedCornerShape(8.dp)
        )
    }

    @Composable
    fun ReasonItem(
        showDialog: (Boolean) -> Unit,
        reason: String,
        index: Int,
        reasons: List<String>
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The reason is written before the flag is raised, so the confirm button never
                    // sees an earlier row's reason.
                    viewModel.reason = reason
                    showDialog(true)
                }
                .padding(horizontal = 15.dp, vertical = 20.dp)
        ) {
            Text(
                text = reason,
                color = AppColors.black
            )
            Image(
                painter = painterResource(id = R.mipmap.enter),
                contentDescription = null
            )
        }
        // With three reasons, indexes 0 and 1 get a divider and index 2 does not, so no line sits
        // under the last row.
        if (index != reasons.size - 1) {
            Divider(
                modifier = Modifier.height(0.5.dp),
                color = AppColors.line
            )
        }
    }
}
