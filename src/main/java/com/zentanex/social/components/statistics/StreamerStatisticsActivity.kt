/*
 * Shows a streamer's statistics screen: a title bar, five rows of colored cards, and a closing
 * note. onCreate sets the window background, observes the view model's loading flag, and then sets
 * the Compose content through StreamerStatisticsContent. That content calls renderContent, which
 * builds each card with showStatRow from values read out of the lazily created view model.
 */
package com.zentanex.social.components.statistics

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.callback.LiveDataObserver
import com.fentenex.iris.common.components.BaseActivity
import app.statistics.StreamerStatisticsViewModel
import theme.AppColors
import theme.AppTextSizes
import theme.AppTheme
import widget.TitleBar

class StreamerStatisticsActivity constructor() : BaseActivity() {

    /**
     * Created on first access and kept in this activity's ViewModelStore, so the same instance
     * survives configuration changes; the two provider objects are invoked only at that moment.
     */
    private val viewModel by ViewModelLazy(
        StreamerStatisticsViewModel::class,
        ViewModelStoreProvider(this),
        DefaultViewModelFactoryProvider(this),
    )

    /**
     * Public so that the companion's renderContent, which only holds the activity reference, can
     * reach the private view model.
     */
    fun getStatisticsViewModel(): StreamerStatisticsViewModel {
        return viewModel
    }

    // 单个统计卡片：上方为数值，下方为标题
    @Composable
    fun showStatRow(x: RowScope, modifier: Modifier, title: String, value: String, titleColor: Color, valueColor: Color) {
        // weight needs RowScope, hence with(x). Equal weights split the row evenly, so two-card
        // rows give halves and three-card rows give thirds, each card 88dp tall.
        val weighted = with(x) { modifier.height(88.dp).weight(1f) }
        val cornerRadius = 12.dp
        // titleColor draws the border and both texts, while valueColor only fills the background.
        // Padding comes last, so it insets the texts and leaves 88 - 22 - 13 = 53dp in which
        // SpaceBetween puts the value at the top and the title at the bottom.
        val row = weighted
            .border(1.dp, titleColor, RoundedCornerShape(cornerRadius))
            .background(valueColor, RoundedCornerShape(cornerRadius))
            .padding(top = 22.dp, bottom = 13.dp)
        Column(row, Arrangement.SpaceBetween, Alignment.CenterHorizontally) {
            // The value text is emitted before the title, so it sits above it.
            Text(value, color = titleColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(title, color = titleColor, fontSize = AppTextSizes.small)
        }
    }

    /** Shows the loading dialog while the statistics load and hides it once they are in. */
    fun onStateChanged(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Gives the window a white background beneath the Compose content.
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, android.R.color.white)))
        val statisticsViewModel = getStatisticsViewModel()
        // Uses the activity as lifecycle owner, so updates arrive only while it is active and stop
        // once it is destroyed.
        statisticsViewModel.loading.observe(this, LiveDataObserver(this, 1))

        // Because the wrapper has a composable invoke, setContent can call it as content() inside
        // AppTheme.
        val content = StreamerStatisticsContent(this)
        setContent {
            AppTheme {
                content()
            }
        }
    }

    companion object {
        /**
         * Takes the activity as a parameter because companion code has no instance; each card
         * reads its figure from the view model's value during composition.
         */
        @Composable
        @JvmStatic
        fun renderContent(activity: StreamerStatisticsActivity) {
            Column {
                TitleBar(activity, "我的数据统计")

                //收益统计
                val color = Color(0xFFEF4949)
                // The earnings cards pair a red accent for border and text with a pale fill, and
                // each later group keeps the same accent-and-fill pattern.
                val color2 = Color(0xFFF9F0F0)
                // Each card adds 3dp on both sides, so neighbouring cards sit 6dp apart and the
                // outer cards sit 9 + 3 = 12dp from the screen edge.
                val bodyModifier = Modifier.padding(horizontal = 3.dp)
                val rowSpacing = 9.dp
                // The first earnings row is spaced rowSpacing (9) from the title bar. Every later
                // row is spaced 7 through bodyModifier2.
                val title = Modifier.fillMaxWidth().padding(top = rowSpacing).padding(horizontal = rowSpacing)
                Row(title) {
                    activity.showStatRow(this, bodyModifier, "今日收益", activity.getStatisticsViewModel().todayMoney.value, color, color2)
                    activity.showStatRow(this, bodyModifier, "昨日收益", activity.getStatisticsViewModel().yesterdayMoney.value, color, color2)
                }

                val bodyModifier2 = Modifier.fillMaxWidth().padding(top = 7.dp).padding(horizontal = rowSpacing)
                Row(bodyModifier2) {
                    activity.showStatRow(this, bodyModifier, "本周收益", activity.getStatisticsViewModel().weekMoney.value, color, color2)
                    activity.showStatRow(this, bodyModifier, "上周收益", activity.getStatisticsViewModel().lastWeekMoney.value, color, color2)
                }

                //拨打统计
                val broadcastColor = Color(0xFFECA856)
                // The placed-call and received-call rows share this amber pair and hold three
                // cards each.
                val broadcastColor2 = Color(0xFFF9F5F0)
                Row(bodyModifier2) {
                    activity.showStatRow(this, bodyModifier, "拨通率", activity.getStatisticsViewModel().successRate.value, broadcastColor, broadcastColor2)
                    activity.showStatRow(this, bodyModifier, "拨通次数", activity.getStatisticsViewModel().successCount.value, broadcastColor, broadcastColor2)
                    activity.showStatRow(this, bodyModifier, "拨打总次数", activity.getStatisticsViewModel().faqiCount.value, broadcastColor, broadcastColor2)
                }

                //接听统计
                Row(bodyModifier2) {
                    activity.showStatRow(this, bodyModifier, "接通率", activity.getStatisticsViewModel().jietongRate.value, broadcastColor, broadcastColor2)
                    activity.showStatRow(this, bodyModifier, "接通次数", activity.getStatisticsViewModel().jietongCg.value, broadcastColor, broadcastColor2)
                    activity.showStatRow(this, bodyModifier, "被拨打总次数", activity.getStatisticsViewModel().jietong.value, broadcastColor, broadcastColor2)
                }

                //主播在线与回复
                val anchorColor = Color(0xFF5B68F2)
                val anchorColor2 = Color(0xFFF0F5F9)
                Row(bodyModifier2) {
                    activity.showStatRow(this, bodyModifier, "当日在线时长", activity.getStatisticsViewModel().userDuration.value, anchorColor, anchorColor2)
                    activity.showStatRow(this, bodyModifier, "今日回复率", activity.getStatisticsViewModel().todayReplyRate.value, anchorColor, anchorColor2)
                }

                val hintColor = AppColors.hint
                val hintSize = AppTextSizes.small
                // Padding applies in order, so 5 then 12 gives 17dp above the note and 12dp on the
                // other sides.
                Text("注：请和您的相关负责人确认好各项数据的相关说明和作用。",
                    Modifier.padding(top = 5.dp).padding(12.dp), hintColor, hintSize)
            }
        }
    }

    /**
     * Passed to ViewModelLazy as a function, so the factory is fetched only when the view model is
     * first created.
     */
    class DefaultViewModelFactoryProvider(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
            return activity.defaultViewModelProviderFactory
        }
    }

    /**
     * Supplies the store that owns the view model, which ties its lifetime to this activity.
     */
    class ViewModelStoreProvider(val activity: ComponentActivity) : Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            return activity.viewModelStore
        }
    }
}
