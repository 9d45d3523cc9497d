/*
 * Handles three click actions chosen by kind. Kind 7 puts the typed comment at the head of the
 * comment screen's CommentAdapter and raises the comment counter, without any request. Kind 8
 * sends the feedback text through submitFeedback as a signed form, shows loading meanwhile and
 * closes the screen on code 1. Kind 9 opens the about screen from the settings. Any other kind
 * does nothing.
 */
package click

import adapter.CommentAdapter
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import api.SignedForm
import app.network.AccountManager
import app.network.RetrofitClient
import com.google.gson.Gson
import com.momovvlove.mm.R
import com.zentanex.social.bean.NormalBean
import com.zentanex.social.light.activity.AboutUsActivity
import com.zentanex.social.light.activity.FeedBackActivity
import com.zentanex.social.light.activity.SettingActivity
import com.zentanex.social.light.bean.WhisperBean
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.AppLog
import okhttp3.ResponseBody
import utils.ToastUtils

/**
 * One click listener for several light screens: kind picks the action and target must be that
 * kind's screen. 7: send on the whisper comment screen; 8: commit on the feedback screen; 9: about
 * row of the settings.
 */
class LightClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            7 -> {
                // The comment screen (CommentDetailActivity): the comment goes on top of its list, by
                // the signed-in user; comments are kept on the screen only, like the whispers themselves.
                val activity = target as Activity
                val input = activity.findViewById<EditText>(R.id.comment_input)
                val text = input.text.toString().trim()
                if (text.isEmpty()) {
                    ToastUtils.show(activity, "评论内容不能为空", Toast.LENGTH_SHORT)
                    return
                }
                // The input is cleared only after the text passed the empty check, so a blank
                // attempt leaves the field as typed.
                input.setText("")
                val comments = activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as CommentAdapter
                // Index 0 puts the new comment first, and notifyItemInserted(0) right after lets
                // the list show it without rebinding the others; name and avatar come from the
                // cached account.
                comments.items.add(0, WhisperBean.Whisper().apply {
                    contentText = text
                    upLoadTime = "刚刚"
                    userName = AccountManager.getInstance().getNickname()
                    userIconUrl = AccountManager.getInstance().image
                })
                comments.notifyItemInserted(0)
                val comment = activity.findViewById<TextView>(R.id.comment)
                // The counter label is parsed as a number, so 12 becomes 13; a label that is not a
                // number counts as 0 and becomes 1.
                comment.text = ((comment.text.toString().toIntOrNull() ?: 0) + 1).toString()
                ToastUtils.show(activity, "评论成功", Toast.LENGTH_SHORT)
            }

            8 -> {
                val activity = target as FeedBackActivity
                val text = activity.findViewById<EditText>(R.id.content).text.toString().trim()
                if (text.isEmpty()) {
                    ToastUtils.show(activity, "请输入反馈内容", Toast.LENGTH_SHORT)
                    return
                }
                // images goes as an empty string, so only the text is submitted.
                val form = SignedForm.of("content" to text, "images" to "")
                activity.showLoading()
                RetrofitClient.getInstance().getApiService().submitFeedback(form)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseBody> {
                        override fun onSubscribe(d: Disposable) {}

                        // hideLoading comes first in both onNext and onError, so the loading state
                        // ends whichever way the request ends.
                        override fun onNext(body: ResponseBody) {
                            activity.hideLoading()
                            val reply = body.string()
                            AppLog.log("feedback = $reply")
                            val bean = Gson().fromJson(reply, NormalBean::class.java)
                            // The server's msg is toasted whatever the code; a body that parses to
                            // null shows 提交失败 and keeps the screen open.
                            ToastUtils.show(activity, bean?.msg ?: "提交失败", Toast.LENGTH_SHORT)
                            if (bean != null && bean.code == 1) activity.finish()
                        }

                        // A failed request keeps the screen and the typed text, so the user can
                        // submit again.
                        override fun onError(e: Throwable) {
                            activity.hideLoading()
                            AppLog.logError("feedback error = ${e.message}")
                            ToastUtils.show(activity, "提交失败，请检查网络", Toast.LENGTH_SHORT)
                        }

                        override fun onComplete() {}
                    })
            }

            9 -> {
                val activity = target as SettingActivity
                activity.openActivity(AboutUsActivity::class.java)
            }
        }
    }
}
