/*
 * Shows a scrolling profile setup form with avatar, gender, nickname, birthday and invite code,
 * drawn edge to edge under the system bars. Every edit is handed to SetupProfileViewModel.
 * onCreate sets up the window and status bar, subscribes to the view model's submit, loading and
 * toast streams, and only then sets the Compose content. The form built by ProfileContent reads
 * its values from the view model on each recomposition and sends taps and text edits back through
 * the view model's update, pick and random methods. The view model therefore holds all form state
 * except whether the tip dialog is open. Tapping submit calls submit(), and a later submitSuccess
 * emission closes the activity.
 */
package com.zentanex.social.components.profile.setup

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import com.google.accompanist.insets.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat

import app.user.observers.ActivityObserver
import coil.compose.rememberImagePainter

import com.fentenex.iris.common.components.BaseActivity

import image.resizeImageUrl

import profilesetup.SetupProfileViewModel

import com.gyf.immersionbar.ImmersionBar

import theme.AppColors
import theme.AppTextSizes
import theme.AppTheme
import theme.AppTypography

import ui.thenIf

import widget.noElevation

import com.momovvlove.mm.R

class SetupProfileActivity : BaseActivity() {


    /**
     * The viewModels() delegate creates this lazily on first access and scopes it to this
     * activity, so it outlives configuration changes. The composables reach it through their
     * activity parameter.
     */
    val viewModel: SetupProfileViewModel by viewModels()

    /**
     * Assigned in onCreate after super.onCreate. Because it is lateinit, reading it before that
     * throws.
     */
    private lateinit var immersionBar: ImmersionBar


