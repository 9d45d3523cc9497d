/*
 * Holds the data-binding observables filled by FetchVipDataJob; loadingEvent signals request
 * progress and selectedGoods tracks the preselected GoodsItem.
 */
package app.user.observers

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import binding.ItemBinder
import livedata.LiveEvent

class VipViewModel : ViewModel() {
    val avatarUrl = ObservableField<String>()
    val vipStatusText = ObservableField<String>()
    val vipHintText = ObservableField<String>()
    val vipEndText = ObservableField<String>()
    val isVip = ObservableBoolean()
    /**
     * Holds GoodsItem entries, typed Any to match goodsItemBinder's ItemBinder<Any>.
     */
    var goodsList = ObservableArrayList<Any>()
    var goodsItemBinder: ItemBinder<Any> = GoodsItemBinder.INSTANCE
    val loadingEvent = LiveEvent<Boolean>()

    /**
     * FetchVipDataJob sets this together with that item's selected flag; it is null when the goods
     * list is empty.
     */
    var selectedGoods: GoodsItem? = null
}
