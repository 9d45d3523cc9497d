package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.momovvlove.mm.R;

import app.profile.edit.EditProfileViewModel;

/** Binding of activity_edit_profile: its rows and buttons by id, and the viewModel variable. */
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

    public void setViewModel(EditProfileViewModel viewModel) {
        mViewModel = viewModel;
    }

    public EditProfileViewModel getViewModel() {
        return mViewModel;
    }
}
