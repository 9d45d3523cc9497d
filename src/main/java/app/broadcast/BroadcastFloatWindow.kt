/*
 * Draws the home broadcast banner in Compose and shows it in an EasyFloat overlay window pinned
 * near the top of the screen. showFloatWindow checks the overlay permission. When it is granted,
 * showPermissionFloatWindow builds the window from inc_overlay and hands it a BroadcastInvokeView.
 * That view sets showContent as the content, and showContent fades showBroadcast in and out as the
 * activity's BroadcastContent turns visible or hidden. Every member lives in the companion object,
 * so permissionDialog, floatPermissionDeclined and instance are shared by all callers. A tap on
 * the banner goes to handleTapRoomBroadcast.
 */
package app.broadcast

import android.app.Activity
import android.view.Gravity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.clickable
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.content.BroadcastContent
import app.image.RemoteImage
import app.network.AccountManager
import common.AppContextHolder
import app.ui.UiUtils
import app.ui.ConfirmDialogClickListener
import app.ui.DismissDialogClickListener
import com.lzf.easyfloat.EasyFloat
import flow.Symbol
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.permission.PermissionUtils
import com.lzf.easyfloat.utils.LifecycleUtils
import com.momovvlove.mm.R
import com.zentanex.social.bean.HomeBroadcast
import theme.AppColors
import theme.AppTypography as AppTextStyles
import common.UiHelpers

/**
 * Has no members of its own; callers use the companion's functions, and instance only hands out
 * one object of this class.
 */
