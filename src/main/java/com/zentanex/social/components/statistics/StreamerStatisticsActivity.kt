package com.zentanex.social.components.statistics

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.d0_2
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.callback.LiveDataObserver
import com.zentanex.social.common.components.BaseActivity
import d0.l_2
import d0.w_2
import app.ui.e_2
import i0.c1_2
import i0.q_2
import i0.w0_2
import i0.y0_2
import o0.f3_2
import q0.g_2
import r1.n_2
import app.statistics.ActivityRetryLambda
import app.statistics.StreamerStatisticsViewModel
import theme.AppColors
import theme.AppTextSizes
import theme.AppTheme
import widget.TitleBar

class StreamerStatisticsActivity constructor() : BaseActivity() {

    /**
     * The view model is resolved on first access from this activity's own store and default
     * factory. It must not be read before the activity is attached.
     */
    private val viewModel by ViewModelLazy(
        StreamerStatisticsViewModel::class,
        ViewModelStoreProvider(this),
        DefaultViewModelFactoryProvider(this),
    )

    /**
     * This exposes the same view model instance to the static renderContent, which reads every
     * card value from it.
     */
    fun getStatisticsViewModel(): StreamerStatisticsViewModel {
        return viewModel
    }

    // 单个统计卡片：上方为数值，下方为标题
    fun showStatRow(x: i0.x0_2, modifier: b1.g_2, title: String, value: String, titleColor: Long, valueColor: Long, parentComposer: g_2, changed: Int) {
        // dirty holds three change bits per parameter: x at 0xE, modifier 0x70, title 0x380, value
        // 0x1C00, titleColor 0xE000, valueColor 0x70000. A slot the caller already filled is kept,
        // and an empty slot is computed here.
        var dirty = changed
        val composer = parentComposer.i(-139187760)
        if (changed and 0x000E == 0) {
            dirty = dirty or (if (composer.O(x)) 0x0004 else 0x0002)
        }
        if (changed and 0x0070 == 0) {
            dirty = dirty or (if (composer.O(modifier)) 0x0020 else 0x0010)
        }
        if (changed and 0x0380 == 0) {
            dirty = dirty or (if (composer.O(title)) 0x0100 else 0x0080)
        }
        if (changed and 0x1C00 == 0) {
            dirty = dirty or (if (composer.O(value)) 0x0800 else 0x0400)
        }
        if (changed and 0xE000 == 0) {
            dirty = dirty or (if (composer.e(titleColor)) 0x4000 else 0x2000)
        }
        if (changed and 0x70000 == 0) {
            dirty = dirty or (if (composer.e(valueColor)) 0x20000 else 0x10000)
        }
        // Skipping requires every slot to hold its "else" value, which sum to
        // 0x2+0x10+0x80+0x400+0x2000+0x10000 = 0x12492. Bit 0 must also be clear and j() must be
        // true.
        if (dirty and 0x5B6DB != 0x12492 || !composer.j()) {
            val weighted = i0.x0_2.a_2.a(x, c1_2.h(modifier, 88f), 1.0f, false, 2, null)
            // Both background layers use this radius, so change them together.
            val cornerRadius = 12f
            val row = e_2.D(
                x6.a_2.c(f0.d_2.a(weighted, 1f, titleColor, l0.f_2.b(cornerRadius)), valueColor, l0.f_2.b(cornerRadius)),
                0f, 22f, 0f, 13f, 5
            )
            val alignment = b1.a_2.a_3.n
            val arrangement = i0.d_2.h
            composer.w(-1113031299)
            val rowMeasure = q_2.a(arrangement, alignment, composer, 0)
            composer.w(1376089335)
            val compositionLocalDensity = composer.H(d0_2.e_4)
            val compositionLocalLayoutDirection = composer.H(d0_2.i_4)
            val nodeFactory = s1.a_2.a_3.b_4
            val rowContent = n_2.a(row)
            if (composer.l() !is q0.d_2) {
                t6.c_2.o()
            }
            composer.D()
            if (composer.f()) {
                composer.P(nodeFactory)
            } else {
                composer.p()
            }
            composer.E()
            bn.q_2.c(composer, rowMeasure, s1.a_2.a_3.e)
            bn.q_2.c(composer, compositionLocalDensity, s1.a_2.a_3.d_4)
            rowContent.invoke(l_2.a(composer, compositionLocalLayoutDirection, s1.a_2.a_3.f, composer), composer, 0)
            composer.w(2058660585)
            composer.w(276693241)
            val bold = b2.g_2.i
            val valueSize = b7.a_2.r(20)
            // dirty shr 6 moves title's slot (0x380) down to 0xE and titleColor's slot (0xE000)
            // down to 0x380. These are the first and third slots of the text call.
            val shifted = dirty shr 6
            val colorBits = shifted and 0x380
            // The value text is emitted before the title, so it sits above it. dirty shr 9 moves
            // value's slot (0x1C00) down to 0xE.
            f3_2.c(value, null, titleColor, valueSize, null, bold, null, 0L, null, null,
                0L, 0, false, 0, null, null, composer, ((dirty shr 9) and 0xe) or 0xc00 or colorBits, 64, 65490)
            f3_2.c(title, null, titleColor, AppTextSizes.small, null, null, null, 0L, null, null,
                0L, 0, false, 0, null, null, composer, (shifted and 0xe) or colorBits, 64, 65522)
            w_2.a(composer)
        } else {
            composer.G()
        }
        val s_0 = composer.m()
        if (s_0 != null) {
            // The restart sets bit 0 of changed. Under the 0x5B6DB mask that can never equal
            // 0x12492, so a restarted call always runs the body.
            s_0.a { compsr: g_2, _: Int ->
                showStatRow(x, modifier, title, value, titleColor, valueColor, compsr, changed or 0x01)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The window background is set to white before the content below is attached.
        window.setBackgroundDrawable(ColorDrawable(z2.b_2.b(this, android.R.color.white)))
        val statisticsViewModel = getStatisticsViewModel()
        statisticsViewModel.event.f(this, LiveDataObserver(this, 1))

        b.f_2.a(this, null, x6.a_2.g(-985533388, true) { composer: g_2, changed: Int ->
            if (((changed and 0xb) xor 2) != 0 || !composer.j()) {
                @Suppress("UNCHECKED_CAST")
                AppTheme.provide(
                    false,
                    x6.a_2.f(composer, -819895546, true, StreamerStatisticsContent(this)) as Function2<g_2, Int, Unit>,
                    composer,
                    48,
                    1
                )
            } else {
                composer.G()
            }
        }, 1)
    }

    companion object {
        @JvmStatic
        fun renderContent(activity: StreamerStatisticsActivity, parentComposer: g_2, changed: Int) {
            // There is no skip branch, so the whole screen is emitted on every call. changed is
            // only handed to the restart lambda.
            val composer = parentComposer.i(-1838966916)
            composer.w(-1113031299)
            val columnModifier = b1.g_2.a_2.a
            val top = i0.d_2.d
            val start = b1.a_2.a_3.m
            val columnMeasure = q_2.a(top, start, composer, 0)
            composer.w(1376089335)
            val localDensity0 = composer.H(d0_2.e_4)
            val localLayoutDirection0 = composer.H(d0_2.i_4)
            val nodeFactory = s1.a_2.a_3.b_4
            val columnContent = n_2.a(columnModifier)
            if (composer.l() !is q0.d_2) {
                t6.c_2.o()
            }
            composer.D()
            if (composer.f()) {
                composer.P(nodeFactory)
            } else {
                composer.p()
            }
            composer.E()
            val setMeasurePolicy = s1.a_2.a_3.e
            bn.q_2.c(composer, columnMeasure, setMeasurePolicy)
            val setDensity = s1.a_2.a_3.d_4
            bn.q_2.c(composer, localDensity0, setDensity)
            val setLayoutDirection = s1.a_2.a_3.f
            columnContent.invoke(l_2.a(composer, localLayoutDirection0, setLayoutDirection, composer), composer, 0)
            composer.w(2058660585)
            composer.w(276693241)
            TitleBar.show(activity, "我的数据统计", null, composer, 56, 4)

            //收益统计
            val color = t6.c_2.c(4293871945L)
            val color2 = t6.c_2.c(4294570224L)
            val bodyModifier = e_2.B(columnModifier, 3f, 0f, 2)
            val rowSpacing = 9f
            // The first earnings row passes rowSpacing (9) in this position of e_2.D. Every later
            // row passes 7 through bodyModifier2.
            val title = e_2.B(e_2.D(c1_2.g(columnModifier, 0f, 1), 0f, rowSpacing, 0f, 0f, 13), rowSpacing, 0f, 2)
            composer.w(-1989997546)
            val rowArrangement = i0.d_2.b
            val rowAlignment = b1.a_2.a_3.j
            val bodyRowMeasure = w0_2.a(rowArrangement, rowAlignment, composer, 0)
            composer.w(1376089335)
            val bodyDensity = composer.H(d0_2.e_4)
            val bodyLayoutDirection = composer.H(d0_2.i_4)
            val columnMeasure2 = n_2.a(title)
            if (composer.l() !is q0.d_2) {
                t6.c_2.o()
            }
            composer.D()
            if (composer.f()) {
                composer.P(nodeFactory)
            } else {
                composer.p()
            }
            val bodyUpdater = com.google.android.exoplayer2.d_2.b(composer, composer, bodyRowMeasure, setMeasurePolicy,
                composer, bodyDensity, setDensity, composer, bodyLayoutDirection, setLayoutDirection, composer)
            columnMeasure2.invoke(bodyUpdater, composer, 0)
            composer.w(2058660585)
            composer.w(-326682743)
            val rowScope = y0_2.a
            // 2097590 is 0x2001B6, which has the x, modifier and title slots already filled.
            // showStatRow therefore computes change bits only for value and the two colors.
            activity.showStatRow(rowScope, bodyModifier, "今日收益", activity.getStatisticsViewModel().todayIncome.value, color, color2, composer, 2097590)
            activity.showStatRow(rowScope, bodyModifier, "昨日收益", activity.getStatisticsViewModel().yesterdayIncome.value, color, color2, composer, 2097590)
            // Every row block opens with the same four w calls and closes with this N, N, r, N, N
            // run. A new row should copy both halves whole.
            composer.N()
            composer.N()
            composer.r()
            composer.N()
            composer.N()

            // All rows after the first earnings row share bodyModifier2.
            val bodyModifier2 = e_2.B(e_2.D(c1_2.g(columnModifier, 0f, 1), 0f, 7f, 0f, 0f, 13), rowSpacing, 0f, 2)
            composer.w(-1989997546)
            val weekRowMeasure = w0_2.a(rowArrangement, rowAlignment, composer, 0)
            composer.w(1376089335)
            val weekDensity = composer.H(d0_2.e_4)
            val weekLayoutDirection = composer.H(d0_2.i_4)
            val densityMeasure = n_2.a(bodyModifier2)
            if (composer.l() !is q0.d_2) {
                t6.c_2.o()
            }
            composer.D()
            if (composer.f()) {
                composer.P(nodeFactory)
            } else {
                composer.p()
            }
            val weekUpdater = com.google.android.exoplayer2.d_2.b(composer, composer, weekRowMeasure, setMeasurePolicy,
                composer, weekDensity, setDensity, composer, weekLayoutDirection, setLayoutDirection, composer)
            densityMeasure.invoke(weekUpdater, composer, 0)
            composer.w(2058660585)
            composer.w(-326682743)
            activity.showStatRow(rowScope, bodyModifier, "本周收益", activity.getStatisticsViewModel().thisWeekIncome.value, color, color2, composer, 2097590)
            activity.showStatRow(rowScope, bodyModifier, "上周收益", activity.getStatisticsViewModel().lastWeekIncome.value, color, color2, composer, 2097590)
            composer.N()
            composer.N()
            composer.r()
            composer.N()
            composer.N()

            //拨打统计
            val broadcastColor = t6.c_2.c(4293699670L)
            val broadcastColor2 = t6.c_2.c(4294571504L)
            composer.w(-1989997546)
            val outgoingRowMeasure = w0_2.a(rowArrangement, rowAlignment, composer, 0)
            composer.w(1376089335)
            val outgoingDensity = composer.H(d0_2.e_4)
            val outgoingLayoutDirection = composer.H(d0_2.i_4)
            val activity6 = n_2.a(bodyModifier2)
            if (composer.l() !is q0.d_2) {
                t6.c_2.o()
            }
            composer.D()
            if (composer.f()) {
                composer.P(nodeFactory)
            } else {
                composer.p()
            }
            val outgoingUpdater = com.google.android.exoplayer2.d_2.b(composer, composer, outgoingRowMeasure, setMeasurePolicy,
                composer, outgoingDensity, setDensity, composer, outgoingLayoutDirection, setLayoutDirection, composer)
            activity6.invoke(outgoingUpdater, composer, 0)
            composer.w(2058660585)
            composer.w(-326682743)
            // The outgoing and incoming call rows hold three cards each, while the other rows hold
            // two.
            activity.showStatRow(rowScope, bodyModifier, "拨通率", activity.getStatisticsViewModel().outgoingConnectRate.value, broadcastColor, broadcastColor2, composer, 2097590)
            activity.showStatRow(rowScope, bodyModifier, "拨通次数", activity.getStatisticsViewModel().outgoingConnectCount.value, broadcastColor, broadcastColor2, composer, 2097590)
            activity.showStatRow(rowScope, bodyModifier, "拨打总次数", activity.getStatisticsViewModel().outgoingTotalCount.value, broadcastColor, broadcastColor2, composer, 2097590)
            composer.N()
            composer.N()
            composer.r()
            composer.N()
            composer.N()

            //接听统计
            composer.w(-1989997546)
            val incomingRowMeasure = w0_2.a(rowArrangement, rowAlignment, composer, 0)
            composer.w(1376089335)
            val incomingDensity = composer.H(d0_2.e_4)
            val incomingLayoutDirection = composer.H(d0_2.i_4)
            val densityMeasure2 = n_2.a(bodyModifier2)
            if (composer.l() !is q0.d_2) {
                t6.c_2.o()
            }
            composer.D()
            if (composer.f()) {
                composer.P(nodeFactory)
            } else {
                composer.p()
            }
            val incomingUpdater = com.google.android.exoplayer2.d_2.b(composer, composer, incomingRowMeasure, setMeasurePolicy,
                composer, incomingDensity, setDensity, composer, incomingLayoutDirection, setLayoutDirection, composer)
            densityMeasure2.invoke(incomingUpdater, composer, 0)
            composer.w(2058660585)
            composer.w(-326682743)
            activity.showStatRow(rowScope, bodyModifier, "接通率", activity.getStatisticsViewModel().incomingConnectRate.value, broadcastColor, broadcastColor2, composer, 2097590)
            activity.showStatRow(rowScope, bodyModifier, "接通次数", activity.getStatisticsViewModel().incomingConnectCount.value, broadcastColor, broadcastColor2, composer, 2097590)
            activity.showStatRow(rowScope, bodyModifier, "被拨打总次数", activity.getStatisticsViewModel().incomingTotalCount.value, broadcastColor, broadcastColor2, composer, 2097590)
            composer.N()
            composer.N()
            composer.r()
            composer.N()
            composer.N()

            //主播在线与回复
            val anchorColor = t6.c_2.c(4284180722L)
            val anchorColor2 = t6.c_2.c(4293981689L)
            composer.w(-1989997546)
            val anchorRowMeasure = w0_2.a(rowArrangement, rowAlignment, composer, 0)
            composer.w(1376089335)
            val anchorDensity = composer.H(d0_2.e_4)
            val anchorLayoutDirection = composer.H(d0_2.i_4)
            val rowScore6 = n_2.a(bodyModifier2)
            if (composer.l() !is q0.d_2) {
                t6.c_2.o()
            }
            composer.D()
            if (composer.f()) {
                composer.P(nodeFactory)
            } else {
                composer.p()
            }
            val anchorUpdater = com.google.android.exoplayer2.d_2.b(composer, composer, anchorRowMeasure, setMeasurePolicy,
                composer, anchorDensity, setDensity, composer, anchorLayoutDirection, setLayoutDirection, composer)
            rowScore6.invoke(anchorUpdater, composer, 0)
            composer.w(2058660585)
            composer.w(-326682743)
            activity.showStatRow(rowScope, bodyModifier, "当日在线时长", activity.getStatisticsViewModel().todayOnlineDuration.value, anchorColor, anchorColor2, composer, 2097590)
            activity.showStatRow(rowScope, bodyModifier, "今日回复率", activity.getStatisticsViewModel().todayReplyRate.value, anchorColor, anchorColor2, composer, 2097590)
            // The last row ends with w_2.a instead of the closing run the other rows use.
            w_2.a(composer)

            val hintColor = AppColors.hint
            val hintSize = AppTextSizes.small
            f3_2.c("注：请和您的相关负责人确认好各项数据的相关说明和作用。",
                e_2.z(e_2.D(columnModifier, 0f, 5f, 0f, 0f, 13), 12f), hintColor, hintSize, null, null, null, 0L, null, null,
                0L, 0, false, 0, null, null, composer, 54, 64, 65520)
            // This closing run follows the hint text and belongs to the outer column opened at the
            // top.
            composer.N()
            composer.N()
            composer.r()
            composer.N()
            composer.N()
            val endRestartGroup = composer.m()
            if (endRestartGroup != null) {
                // A restart reruns renderContent through ActivityRetryLambda with the same
                // activity and changed value.
                endRestartGroup.a(ActivityRetryLambda(activity, changed))
            }
        }
    }

    /**
     * The factory is read from the activity each time invoke runs, not captured when this object
     * is built.
     */
    class DefaultViewModelFactoryProvider(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
            return activity.defaultViewModelProviderFactory
        }
    }

    /**
     * The store is read from the activity each time invoke runs, so it follows the activity's
     * current store.
     */
    class ViewModelStoreProvider(val activity: ComponentActivity) : Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            return activity.viewModelStore
        }
    }
}
