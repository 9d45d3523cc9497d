/*
 * Maps a layout resource id to the constructor of its binding class. getDataBinder looks up the id
 * and applies that constructor to the root view, returning null for an unlisted layout. The array
 * overload passes on only the first view. getLayoutId and convertBrIdToString keep no tag or id
 * tables.
 */
package androidx.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * What the data-binding Gradle plugin generates for the app: DataBindingUtil finds the binding
 * class of a layout here. Each hand-written binding is listed by its layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once in the static block; class initialization completes before any getDataBinder
     * call can read it.
     */
    private static final Map<Integer, Function<View, ViewDataBinding>> BINDINGS = new HashMap<>();

    static {
        // Each entry needs a constructor that takes a View; a layout left out of this block gets
        // no binding.
        BINDINGS.put(com.momovvlove.mm.R.layout.yemi_activity_settings, app.profile.databinding.SettingsBinding::new);
        BINDINGS.put(com.momovvlove.mm.R.layout.fragment_fate2, app.profile.databinding.FragmentFate2Binding::new);
        BINDINGS.put(com.momovvlove.mm.R.layout.yemi_activity_about, app.profile.databinding.AboutBinding::new);
        BINDINGS.put(com.momovvlove.mm.R.layout.yemi_activity_feedback, app.profile.databinding.FeedbackBinding::new);
        BINDINGS.put(com.momovvlove.mm.R.layout.yemi_activity_report, app.profile.databinding.ReportBinding::new);
        BINDINGS.put(com.momovvlove.mm.R.layout.activity_visitor_list, databinding.ActivityVisitorListBinding::new);
        BINDINGS.put(com.momovvlove.mm.R.layout.activity_edit_profile, databinding.ActivityEditProfileBinding::new);
        BINDINGS.put(com.momovvlove.mm.R.layout.activity_common_edit, databinding.ActivityCommonEditBinding::new);
        BINDINGS.put(com.momovvlove.mm.R.layout.item_photo, app.profile.databinding.ItemPhotoBinding::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Function<View, ViewDataBinding> binding = BINDINGS.get(layoutId);
        return binding == null ? null : binding.apply(view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first root is bound; an empty array throws ArrayIndexOutOfBoundsException.
        return getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // Every tag gives 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Every id gives null.
        return null;
    }
}
