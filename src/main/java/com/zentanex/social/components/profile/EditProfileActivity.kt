package com.zentanex.social.components.profile

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import callback.OptionsSelectCallback
import com.contrarywind.view.WheelView
import com.momovvlove.mm.R
import com.zentanex.social.common.components.BaseActivity
import databinding.ActivityEditProfileBinding
import dialog.ProfilePicker
import app.profile.edit.CityPickerClickListener
import app.profile.edit.ContentIntResultCallback
import app.profile.edit.EditContentResultCallback
import app.profile.edit.EditProfileClickListener
import app.profile.edit.EditProfileViewModel
import app.profile.edit.NicknameClickListener
import app.profile.edit.NoOpIntAction
import app.profile.edit.OccupationClickListener
import app.profile.edit.OptionPickerClickListener
import editprofile.PhotoItemListener
import app.profile.edit.PrivacyPolicyObserver
import app.profile.edit.ProfileObserver
import app.profile.edit.SignatureResultCallback
import app.profile.edit.StringResultCallback
import app.profile.edit.TagPickerClickListener
import app.profile.edit.TagsResultCallback
import app.profile.edit.VoicePlayClickListener
import app.profile.edit.VoiceRecordClickListener
import app.social.ui.PhotoAdapter
import support.ProfileHelper

