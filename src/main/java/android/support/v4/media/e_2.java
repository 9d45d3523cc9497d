package android.support.v4.media;

import binding.ItemBinder;
import com.momovvlove.mm.R;

/** The VIP goods list's item binder (VipViewModel): each goods item is drawn by item_vip_goods. */
public final class e_2 {
    public static final ItemBinder<Object> a = (position, item) -> R.layout.item_vip_goods;
}
