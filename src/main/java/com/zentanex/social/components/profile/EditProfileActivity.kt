/*
 * Edit-profile screen that binds EditProfileViewModel to its layout and reacts to its LiveData:
 * user info, a saving flag that drives the loading indicator, a finished flag that closes the
 * screen, and the photo list. Each profile field gets a click listener class built with this
 * activity and an int that selects which field the instance serves. Sub-editors are started
 * through activity-result launchers, and their callbacks receive the activity. showOptionsPicker
 * offers a single-wheel option picker that those listeners can reuse.
 */
package com.zentanex.social.components.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import callback.OptionsSelectCallback
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.OptionsPickerView
import com.momovvlove.mm.R
import com.fentenex.iris.common.components.BaseActivity
import com.zentanex.social.components.profile.edit.CommonEditActivity
import databinding.ActivityEditProfileBinding
import dialog.ProfilePicker
import app.profile.edit.EducationOrWeightClickListener
import app.profile.edit.VoiceEditResultCallback
import app.profile.edit.NicknameResultCallback
import app.profile.edit.BirthdayOrHometownClickListener
import app.profile.edit.EditProfileViewModel
import app.profile.edit.NicknameOrIncomeClickListener
import app.profile.edit.NoOpIntAction
import app.profile.edit.OccupationOrCarClickListener
import app.profile.edit.OptionPickerClickListener
import editprofile.PhotoItemListener
import app.profile.edit.PrivacyPolicyObserver
import app.profile.edit.ProfileObserver
import app.profile.edit.SignatureResultCallback
import app.profile.edit.OccupationResultCallback
import app.profile.edit.EmotionOrHeightClickListener
import app.profile.edit.TagsResultCallback
import app.profile.edit.AvatarOrVoicePlayClickListener
import app.profile.edit.SaveOrVoiceRecordClickListener
import app.social.ui.PhotoAdapter
import playback.PlaybackHelper
import support.ProfileHelper
import click.PageClickListener
import click.ProfileEditClickListener

class EditProfileActivity : BaseActivity() {
    companion object {
        /**
         * Default wheel index for showOptionsPicker, which selects the first value.
         */
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: ActivityEditProfileBinding
    val viewModel by viewModels<EditProfileViewModel>()
    var picker: ProfilePicker? = null
    @JvmField val helper = ProfileHelper()
    @JvmField var adapter = PhotoAdapter()
    @JvmField var playbackHelper: PlaybackHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        binding.setViewModel(viewModel)
        viewModel.userInfoLiveData.observe(this, PrivacyPolicyObserver.INSTANCE)
        // true shows the loading indicator and false hides it, so every save emission toggles it.
        viewModel.savingLiveData.observe(this) { isSaving ->
            if (isSaving) showLoading() else hideLoading()
        }
        // Only true closes the screen; a false emission is ignored.
        viewModel.finishedLiveData.observe(this) { isFinished ->
            if (isFinished) finish()
        }
        viewModel.photosLiveData.observe(this, ProfileObserver(this, 0))
        // Listener classes are shared between fields, and the second argument selects which field
        // an instance handles, e.g. AvatarOrVoicePlayClickListener with 0 for the avatar and 1 for playing
        // the voice signature.
        binding.avatar.setOnClickListener(AvatarOrVoicePlayClickListener(this, 0))
        binding.city.setOnClickListener(ProfileEditClickListener(this, 10))
        binding.constellation.setOnClickListener(OptionPickerClickListener(this, 0))
        binding.birthday.setOnClickListener(BirthdayOrHometownClickListener(this, 0))
        // The photo grid has four columns, and PhotoItemListener receives the adapter's item
        // events.
        binding.photos.layoutManager = GridLayoutManager(this, 4)
        binding.photos.adapter = adapter
        adapter.listener = PhotoItemListener(this)
        binding.age.setOnClickListener(OptionPickerClickListener(this, 1))
        binding.height.setOnClickListener(EmotionOrHeightClickListener(this, 1))
        binding.school.setOnClickListener(OccupationOrCarClickListener(this, 1))
        binding.emotionStatus.setOnClickListener(EmotionOrHeightClickListener(this, 0))
        binding.income.setOnClickListener(NicknameOrIncomeClickListener(this, 1))
        binding.hometown.setOnClickListener(BirthdayOrHometownClickListener(this, 1))
        binding.nickname.setOnClickListener(NicknameOrIncomeClickListener(this, 0))
        binding.job.setOnClickListener(OccupationOrCarClickListener(this, 0))
        binding.voice.setOnClickListener(SaveOrVoiceRecordClickListener(this, 1))
        binding.voicePlay.setOnClickListener(AvatarOrVoicePlayClickListener(this, 1))
        binding.weight.setOnClickListener(EducationOrWeightClickListener(this, 1))
        binding.signature.setOnClickListener {
            // Opens CommonEditActivity with a fixed title, the current bio (empty string when
            // null), a minimum of 3 and a max_length of 50. SignatureResultCallback handles the
            // result through signatureLauncher. This works inside onCreate because property
            // initializers have already run.
            signatureLauncher.launch(Intent(this, CommonEditActivity::class.java).putExtra("NAME", "个性签名")
                    .putExtra("CONTENT", viewModel.bio.get() ?: "").putExtra("MIN", 3).putExtra("max_length", 50))
        }
        binding.tags.setOnClickListener(PageClickListener(this, 10))
        binding.education.setOnClickListener(EducationOrWeightClickListener(this, 0))
        binding.back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.save.setOnClickListener(SaveOrVoiceRecordClickListener(this, 0))
    }