class BroadcastFloatWindow {
    companion object {
        /**
         * The dialog from the latest showFloatWindow call that lacked permission; each such call
         * replaces it.
         */
        var permissionDialog: AlertDialog? = null

        // 浮窗授权
        var floatPermissionDeclined = false

        /**
         * The getter creates the object on the first read and returns that same object afterwards;
         * assigning null makes the next read create a new one.
         */
        var instance: BroadcastFloatWindow? = null
            get() {
                if (field == null) field = BroadcastFloatWindow()
                return field
            }

        val NONE = Symbol("NONE")
        val PENDING = Symbol("PENDING")

        /**
         * Lower-case hex digits, where each index is the digit's value: index 10 is 'a' and index
         * 15 is 'f'.
         */
        val HEX_DIGITS =
            charArrayOf(
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f',
            )

        /**
         * Tries the three digit ranges in turn by subtracting character codes. For 'b' (0x62):
         * 0x62 - 0x30 = 50 misses 0..9, then 0x62 - 0x61 + 10 = 11 hits. For 'B' (0x42) only the
         * third step lands in range, also giving 11. Any other character, such as 'g', throws.
         */
        fun Char.hexDigitValue(): Int {
            val digitChar = code
            var result = digitChar - 0x30 // '0'..'9'
            if (result in 0..9) return result
            result = digitChar - 0x61 + 10 // 'a'..'f'
            if (result in 10..15) return result
            result = digitChar - 0x41 + 10 // 'A'..'F'
            if (result in 10..15) return result
            throw IllegalArgumentException("Unexpected hex digit: $this")
        }

        /**
         * The type string picks the wording and the right-hand image. A type that does not parse
         * as a number falls back to 0, and so does any number outside 1..5; either way the text is
         * empty and no end image is drawn.
         */
        @Composable
        fun showBroadcast(activity: FragmentActivity, msg: HomeBroadcast) {
            Box(modifier = Modifier.fillMaxWidth()) {
                var type = 0
                val t = msg.type.toIntOrNull()
                if (t != null) {
                    type = t
                }
                // Taps do nothing when no user is signed in or when the type is 4, so an anchor
                // coming online is never tappable.
                Box(
                    modifier = Modifier.padding(start = 12.dp).fillMaxWidth().clickable(
                        AccountManager.getInstance().isLoggedIn() && type != 4
                    ) {
                        handleTapRoomBroadcast(msg, activity)
                    }
                ) {
                    // The first padding keeps the gradient clear of the avatar's edge, and the
                    // padding after background insets the text inside it. Because the gradient
                    // ends at an infinite x, it fades from translucent black to clear across the
                    // row's width.
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 21.dp, end = 21.dp)
                            .height(32.dp)
                            .background(
                                brush = Brush.linearGradient(
                                    colors = listOf(
                                        Color(0xCC000000),
                                        Color(0xCC000000),
                                        Color(0),
                                    ),
                                    start = Offset(0f, 0f),
                                    end = Offset(Float.POSITIVE_INFINITY, 0f)
                                )
                            )
                            .padding(start = 29.dp, end = 40.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Wording by type: 1 is a gift from one user to another, 2 is a diamond
                        // recharge, 3 is a recharge amount with no unit, 4 is an anchor coming
                        // online, and 5 is an SVIP coming online. User names are cut by ellipsize,
                        // but gift names and amounts are not.
                        Text(text = buildAnnotatedString {
                                val white = AppColors.white
                                when (type) {
                                        1 -> {
                                                withStyle(style = SpanStyle(color = white)) {
                                                    append(msg.sourcename.ellipsize())
                                                }
                                                append("送给")
                                                withStyle(style = SpanStyle(color = white)) {
                                                    append(msg.dstname.ellipsize())
                                                }
                                                append("一个")
                                                withStyle(style = SpanStyle(color = white)) {
                                                    append(msg.giftname)
                                                }
                                        }
                                        2 -> {
                                            withStyle(style = SpanStyle(color = white)) {
                                                append(msg.sourcename.ellipsize())
                                            }
                                            append("充值了 ")
                                            withStyle(style = SpanStyle(color = white)) {
                                                append(msg.num)
                                            }
                                            append(" 钻石")
                                        }
                                        3 -> {
                                            withStyle(style = SpanStyle(color = white)) {
                                                append(msg.sourcename.ellipsize())
                                            }
                                            append("充值了 ")
                                            withStyle(style = SpanStyle(color = white)) {
                                                append(msg.num)
                                            }
                                        }
                                        4 -> {
                                            append("主播 ")
                                            withStyle(style = SpanStyle(color = white)) {
                                                append(msg.sourcename.ellipsize())
                                            }
                                            append(" 上线了")
                                        }
                                        5 -> {
                                            append("超级SVIP ")
                                            withStyle(style = SpanStyle(color = white)) {
                                                append(msg.sourcename.ellipsize())
                                            }
                                            append(" 上线了")
                                        }
                                    }
                        }, style = AppTextStyles.broadcast)
                    }
                    // Drawn after the Row, so the 42dp round avatar sits over the start of the
                    // gradient strip.
                    RemoteImage(
                        UiUtils.cropDp(msg.avatar, 42),
                        Modifier.align(Alignment.CenterStart).size(42.dp),
                        22.dp
                    )
                    val giftModifier = Modifier.align(Alignment.CenterEnd).size(47.dp)
                    // The 47dp end image follows the same types as the text. Type 1 shows the
                    // gift's own picture, while types 3 and 5 share float_svip.
                    when(type) {
                        1 -> RemoteImage(
                            UiUtils.cropDp(msg.gifturl, 47),
                            giftModifier,
                            placeholder = 0
                        )
                        4 -> Image(
                            modifier = giftModifier,
                            painter = painterResource(R.drawable.float_goddess),
                            contentDescription = null
                        )
                        5 -> Image(
                            modifier = giftModifier,
                            painter = painterResource(R.drawable.float_svip),
                            contentDescription = null
                        )
                        2 -> Image(
                            modifier = giftModifier,
                            painter = painterResource(R.drawable.float_diamonds),
                            contentDescription = null
                        )
                        3 -> Image(
                            modifier = giftModifier,
                            painter = painterResource(R.drawable.float_svip),
                            contentDescription = null
                        )
                    }
                }
            }
        }

