package vip;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.momovvlove.mm.R;
import com.zentanex.social.bean.Detailsbean;

import java.util.ArrayList;

import app.social.ui.VideoCoverAdapter;
import fragment.DetailsPageFragment;

/**
 * The details screen's 视频 page: the covers of the user's videos (VideoCoverAdapter). A tap plays
 * the video, or for a user who is not a VIP shows the VIP popup, which this page holds while it shows.
 */
public class VideoGridFragment extends DetailsPageFragment {
    public final ArrayList<Detailsbean.DataBean.VideoimagesBean> videoList = new ArrayList<>();
    public View popupView;
    public TextView openNowText;
    public RelativeLayout outerLayout;
    public PopupWindow popupWindow;

    public VideoGridFragment() {
        super(R.layout.fragment_details_grid);
    }

    @Override
    public void show(Detailsbean.DataBean data) {
        videoList.clear();
        if (data.getVideoimages() != null) videoList.addAll(data.getVideoimages());
        VideoCoverAdapter adapter = new VideoCoverAdapter(videoList, requireContext());
        adapter.listener = new CoverClickHandler(this);
        showGrid(adapter, "还没有视频");
    }

    /** Hands the covers' taps to VideoItemClickListener, which reaches this page through outer. */
    public static class CoverClickHandler implements VideoCoverAdapter.OnCoverClickListener {
        public final VideoGridFragment outer;

        public CoverClickHandler(VideoGridFragment page) {
            outer = page;
        }
    }
}
