/*
 * Loads the current user's VIP state and purchasable goods into a VipViewModel. It raises
 * loadingEvent, fills the status fields from the user-info request, then on the goods request
 * clears loading, rebuilds goodsList as GoodsItem wrappers and preselects one item. The two
 * requests run one after the other in the calling coroutine, and a failed goods request clears
 * loading through FetchVipDataCallback.
 */
package app.user.observers

import api.VipApi
import com.netease.nim.demo.DemoCache
import com.zentanex.social.api.base.JsonModel
import network.ChannelUtils
import common.UiHelpers

class FetchVipDataJob(
    private val viewModel: VipViewModel
) {
    suspend fun fetch() {
        viewModel.loadingEvent.setValue(true)

        val myId = DemoCache.getUserId()
        // If this response gives no data, the status fields keep their earlier values and the
        // goods request still runs.
        ChannelUtils.handleResponse(VipApi.instance.service.userInfo(myId))?.data?.let { userInfo ->
            viewModel.isVip.set(userInfo.vip == "2")
            viewModel.avatarUrl.set(userInfo.avatar)

            if (viewModel.isVip.get()) {
                viewModel.vipStatusText.set("您正在享受超级VIP专属特权")
                viewModel.vipHintText.set("立即续费获得女神青睐吧~")
                // The end time is formatted as yyyy/MM/dd and is only set for VIP users, so a
                // non-VIP keeps any earlier vipEndText.
                viewModel.vipEndText.set("${UiHelpers.formatSeconds(userInfo.vipendtime, "yyyy/MM/dd")}到期")
            } else {
                viewModel.vipStatusText.set("你还不是超级SVIP")
                viewModel.vipHintText.set("快快开通超级SVIP，进入不一样的世界")
            }
        }

        ChannelUtils.handleResponse(
            VipApi.instance.service.vipGoods(DemoCache.getUserId(), ChannelUtils.get(), "2"),
            onError = FetchVipDataCallback(viewModel)
        )
            ?.data?.let { goodsList ->
                viewModel.loadingEvent.setValue(false)

                // Clearing first stops repeated fetches from appending duplicates.
                viewModel.goodsList.clear()
                goodsList.list?.map { GoodsItem(viewModel, it) }?.let {
                    viewModel.goodsList.addAll(it)
                }

                // Auto-select the item at index 1 if list has more than 2 items,
                // otherwise fall back to the last item.
                val goodsItems = viewModel.goodsList.filterIsInstance<GoodsItem>()
                // With 4 items, index 1 is chosen; with 2, both branches give index 1; with 1,
                // index 0; with none, selectedGoods becomes null.
                viewModel.selectedGoods = when {
                    goodsItems.size > 2 -> goodsItems[1].apply { selected.set(true) }
                    else -> goodsItems.lastOrNull()?.apply { selected.set(true) }
                }
            }
    }

    private class FetchVipDataCallback(private val viewModel: VipViewModel) : (JsonModel<*>) -> Unit {
        override fun invoke(it: JsonModel<*>) {
            // Only clears the loading flag; the error model itself is ignored.
            viewModel.loadingEvent.setValue(false)
        }
    }
}