        /**
         * isVisible() is read on every recomposition, so a change in BroadcastContent that
         * triggers recomposition animates the banner in or out.
         */
        @OptIn(ExperimentalAnimationApi::class)
        @Composable
        fun showContent(activity: FragmentActivity, content: BroadcastContent) {
            AnimatedVisibility(content.isVisible()) {
                showBroadcast(activity, content.broadcast)
            }
        }

        /**
         * Keeps up to maxLen characters and marks a cut with "...". With the default of 10,
         * "abcdefghijkl" becomes "abcdefghij...", a 10-character name stays whole, and null
         * becomes "".
         */
        fun String?.ellipsize(maxLen: Int = 10): String =
            if ((this?.length ?: 0) > maxLen) this?.take(maxLen) + "..." else this ?: ""

        /**
         * 显示浮窗
         */
        fun showFloatWindow(activity: FragmentActivity): Boolean {
            // When the check on activity returns false, a dialog appears only while
            // floatPermissionDeclined is false. The result is that flag, not whether a window was
            // shown.
            if (!PermissionUtils.checkPermission(activity)) {
                // 手动授权权限
                if (!floatPermissionDeclined) {
                    // The positive button hands the activity to ConfirmDialogClickListener, and
                    // the negative one only dismisses the dialog. The dialog is kept in
                    // permissionDialog.
                    permissionDialog = AlertDialog.Builder(activity).setMessage("使用浮窗功能，需要您授权悬浮窗权限。").setPositiveButton("去开启", ConfirmDialogClickListener(activity)).setNegativeButton("取消", DismissDialogClickListener.INSTANCE).create()
                    permissionDialog?.show()
                }
            } else {
                // Only this branch creates a window; floatPermissionDeclined is left unchanged
                // here.
                showPermissionFloatWindow(activity)
            }
            return floatPermissionDeclined
        }

        /**
         * For the builder's context it uses the application-wide context if that is an Activity.
         * Otherwise it uses the top activity tracked by LifecycleUtils, and falls back to the
         * application context when there is none.
         */
        private fun showPermissionFloatWindow(activity: FragmentActivity) {
            val appContext = AppContextHolder.get()
            val builder = if (appContext is Activity) {
                EasyFloat.Builder(appContext)
            } else {
                EasyFloat.Builder((LifecycleUtils.topActivity?.get() as Activity?) ?: appContext)
            }
            builder.config.layoutId = R.layout.inc_overlay
            builder.config.invokeView = BroadcastInvokeView(activity)
            // Puts the window 38dp below the top edge, centred by the TOP gravity set next.
            val offsetY = UiHelpers.dp(38)
            builder.config.gravity = Gravity.TOP
            builder.config.offsetPair = Pair(0, offsetY)
            builder.config.showPattern = ShowPattern.ONLY_FOREGROUND
            // Branches are tried in order: missing layout, CURRENT_ACTIVITY pattern, the check on
            // builder.activity, then an Activity context to request with.
            if (builder.config.layoutId == null && builder.config.layoutView == null) {
                // layoutId is set to inc_overlay just above, so this failure branch is not reached
                // with the configuration this method builds.
                builder.callbackCreateFailed("No layout exception. You need to set up the layout file.")
            } else if (builder.config.showPattern == ShowPattern.CURRENT_ACTIVITY) {
                // showPattern is set to ONLY_FOREGROUND above, so the method goes on to the
                // permission check instead of this branch.
                builder.createFloat()
            } else if (PermissionUtils.checkPermission(builder.activity)) {
                // Permission is checked again against the builder's own context, which may differ
                // from the activity passed in.
                builder.createFloat()
            } else {
                val builderContext = builder.activity
                if (builderContext is Activity) {
                    // The builder is passed as the permission request's callback.
                    PermissionUtils.requestPermission(builderContext, builder)
                } else {
                    // Reached when the chosen context is not an Activity, which can happen with
                    // the application-context fallback; the window is then not created.
                    builder.callbackCreateFailed("Context exception. Request Permission need to pass in a activity context.")
                }
            }
        }
    }
}
