package fragments;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.momovvlove.mm.R;
import com.zentanex.social.bean.Detailsbean;

import java.util.ArrayList;

import app.social.ui.ImageAdapter;
import fragment.DetailsPageFragment;

/**
 * The details screen's 图片 page: the user's pictures (ImageAdapter). A tap opens the picture, or
 * for a locked account the VIP popup, which this page holds while it shows.
 */
public class AlbumFragment extends DetailsPageFragment {
    public final ArrayList<String> images = new ArrayList<>();
    public View popupView;
    public TextView kaiButton;
    public RelativeLayout outsideLayout;
    public PopupWindow popupWindow;

    public AlbumFragment() {
        super(R.layout.fragment_details_grid);
    }

    @Override
    public void show(Detailsbean.DataBean data) {
        images.clear();
        if (data.getBackgroundimages() != null) images.addAll(data.getBackgroundimages());
        ImageAdapter adapter = new ImageAdapter(images, requireContext());
        adapter.listener = new ImageClickHandler(this);
        showGrid(adapter, "还没有图片");
    }

    /** Hands the album's taps to ImageClickListener, which reaches this page through outer. */
    public static class ImageClickHandler implements ImageAdapter.OnImageClickListener {
        public final AlbumFragment outer;

        public ImageClickHandler(AlbumFragment outer) {
            this.outer = outer;
        }
    }
}
