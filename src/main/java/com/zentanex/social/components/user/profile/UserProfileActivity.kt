/*
 * Reads the user id from the "ID" extra and lazily builds a UserProfileViewModel for it through
 * UserProfileViewModelCreator, then draws everything in Compose from that model's fields and
 * state. onCreate first ties the model's loading and unlock results to the spinner and a toast,
 * then hands the content to InsetsContent. The voice intro's SimpleExoPlayer lives in the
 * activity's player field, shared by toggleVoice, resetAudioPlayer and onDestroy. The two WeChat
 * dialogs show whenever the model's showWechatUnlock or showWechatDialog state is true, and
 * closing a dialog writes back into that state.
 */
package com.zentanex.social.components.user.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import binding.VoiceViewBinding
import com.bumptech.glide.Glide
import com.fentenex.iris.common.components.BaseActivity
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.momovvlove.mm.R
import com.zentanex.social.activity.start.NewDetailsActivity
import userprofile.UserProfileViewModel
import util.MessageToast

/**
 * Another user's profile (Compose): pictures that page by themselves, name, gender, level, what
 * they tell about themselves, tags, the voice intro, follow, and their WeChat id behind the unlock
 * dialog, and the way to the details screen. The user id comes in the extra "ID".
 */
class UserProfileActivity : BaseActivity() {
    object Launcher {
        @JvmStatic
        fun start(context: Context, id: String) {
            context.startActivity(Intent(context, UserProfileActivity::class.java).putExtra("ID", id))
        }
    }