    override fun onCreate(savedInstanceState: Bundle?) {
        // Gives the window a white background before the base class setup runs and before any
        // Compose content is set.
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this,
            android.R.color.white
        )))
        super.onCreate(savedInstanceState)
        // The status bar is made transparent through ImmersionBar. The configuration call comes
        // before init(), which applies it.
        immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.init()
        // On API 30 and above the decor is told not to fit system windows. Below that, the same
        // edge-to-edge layout is requested with the older layout flags. These are ORed into the
        // existing visibility, so flags already set are kept. Either way content reaches under the
        // status and navigation bars, which is why the form column adds systemBarsPadding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 内容延伸到系统栏下方
            window.setDecorFitsSystemWindows(false)
        } else {
            val decorView = window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // Any submitSuccess emission closes the screen, whatever its value. Like the observers
        // below, it is tied to this activity's lifecycle.
        viewModel.submitSuccess.observe(this) { finish() }

        // Loading state is handed to ActivityObserver, which is constructed with this activity.
        viewModel.loading.observe(this, ActivityObserver(this, 1))
        // Each message the view model emits is shown as a short toast.
        viewModel.toastMessage.observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
        // Content is set only after all observers are registered, and it is wrapped in AppTheme.
        setContent {
            AppTheme {
                SetupProfileInsetsContent(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Tip dialog with a single button. Both that button and an outside dismiss report false. A
     * caller passing a state setter, as ProfileContent does with setShow, therefore hides it
     * either way. This code never passes true to the callback.
     */
    @Composable
    private fun ConfirmDialog(callback: (Boolean) -> Unit) {
        AlertDialog(
            onDismissRequest = { callback(false) },
            buttons = {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // The 14dp bottom padding sits outside the gradient, and the gradient fills
                    // the 113 by 36 dp pill. The button's own background is transparent, so the
                    // gradient shows through.
                    Button(
                        onClick = { callback(false) },
                        modifier = Modifier
                            .padding(bottom = 14.dp)
                            .background(
                                Brush.horizontalGradient(listOf(Color(0xFFFA5C68), Color(0xFFF76DCD))),
                                RoundedCornerShape(27.dp)
                            )
                            .size(113.dp, 36.dp)
                            .clip(RoundedCornerShape(27.dp)),
                        elevation = noElevation(),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(
                            text = "我知道了",
                            color = Color.White
                        )
                    }
                }
            },
            title = {
                Text(
                    text = "温馨提示",
                    style = AppTypography.title
                )
            },
            text = {
                Text(
                    text = "• 充足的时间与耐心:再耗上一年，也\n不一定结交对象~哪怕是月老，也\n得多月老游式寻计呢\n" +
                            "• 发现心仪异性，和她搭上话、瞌上\n眼的时候：通过「随机匹配」「人\n群匹配」搭话＆发动态、点赞\n评论，获取异性的联系方式\n" +
                            "• 吸引注意力的「硬实力」:美丽的相\n貌+付费会员",
                    fontSize = AppTextSizes.caption
                )
            },
            shape = RoundedCornerShape(12.dp)
        )
    }

    /**
     * A light divider across the full width, inset 20dp on each side, placed between form rows.
     * Callers can pass modifiers that are applied before the width and inset.
     */
    @Composable
    private fun ProfileSpacer(modifier: Modifier = Modifier) {
        Divider(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            color = Color(0xFFF9F9F9)
        )

    }

    /**
     * Builds the form from the activity's view model. It takes the activity explicitly and reaches
     * the activity's composables and viewModel through it.
     */
    @Composable
    internal fun ProfileContent(activity: SetupProfileActivity) {
        // Whether the tip dialog is shown. It is only remembered, not saved, so it resets to
        // hidden when the activity is recreated.
        val (show, setShow) = remember { mutableStateOf(false) }

        // The dialog is composed only while show is true. Its button sets show back to false,
        // which removes it on the next recomposition.
        if (show) {
            activity.ConfirmDialog(setShow)
        }

        // systemBarsPadding inside composed resolves the bar insets during composition. This keeps
        // the form clear of the bars that the window now draws under.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState(), reverseScrolling = true)
                .composed { systemBarsPadding() }
        ) {

            // Header: the background image is scaled to the full width, the foreground image is
            // centred over it, and the banner text is pinned 20dp above the bottom edge.
            Box(contentAlignment = Alignment.TopCenter) {
                Image(painter = painterResource(id = R.drawable.profile_bg), contentDescription = null,
                    modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
                Image(painter = painterResource(id = R.drawable.profile_fg), contentDescription = null,
                    modifier = Modifier.align(Alignment.Center))
                Text(
                    text =
                    "为您匹配到1688位通过“真人认证”的异性\n完善资料后即可查看",
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 20.dp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp,
                    style = AppTypography.banner
                )

            }



            // An empty avatarUrl selects the upload placeholder. Otherwise the URL goes through
            // resizeImageUrl with 96, the same number as the 96dp avatar size, and is loaded with
            // Coil's rememberImagePainter. The choice is made again whenever this content
            // recomposes.
            val painter =
                if (activity.viewModel.avatarUrl.isEmpty()) painterResource(id = R.drawable.profile_upload_avatar) else {
                    val url = resizeImageUrl(activity.viewModel.avatarUrl, 96)

                    rememberImagePainter(url)
                }



            // ContentScale.None draws the image at its own size inside the 96dp box, without
            // scaling. Tapping it asks the view model to pick an avatar, passing the activity.
            Image(
                painter = painter, contentDescription = null, modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 20.dp)
                    .size(96.dp)
                    .clickable { activity.viewModel.pickAvatar(activity) },
                contentScale = ContentScale.None
            )


            Text(
                text = "上传本人高清/美颜头像，可优先获得推荐",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 8.dp)
                    .background(Color(0xFFFBF3F5), RoundedCornerShape(15.dp))
                    .padding(horizontal = 15.dp, vertical = 5.dp),
                color = Color(0xFFEF709D),
                fontSize = AppTextSizes.caption
            )

            Row(
                modifier = Modifier
                    .padding(top = 25.dp)
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    text = "选择性别",
                    fontWeight = FontWeight.Bold,
                    style = AppTypography.title
                )

                val chipShape = RoundedCornerShape(20.dp)
                val maleColor = Color(0xFF83A4FF)

                // The 31dp start gap lies outside the chip, while the 36 by 6 dp inner padding
                // falls inside the clipped, clickable area, so the whole pill reacts to taps. The
                // border goes through thenIf with isMale, and the female chip uses !isMale, so the
                // two chips take opposite conditions from one flag.
                Text(
                    text = "男",
                    modifier = Modifier
                        .padding(start = 31.dp)
                        .thenIf(activity.viewModel.isMale) { border(1.dp, maleColor, chipShape) }
                        .background(AppColors.chipBackground, chipShape)
                        .clip(chipShape)
                        .clickable { activity.viewModel.selectGender(true) }
                        .padding(horizontal = 36.dp, vertical = 6.dp),
                    color = maleColor,
                    fontSize = AppTextSizes.body,
                    fontWeight = FontWeight.Medium
                )

                val femaleColor = Color(0xFFFB5B7C)

                Text(
                    text = "女",
                    modifier = Modifier
                        .padding(start = 23.dp)
                        .thenIf(!activity.viewModel.isMale) { border(1.dp, femaleColor, chipShape) }
                        .background(AppColors.chipBackground, chipShape)
                        .clip(chipShape)
                        .clickable {
                            // The female choice is stored first, then the tip dialog is opened.
                            // The male chip opens no dialog.
                            activity.viewModel.selectGender(false)
                            setShow(true)
                        }
                        .padding(horizontal = 36.dp, vertical = 6.dp),
                    color = femaleColor,
                    fontSize = AppTextSizes.body,
                    fontWeight = FontWeight.Medium
                )


            }
            activity.ProfileSpacer()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .height(60.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "您的昵称",
                    fontWeight = FontWeight.Bold,
                    style = AppTypography.title
                )


                // A controlled field: it shows viewModel.nickname and forwards each edit to
                // updateNickname, so the text after typing is whatever the view model stores.
                // weight(1F) gives it the width left between the label and the random-name pill.
                // The decoration box draws only the bare field, with no placeholder.
                BasicTextField(
                    value = activity.viewModel.nickname,
                    onValueChange = { activity.viewModel.updateNickname(it) },
                    modifier = Modifier
                        .padding(start = 47.dp, end = 20.dp)
                        .weight(1F),
                    textStyle = AppTypography.title,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    cursorBrush = SolidColor(AppColors.primary),
                    decorationBox = { innerTextField ->
                        innerTextField.invoke()
                    }
                )
                // Tapping this pill asks the view model for a random nickname. The field above
                // shows the result through viewModel.nickname.
                Row(
                    Modifier
                        .background(Color(0xFFF4F4F4), RoundedCornerShape(14.dp))
                        .clip(RoundedCornerShape(14.dp))
                        .clickable { activity.viewModel.randomNickname() }
                        .padding(horizontal = 8.dp, vertical = 5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.next_msg), contentDescription = null,
                    )

                    Text(
                        text = "换一个",
                        color = Color(0xFFFF8383),
                        fontSize = AppTextSizes.caption
                    )
                }
            }

            activity.ProfileSpacer()
            // clickable comes before the 20dp padding, so the whole row, padding included, is the
            // tap target for pickBirthday. The date shown is read back from viewModel.birthday.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .clickable { activity.viewModel.pickBirthday(activity) }
                    .padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "出生日期",
                    fontWeight = FontWeight.Bold,
                    style = AppTypography.title
                )

                Text(
                    text = activity.viewModel.birthday,
                    fontWeight = FontWeight.Bold,
                    style = AppTypography.title
                )



                Image(
                    painter = painterResource(id = R.mipmap.enter), contentDescription = null,
                )
            }

            activity.ProfileSpacer()

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "邀请码",
                    fontWeight = FontWeight.Bold,
                    style = AppTypography.label
                )

                // Uses the same controlled pattern as the nickname field, backed by inviteCode and
                // updateInviteCode, with the input text style.
                BasicTextField(
                    value = activity.viewModel.inviteCode,
                    onValueChange = { activity.viewModel.updateInviteCode(it) },
                    modifier = Modifier
                        .padding(start = 47.dp, end = 20.dp)
                        .weight(1F),
                    textStyle = AppTypography.input,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    cursorBrush = SolidColor(AppColors.primary),
                    decorationBox = { innerTextField ->
                        innerTextField.invoke()
                    }
                )
            }

            activity.ProfileSpacer()


            Text(
                text = "填写真实资料，可提高自身魅力和匹配度",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 64.dp)
                    .background(Color(0xFFF0F0F0), RoundedCornerShape(12.dp))
                    .padding(horizontal = 17.dp, vertical = 5.dp),
                style = AppTypography.tip
            )

            // Only calls submit(). Closing on success, loading state and toasts all arrive through
            // the observers registered in onCreate. The 38dp side padding sits outside the
            // gradient, so in a 360dp-wide content area the pill is 284dp wide.
            Button(
                onClick = {
                    activity.viewModel.submit()
                },
                modifier = Modifier
                    .padding(top = 24.dp)
                    .padding(horizontal = 38.dp)
                    .fillMaxWidth()
                    .background(
                        Brush.horizontalGradient(listOf(Color(0xFFFA5C68), Color(0xFFF76DCD))),
                        RoundedCornerShape(27.dp)
                    )
                    .clip(RoundedCornerShape(27.dp)),
                elevation = noElevation(),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                contentPadding = PaddingValues(vertical = 16.dp)
            ) {
                Text(
                    text = "完成",
                    color = Color.White
                )
            }
        }
    }


}
