/*
 * Keeps the edit-profile screen's rows as views found by id and, once setViewModel is called,
 * copies the view model's observable values into their text and image views. Each value goes
 * through a private show overload. The one that takes an id writes an ObservableField<String> into
 * a TextView, and the other runs its Runnable at once and again on every change of the field. Each
 * setViewModel call registers its own set of callbacks, and none of them is removed.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.momovvlove.mm.R;

import app.profile.edit.EditProfileViewModel;

/** Binding of activity_edit_profile: its rows and buttons by id, and the viewModel variable whose fields the rows show. */
public class ActivityEditProfileBinding extends PlainViewDataBinding {
    public final View back;
    public final View save;
    public final View avatar;
    public final RecyclerView photos;
    public final View voice;
    public final View voicePlay;
    public final View nickname;
    public final View birthday;
    public final View age;
    public final View emotionStatus;
    public final View height;
    public final View weight;
    public final View education;
    public final View school;
    public final View job;
    public final View income;
    public final View hometown;
    public final View city;
    public final View constellation;
    public final View signature;
    public final View tags;

    private EditProfileViewModel mViewModel;

    public ActivityEditProfileBinding(View root) {
        super(root);
        back = root.findViewById(R.id.back);
        save = root.findViewById(R.id.save);
        avatar = root.findViewById(R.id.avatar);
        photos = root.findViewById(R.id.photos);
        voice = root.findViewById(R.id.voice);
        voicePlay = root.findViewById(R.id.voicePlay);
        nickname = root.findViewById(R.id.nickname);
        birthday = root.findViewById(R.id.birthday);
        age = root.findViewById(R.id.age);
        emotionStatus = root.findViewById(R.id.emotionStatus);
        height = root.findViewById(R.id.height);
        weight = root.findViewById(R.id.weight);
        education = root.findViewById(R.id.education);
        school = root.findViewById(R.id.school);
        job = root.findViewById(R.id.job);
        income = root.findViewById(R.id.income);
        hometown = root.findViewById(R.id.hometown);
        city = root.findViewById(R.id.city);
        constellation = root.findViewById(R.id.constellation);
        signature = root.findViewById(R.id.signature);
        tags = root.findViewById(R.id.tags);
    }

    /**
     * Each text view is looked up by id here rather than kept in a field; the view model must not
     * be null, since its getters are called at once.
     */
    public void setViewModel(EditProfileViewModel viewModel) {
        mViewModel = viewModel;
        // avatarImage is found once and captured by the lambda, which reloads it through Glide
        // with the current URL each time getAvatar changes.
        ImageView avatarImage = getRoot().findViewById(R.id.avatarImage);
        show(viewModel.getAvatar(), () -> Glide.with(avatarImage).load(viewModel.getAvatar().get()).into(avatarImage));
        // voicePlay is cast to ImageView, so the layout's voicePlay must be an ImageView; the
        // icon's resId is set now and again on each change of playIcon.
        show(viewModel.voice.playIcon, () -> ((ImageView) voicePlay).setImageResource(viewModel.voice.playIcon.resId));
        show(R.id.nicknameText, viewModel.nickname);
        show(R.id.birthdayText, viewModel.getBirthday());
        show(R.id.emotionStatusText, viewModel.getEmotion().getDisplay());
        show(R.id.heightText, viewModel.getHeight().getDisplay());
        show(R.id.weightText, viewModel.getWeight().getDisplay());
        show(R.id.educationText, viewModel.getEducation().getDisplay());
        show(R.id.hometownText, viewModel.hometown);
        show(R.id.cityText, viewModel.getSeat());
        show(R.id.jobText, viewModel.occupation);
        show(R.id.incomeText, viewModel.getIncome().getDisplay());
        show(R.id.constellationText, viewModel.getReside().getDisplay());
        show(R.id.ageText, viewModel.getPurchase().getDisplay());
        show(R.id.schoolText, viewModel.getCar().getDisplay());
        show(R.id.signatureText, viewModel.bio);
        show(R.id.tagsText, viewModel.getTags().getDisplay());
    }

    /** Shows the field in the text view now and whenever it changes. */
    private void show(int textId, ObservableField<String> field) {
        // The id must name a TextView in this layout; it is found once and captured by the update.
        TextView view = getRoot().findViewById(textId);
        show(field, () -> view.setText(field.get()));
    }

    private void show(Observable field, Runnable update) {
        // Running update first shows the present value before any change; after that, every
        // property change runs it again, whatever its propertyId.
        update.run();
        field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                update.run();
            }
        });
    }

    /**
     * Null until setViewModel has been called.
     */
    public EditProfileViewModel getViewModel() {
        return mViewModel;
    }
}