    /**
     * The model is created on first access to model, in the store ViewModelStoreGetter gives for
     * this activity; the factory ignores modelClass and builds the model for the "ID" extra, or
     * for "" when the extra is absent.
     */
    private val model: UserProfileViewModel by ViewModelLazy(UserProfileViewModel::class, ViewModelStoreGetter(this), {
        object : ViewModelProvider.Factory {
            /**
             * The unchecked cast holds because the lazy above asks this factory only for
             * UserProfileViewModel.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = UserProfileViewModelCreator(intent.getStringExtra("ID").orEmpty()) as T
        }
    })

    /** The voice intro's player while it plays. */
    var player: SimpleExoPlayer? = null

    /**
     * Lets helpers that hold only the activity reach the model; ViewWechatAction calls it on each
     * tap.
     */
    fun getViewModel(): UserProfileViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // true shows the loading view; false or null hides it.
        model.loading.observe(this) { if (it == true) showLoading() else hideLoading() }
        // Any value emitted on unlockSuccess shows the toast.
        model.unlockSuccess.observe(this) { MessageToast.showMessage("解锁成功") }
        // The screen is whatever composable InsetsContent builds for this activity, invoked right
        // away.
        setContent { InsetsContent(this)() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the voice player if it is still playing when the screen goes away.
        player?.release()
    }

    /** Plays the voice intro, or stops it when it plays. */
    private fun toggleVoice(holder: VoiceViewBinding) {
        // A tap while a player exists stops it; resetAudioPlayer also sets player back to null, so
        // the next tap builds a fresh player.
        if (player != null) return resetAudioPlayer(this, holder)
        // Each play builds a new player for model.voiceFile; playWhenReady makes it start as soon
        // as prepare has buffered enough.
        player = SimpleExoPlayer.Builder(this).build().also {
            it.addListener(VoicePlayerListener(holder, this))
            it.setMediaItem(MediaItem.fromUri(model.voiceFile))
            it.prepare()
            it.playWhenReady = true
        }
    }

    /**
     * The accompanist pager APIs used below are experimental and need this opt-in.
     */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun showProfileScreen() {
        val vm = model
        Column(Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState())) {
            Box {
                // One page per background image; with no images the pager has no pages.
                val pagerState = rememberPagerState(pageCount = vm.backgroundImages.size)
                HorizontalPager(pagerState, Modifier.fillMaxWidth().height(360.dp).background(Color(0xFFDDDDDD))) { page ->
                    val url = vm.backgroundImages[page]
                    // The factory makes the ImageView once; the update block loads the page's URL
                    // with Glide, cropped to fill the 360dp strip.
                    AndroidView({ ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } }, Modifier.fillMaxSize()) {
                        Glide.with(it).load(url).into(it)
                    }
                }
                // Keyed on the image count, so the auto-scroll coroutine restarts when the count
                // changes and is cancelled when the box leaves the screen.
                LaunchedEffect(vm.backgroundImages.size) { launchAutoScroll(this, pagerState) }
                // Drawn inside the Box after the pager, so the back text sits over the top-left of
                // the pictures.
                Text("返回", Modifier.padding(16.dp).clickable { FinishAction(this@UserProfileActivity)() }, Color.White)
            }
            Column(Modifier.padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(vm.nickname, fontSize = 20.sp, color = Color.Black)
                    Spacer(Modifier.width(8.dp))
                    // Blue chip for a male user, pink for anyone else.
                    Row(Modifier.background(if (vm.isMale) Color(0xFF6FA8F7) else Color(0xFFF769B8), RoundedCornerShape(8.dp))
                        .padding(horizontal = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                        // Male users get the text "男" through GenderTextContent; others get
                        // FemaleGenderContent.
                        if (vm.isMale) GenderTextContent(this@UserProfileActivity, "男")() else FemaleGenderContent(this@UserProfileActivity)()
                    }
                    // Only an onlineStatus of exactly 1 shows the online mark.
                    if (vm.onlineStatus == 1) Text("  在线", color = Color(0xFF14805E))
                    if (vm.isVip) Text("  VIP", color = Color(0xFFEF709D))
                    Text("  Lv" + vm.level, color = Color(0xFF666666))
                }
                // The info items come first, then the tags, wrapping onto new lines with 8dp gaps.
                FlowRow(Modifier.padding(top = 12.dp), mainAxisSpacing = 8.dp, crossAxisSpacing = 8.dp) {
                    (vm.infoItems + vm.labels).forEach { Chip(it) }
                }
                // An empty bio shows the placeholder sentence instead.
                Text(vm.bio.ifEmpty { "这个人很懒，什么都没写~" }, Modifier.padding(top = 12.dp), Color(0xFF333333))
                // The voice view appears only with a non-empty file, so toggleVoice never gets an
                // empty URI from here.
                if (vm.voiceFile.isNotEmpty()) {
                    // The factory runs once, so the duration text and the click handler are set
                    // only when the view is first built.
                    AndroidView({ context ->
                        VoiceViewBinding.inflate(layoutInflater).also { holder ->
                            holder.duration.text = vm.voiceDuration
                            holder.playButton.setOnClickListener { toggleVoice(holder) }
                        }.root
                    }, Modifier.padding(top = 12.dp))
                }
                Row(Modifier.padding(top = 24.dp).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    // The follow button shows only for another user; its label follows
                    // isFollowing, and toggleFollow flips it.
                    if (vm.isOtherUser) Button(if (vm.isFollowing) "已关注" else "关注") { vm.toggleFollow() }
                    // Launches ViewWechatCoroutine in the model's scope.
                    Button("查看微信") { ViewWechatAction(this@UserProfileActivity)() }
                    // The details screen: photos, videos, gifts, the gift wall, chat and the video call.
                    Button("更多资料") {
                        // Passes the same id on, under the details screen's own key
                        // "DetailsActivity_detailId".
                        startActivity(Intent(this@UserProfileActivity, NewDetailsActivity::class.java)
                            .putExtra("DetailsActivity_detailId", intent.getStringExtra("ID")))
                    }
                }
            }
        }
        // Reading showWechatUnlock here makes the screen recompose and show or drop the dialog
        // whenever that state changes.
        if (vm.showWechatUnlock.value) {
            // Dismissing the dialog hands its value to showWechatUnlock.
            Dialog(DialogDismissCallback { vm.showWechatUnlock.value = it }) {
                DialogLayoutContent({
                    Text("解锁TA的微信", Modifier.padding(top = 16.dp), fontSize = 18.sp)
                    // The price and the free-after-minutes note show only when isWechatViewed is
                    // true; otherwise the dialog holds just the title and spacer.
                    if (vm.isWechatViewed.value) {
                        Text("与TA视频通话满${vm.wechatVideoMinute}分钟可免费查看（已通话${vm.userMinute}分钟）",
                            Modifier.padding(16.dp), Color(0xFF666666))
                        // With wechatPrice 50 the button reads "50金币解锁"; tapping closes the dialog
                        // before unlockWechat runs, and success arrives later through
                        // unlockSuccess.
                        Button("${vm.wechatPrice}金币解锁") {
                            vm.showWechatUnlock.value = false
                            vm.unlockWechat()
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                }, { Text("微信", color = Color.White) })()
            }
        }
        // The second dialog shows the WeChat id itself while showWechatDialog is true.
        if (vm.showWechatDialog.value) {
            Dialog(DialogDismissCallback { vm.showWechatDialog.value = it }) {
                DialogLayoutContent({
                    Text("TA的微信号", Modifier.padding(top = 16.dp), Color(0xFF666666))
                    Text(vm.wechat, Modifier.padding(16.dp), fontSize = 20.sp)
                    // Copies the id as plain text labelled "wechat", then confirms with a toast.
                    Button("复制") {
                        (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("wechat", vm.wechat))
                        MessageToast.showMessage("已复制")
                    }
                    Spacer(Modifier.height(16.dp))
                }, { Text("微信", color = Color.White) })()
            }
        }
    }

    /**
     * The grey rounded tag used for every info item and label.
     */
    @Composable
    private fun Chip(text: String) {
        Text(text, Modifier.background(Color(0xFFF2F2F2), RoundedCornerShape(12.dp)).padding(horizontal = 10.dp, vertical = 4.dp),
            Color(0xFF666666), fontSize = 12.sp)
    }

    /**
     * The green pill used for every action here; clickable comes before padding, so the whole
     * padded pill takes the tap.
     */
    @Composable
    private fun Button(text: String, onClick: () -> Unit) {
        Text(text, Modifier.background(Color(0xFF14805E), RoundedCornerShape(20.dp)).clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 10.dp), Color.White, fontSize = 16.sp)
    }

    /**
     * These helpers take the activity as a parameter.
     */
    companion object {
        /** The small white text of the gender chip. */
        @JvmStatic
        @Composable
        fun showGenderText(activity: UserProfileActivity, text: String) {
            // White 12sp text, to sit on the blue or pink gender chip.
            Text(text, color = Color.White, fontSize = 12.sp)
        }

        /** Back to the voice intro's idle look, with its player gone. */
        @JvmStatic
        fun resetAudioPlayer(activity: UserProfileActivity, holder: VoiceViewBinding) {
            // Release first, then null, so toggleVoice's null check sees the voice as idle on the
            // next tap.
            activity.player?.release()
            activity.player = null
            // Puts back the play icon and stops the wave animation.
            holder.playButton.setImageResource(R.drawable.voice)
            holder.waveView.cancelAnimation()
        }
    }
}