    /**
     * All launchers are registered in property initializers, which run while the activity is being
     * constructed. registerForActivityResult must be called before the activity reaches STARTED;
     * calling it later throws IllegalStateException.
     */
    @JvmField val nicknameLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        NicknameResultCallback(this)
    )
    @JvmField val occupationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        OccupationResultCallback(this)
    )
    val signatureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SignatureResultCallback(this)
    )
    val tagsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        TagsResultCallback(this)
    )
    @JvmField val voiceLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        VoiceEditResultCallback(this)
    )

    // Returns the key at the given position in the map's key order
    fun keyAt(map: Map<Int, String>, index: Int): Int = map.keys.toIntArray()[index]

    /**
     * Returns a new map without key 0 and leaves the receiver unchanged; for example {0:"a",
     * 1:"b"} gives {1:"b"}. A map with no key 0 comes back as an equal copy.
     */
    fun Map<Int, String>.copyWithoutZeroKey(): Map<Int, String> = toMutableMap().apply { remove(0) }

    /**
     * Builds an options-type picker attached to the content view, preselects startPosition and
     * wraps onSelectedAction in OptionsSelectCallback. When no action is given, NoOpIntAction
     * makes a selection do nothing.
     */
    fun showOptionsPicker(
        values: List<String>,
        startPosition: Int = DEFAULT_POSITION,
        onSelectedAction: (Int) -> Unit = NoOpIntAction
    ) {
        // android.R.id.content is the container that setContentView fills; the picker is added
        // into it, which is why it is cast to ViewGroup.
        val contentView = findViewById<View>(android.R.id.content)
        val callback = OptionsSelectCallback(onSelectedAction)
        val pickerOption = PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS).also {
            it.context = this
            it.optionsSelectListener = callback
            it.decorView = contentView as ViewGroup
            // option1 is the index the first wheel shows when it opens; with the default 0, the
            // first value is selected.
            it.option1 = startPosition
        }
        val pickerView = OptionsPickerView<String>(pickerOption)
        // Single-level options: only the first wheel gets items
        pickerView.setPicker(values)
        // The picker appears over the content view inside the activity's own layout.
        pickerView.show()
    }
}
