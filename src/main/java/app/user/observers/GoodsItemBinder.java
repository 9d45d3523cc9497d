package app.user.observers;

import binding.ItemBinder;
import com.momovvlove.mm.R;

/** The VIP goods list's item binder (VipViewModel): each goods item is drawn by item_vip_goods. */
public final class GoodsItemBinder {
    public static final ItemBinder<Object> INSTANCE = (position, item) -> R.layout.item_vip_goods;
}
