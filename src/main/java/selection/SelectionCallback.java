package selection;

import androidx.lifecycle.ViewModelKt;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zentanex.social.components.profile.EditProfileActivity;

import java.util.ArrayList;
import java.util.List;

import app.profile.edit.EditProfileViewModel;
import app.profile.edit.UploadAvatarCoroutineKt;
import app.profile.edit.UploadPhotosCoroutineKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The pictures picked on the edit-profile screen: kind 1 uploads the first as the avatar, any other
 * kind uploads them all to the photo wall. Both save the profile afterwards.
 */
public final class SelectionCallback implements OnResultCallbackListener<LocalMedia> {
    public final EditProfileActivity activity;
    public final int kind;

    public SelectionCallback(EditProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        final List<String> paths = new ArrayList<>();
        for (LocalMedia media : result) {
            paths.add(localPath(media));
        }
        if (paths.isEmpty()) {
            return;
        }
        final EditProfileViewModel vm = activity.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, completion) -> kind == 1
                        ? UploadAvatarCoroutineKt.uploadAvatar(vm, paths.get(0), completion)
                        : UploadPhotosCoroutineKt.uploadPhotos(vm, paths, completion));
    }

    @Override
    public void onCancel() {
    }

    private static String localPath(LocalMedia media) {
        if (media.isCompressed() && media.getCompressPath() != null) {
            return media.getCompressPath();
        }
        if (media.getRealPath() != null && !media.getRealPath().isEmpty()) {
            return media.getRealPath();
        }
        return media.getPath();
    }
}
