// Part of the Qiyu SDK stand-in (see com/qiyukf/.../model/PhotoInfo.java): the picker's preview pager
// adapter base; its pages come from the subclass.
package pager;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

public abstract class BasePagerAdapter extends PagerAdapter {
    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
