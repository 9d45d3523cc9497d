/*
 * Wires a banner pager, a two-column grid and an empty-state text to a view model once
 * setViewModel is called. setViewModel builds the grid's layout manager and adapter from the view
 * model. It then registers list and loading callbacks, and each of them calls showEmpty, so the
 * empty text tracks both the items and the loading flag. The banner controller may be set before
 * or after the view model. Whichever setter runs second attaches it with the view model's banners,
 * while setBannerController alone attaches with null banners.
 */
package app.profile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.fate.FateGridAdapter;
import app.fate.FateViewModel;
import banner.BannerController;
import com.momovvlove.mm.R;
import databinding.PlainViewDataBinding;

/**
 * Binding of fragment_fate2: the banner pager, the two-column grid of viewModel.items and the
 * empty text shown when a finished load found nobody.
 */
public class FragmentFate2Binding extends PlainViewDataBinding {
    public final ViewPager bannerPager;
    public final RecyclerView grid;
    public final TextView emptyView;

    private FateViewModel viewModel;
    private BannerController bannerController;

    public FragmentFate2Binding(View root) {
        super(root);
        bannerPager = root.findViewById(R.id.fate_banner);
        grid = root.findViewById(R.id.fate_grid);
        emptyView = root.findViewById(R.id.fate_empty);
    }

    public FateViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(FateViewModel viewModel) {
        this.viewModel = viewModel;
        // Two spans per row, with each position's span count handed to the view model's own lookup
        // at layout time.
        GridLayoutManager layoutManager = new GridLayoutManager(grid.getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return viewModel.getSpanSizeLookup().getSpanSize(position);
            }
        });
        grid.setLayoutManager(layoutManager);
        grid.setAdapter(new FateGridAdapter(viewModel.items, viewModel.getItemWidth()));
        // The text is copied once here, and only its visibility is updated afterwards.
        emptyView.setText(viewModel.getEmptyState().getText());
        viewModel.items.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<Object>>() {
            @Override
            public void onChanged(ObservableList<Object> sender) {
                showEmpty();
            }

            @Override
            public void onItemRangeChanged(ObservableList<Object> sender, int positionStart, int itemCount) {
                showEmpty();
            }

            @Override
            public void onItemRangeInserted(ObservableList<Object> sender, int positionStart, int itemCount) {
                showEmpty();
            }

            @Override
            public void onItemRangeMoved(ObservableList<Object> sender, int fromPosition, int toPosition, int itemCount) {
                showEmpty();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<Object> sender, int positionStart, int itemCount) {
                showEmpty();
            }
        });
        viewModel.getLoadingState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showEmpty();
            }
        });
        // Runs once now so the initial visibility is right before any change arrives.
        showEmpty();
        if (bannerController != null) {
            bannerController.attach(bannerPager, viewModel.getBanners());
        }
    }

    public BannerController getBannerController() {
        return bannerController;
    }

    public void setBannerController(BannerController bannerController) {
        this.bannerController = bannerController;
        if (bannerController != null) {
            // With no view model yet, the controller is attached with null banners, and
            // setViewModel attaches it again later.
            bannerController.attach(bannerPager, viewModel == null ? null : viewModel.getBanners());
        }
    }

    private void showEmpty() {
        // The text shows only when loading has finished and the list is empty, so it stays gone
        // while loading or while there is at least one item.
        boolean empty = !viewModel.getLoadingState().get() && viewModel.items.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
