/*
 * Backs the user grid and the banner strip. refresh runs once when the view model is created: it
 * sets the loading flag, puts pagination back on page 0, and then, in viewModelScope, clears the
 * items and requests one page of GoodLooking users. Each user is wrapped in a FateItemViewModel
 * with its index and the shared goodLookingClick event. The loading flag is then cleared, and only
 * after that are the banners requested and published through banners.
 */
package app.fate

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.UiHelpers
import com.netease.nim.demo.DemoCache
import com.zentanex.social.bean.BannerDto
import com.zentanex.social.bean.GoodLooking
import event.ObservableEvent
import kotlinx.coroutines.launch
import listing.EmptyState
import listing.Pagination
import listing.SpanSizeProvider
import app.network.RetrofitClient
import api.SignedForm
import response.toJsonModel
import state.NoDataEmptyState

class FateViewModel : ViewModel() {
    /**
     * Width of one item in two columns: if UiHelpers.screenWidth() is 1080 and UiHelpers.dp(30) is 90, each item is 495.
     */
    val itemWidth = ((UiHelpers.screenWidth() - UiHelpers.dp(30)) / 2.0f).toInt()
    val banners = ObservableEvent<BannerDto>()
    val goodLookingClick = ObservableEvent<GoodLooking>()

    /**
     * Set to true before the coroutine starts, so bound views show loading straight away.
     */
    var loadingState = ObservableBoolean()
    /**
     * Exposed as a plain field with no getter or setter.
     */
    @JvmField
    var items: ObservableArrayList<Any> = ObservableArrayList()
    var emptyState: EmptyState<Any> = NoDataEmptyState
    val spanSizeLookup: SpanSizeProvider =
        SpanSizeLookup(this)
    private val pagination = Pagination(100)

    init {
        refresh()
    }


    fun refresh() {
        loadingState.set(true)
        // The page is set to 0 before reset(), and that is the page value sent.
        pagination.page = 0
        pagination.reset()
        viewModelScope.launch {
            // Old items are removed before the request, so the list stays empty while it loads.
            items.clear()
            val result = RetrofitClient.getInstance().apiService
                .getGoodLooking(
                    SignedForm.of("user_id" to DemoCache.getUserId(), "page" to pagination.page.toString(), "size" to pagination.pageSize.toString())
                )
                .toJsonModel<List<GoodLooking>>()
            // A null result or null data leaves the list empty, yet loading is still cleared
            // below.
            result?.data?.apply {
                items.addAll( mapIndexed { index, it -> FateItemViewModel(it, index, goodLookingClick) })
            }
            loadingState.set(false)
            // Banners are requested only after the user list, and null data publishes nothing.
            RetrofitClient.getInstance().apiService
                .getBanners(SignedForm.of("user_id" to DemoCache.getUserId()))
                .toJsonModel<List<BannerDto>>()
                ?.data?.let { banners.update(it) }
        }
    }


}