class EditProfileActivity : BaseActivity() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: ActivityEditProfileBinding
    val viewModel by viewModels<EditProfileViewModel>()
    var picker: ProfilePicker? = null
    val helper = ProfileHelper()
    var adapter = PhotoAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        binding.setViewModel(viewModel)
        viewModel.userInfoLiveData.f(this, PrivacyPolicyObserver)
        viewModel.savingLiveData.f(this) { isSaving ->
            if (isSaving) showLoading() else hideLoading()
        }
        // Only a true value closes the screen; false is ignored.
        viewModel.finishedLiveData.f(this) { isFinished ->
            if (isFinished) finish()
        }
        viewModel.photosLiveData.f(this, ProfileObserver(this, 0))
        // Listener classes are shared between fields, and the second argument selects which field
        // an instance handles, e.g. VoiceRecordClickListener with 0 for avatar and 1 for
        // constellation.
        binding.avatar.setOnClickListener(VoiceRecordClickListener(this, 0))
        binding.city.setOnClickListener(com.netease.nim.demo.login.b_2(this, 10))
        binding.constellation.setOnClickListener(VoiceRecordClickListener(this, 1))
        binding.birthday.setOnClickListener(VoicePlayClickListener(this, 1))
        binding.photos.layoutManager = GridLayoutManager(this, 4)
        binding.photos.adapter = adapter
        adapter.listener = PhotoItemListener(this)
        binding.age.setOnClickListener(OptionPickerClickListener(this, 1))
        binding.height.setOnClickListener(TagPickerClickListener(this, 1))
        binding.school.setOnClickListener(CityPickerClickListener(this, 1))
        binding.emotionStatus.setOnClickListener(NicknameClickListener(this, 1))
        binding.income.setOnClickListener(OccupationClickListener(this, 1))
        binding.hometown.setOnClickListener(EditProfileClickListener(this, 1))
        binding.nickname.setOnClickListener(VoicePlayClickListener(this, 0))
        binding.job.setOnClickListener(OptionPickerClickListener(this, 0))
        binding.voice.setOnClickListener(TagPickerClickListener(this, 0))
        binding.weight.setOnClickListener(CityPickerClickListener(this, 0))
        binding.signature.setOnClickListener(NicknameClickListener(this, 0))
        binding.tags.setOnClickListener(OccupationClickListener(this, 0))
        binding.education.setOnClickListener(EditProfileClickListener(this, 0))
        // Goes through the dispatcher so any registered back callbacks run before the screen
        // closes.
        binding.back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.save.setOnClickListener(com.luck.picture.lib.adapter.e_2(this, 10))
    }

    /**
     * Launchers are property initializers because registerForActivityResult must be called before
     * the activity reaches STARTED; registering later throws.
     */
    val nicknameLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        EditContentResultCallback(this)
    )
    val occupationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        StringResultCallback(this)
    )
    val signatureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SignatureResultCallback(this)
    )
    val tagsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        TagsResultCallback(this)
    )
    val voiceLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ContentIntResultCallback(this)
    )

    // Returns the key at the given position in the map's key order
    fun keyAt(map: Map<Int, String>, index: Int): Int = map.keys.toIntArray()[index]

    /**
     * Returns a copy without key 0 and leaves the receiver unchanged, keeping key order, e.g.
     * {0:"a", 1:"b", 2:"c"} gives {1:"b", 2:"c"}. Without a key 0 the copy equals the original.
     */
    fun Map<Int, String>.copyWithoutZeroKey(): Map<Int, String> = toMutableMap().apply { remove(0) }

    /**
     * Shows a single-wheel picker over values. startPosition is the index selected at first, and
     * onSelectedAction is handed to the picker's selection callback; by default it does nothing.
     */
    fun showOptionsPicker(
        values: List<String>,
        startPosition: Int = DEFAULT_POSITION,
        onSelectedAction: (Int) -> Unit = NoOpIntAction
    ) {
        val contentView = findViewById<View>(android.R.id.content)
        val callback = OptionsSelectCallback(onSelectedAction)
        val pickerOption = s8.a_2(1).also {
            it.g = this
            it.a = callback
            // The picker is attached to the activity's content root, and the cast throws
            // ClassCastException if that view is not a ViewGroup.
            it.f = contentView as ViewGroup
            it.c = startPosition
        }
        val pickerView = v8.d_2<String>(pickerOption)
        // Single-level options: only the first wheel gets items
        val wheelOptions = pickerView.m
        wheelOptions.d = values
        // With the second and third level lists null, every second- and third-level branch below
        // is skipped and those wheels end up GONE.
        wheelOptions.e = null
        wheelOptions.f = null
        wheelOptions.a.setAdapter(r5.e_2(values))
        // The first wheel starts at 0 here, and the start position is applied only after the
        // adapters and listeners are in place.
        wheelOptions.a.setCurrentItem(0)
        val secondItems = wheelOptions.e
        if (secondItems != null) {
            wheelOptions.b.setAdapter(r5.e_2(secondItems[0]))
        }
        val secondWheel: WheelView = wheelOptions.b
        secondWheel.setCurrentItem(secondWheel.getCurrentItem())
        val thirdItems = wheelOptions.f
        if (thirdItems != null) {
            wheelOptions.c.setAdapter(r5.e_2(thirdItems[0][0]))
        }
        val thirdWheel: WheelView = wheelOptions.c
        thirdWheel.setCurrentItem(thirdWheel.getCurrentItem())
        wheelOptions.a.setIsOptions(true)
        wheelOptions.b.setIsOptions(true)
        wheelOptions.c.setIsOptions(true)
        if (wheelOptions.e == null) {
            wheelOptions.b.setVisibility(View.GONE)
        } else {
            wheelOptions.b.setVisibility(View.VISIBLE)
        }
        if (wheelOptions.f == null) {
            wheelOptions.c.setVisibility(View.GONE)
        } else {
            wheelOptions.c.setVisibility(View.VISIBLE)
        }
        val firstListener = v8.f_2(wheelOptions)
        wheelOptions.g = v8.g_2(wheelOptions)
        if (values != null) {
            wheelOptions.a.setOnItemSelectedListener(firstListener)
        }
        // Move the wheels to the start position
        val selectedOptions = pickerView.m
        if (selectedOptions != null) {
            // This index also selects the second- and third-level lists, so it must be within
            // range of those lists whenever they are set.
            val position = pickerView.e.c
            if (selectedOptions.d != null) {
                selectedOptions.a.setCurrentItem(position)
            }
            val secondLevel = selectedOptions.e
            if (secondLevel != null) {
                selectedOptions.b.setAdapter(r5.e_2(secondLevel[position]))
                selectedOptions.b.setCurrentItem(0)
            }
            val thirdLevel = selectedOptions.f
            if (thirdLevel != null) {
                selectedOptions.c.setAdapter(r5.e_2(thirdLevel[position][0]))
                selectedOptions.c.setCurrentItem(0)
            }
        }
        pickerView.h()
    }
}
