/*
 * Shows the user's settings screen. It fills its rows from LiveData on two view models: one scoped
 * to this fragment and one shared with the hosting activity. Row taps become navigation requests
 * on the activity view model. A new avatar goes through the cropper library's activity, started
 * with request code 203. The crop result is shrunk by repeated JPEG recompression until it is
 * under 1 MB and then passed to uploadAvatar. fragmentViewModel is assigned only inside
 * observeViewModel, so anything that touches it must run after that call in onViewCreated.
 */
package app.configuration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import app.basefragment.ActivityBoundFragment
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.configuration.activity.ConfigurationActivityViewModel
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.Division
import com.zenvivex.laligafantasy.business.model.entities.User
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import databinding.ConfigurationBinding
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.dialogs.ImageLoader
import java.io.File
import javax.inject.Inject
import kotlin.random.Random
import app.actions.Screen
import app.util.LocaleUtils

class ConfigurationFragment : ActivityBoundFragment() {

    /**
     * Injected factory, read once in observeViewModel to build the fragment-scoped view model.
     */
    @Inject
    lateinit var fragmentViewModelFactory: FantasticParentViewModelFactory

    private lateinit var fragmentViewModel: FantasticParentViewModel

    /**
     * Throws if read before onCreateView or after onDestroyView, so every caller must run while
     * the view exists.
     */
    private val binding get() = _binding!!
    private var _binding: ConfigurationBinding? = null

    /**
     * Handles only the crop screen's result; 203 matches the request code passed in
     * openImagePicker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the avatar crop screen
        if (requestCode != 203) return
        // A missing or unparcelable result extra ends handling silently, with no error shown.
        val result = data?.getParcelableExtra<CropImage.ActivityResult>(CropImage.CROP_IMAGE_EXTRA_RESULT) ?: return
        when (resultCode) {
            Activity.RESULT_OK -> {
                // The cropper resolves the crop output to a local file path; a null path takes the
                // error branch instead of uploading.
                val stringUri = result.getUriFilePath(requireContext())
                if (stringUri != null) {
                    var file = File(stringUri)
                    var imageUri = Uri.fromFile(file)
                    // Quality starts at 85 and drops by 10 per pass. A file that never gets under
                    // 1 MB is compressed at 85, 75, …, 5, which is nine passes. The loop then
                    // stops at -5, and the last output is uploaded even if it is still too large.
                    var quality = 85
                    // Recompress with lower quality until the image fits in 1 MB
                    while (file.length() > 1024 * 1024 && quality > 0) {
                        // Each pass re-encodes the previous pass's output rather than the original
                        // crop, so the quality loss compounds.
                        imageUri = compressImage(imageUri, quality)
                        file = File(imageUri.path.orEmpty())
                        quality -= 10
                    }
                    fragmentViewModel.uploadAvatar(imageUri)
                } else {
                    showError()
                }
            }

            // Crop error result code
            204 -> result.error?.let { showError(it) } ?: showError()
            else -> Unit
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ConfigurationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so no binding reference outlives the destroyed view.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activityViewModel.trackScreen(ScreenType.USER_CONFIGURATION_MAIN)
        activityViewModel.trackNavigation(Screen.CONFIGURATIONS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        disableRowsAndShowVersion()
        animateAvatarIntro()
        setupToolbar()
        // Safe to run before observeViewModel: LiveData delivers values only once the view
        // lifecycle reaches STARTED, and by then fragmentViewModel has been assigned.
        loadActivityViewModel()
        observeViewModel()
        setupClickListeners()

        // Must follow observeViewModel, which is where fragmentViewModel is first assigned.
        fragmentViewModel.changeLanguage(LocaleUtils.getCachedLanguage())
    }

    private fun animateAvatarIntro() {
        val savedUser =
            activity?.intent?.getSerializableExtra("configurationUser") as User?
        savedUser?.dspAvatarUrl?.also { showAvatar(it) }
        // Snaps the edit-photo button to zero scale, then grows it to 1.2 over 700 ms. The Y
        // animation's end action hands off to resetAvatarScale, which settles it back to 1.0.
        binding.apply {
            ibConfigurationEditPhoto.animate()?.scaleX(0.0f)?.setDuration(0)?.start()
            ibConfigurationEditPhoto.animate()?.scaleY(0.0f)?.setDuration(0)?.start()
            ibConfigurationEditPhoto.animate()?.scaleX(1.2f)?.setDuration(700)?.start()
            ibConfigurationEditPhoto.animate()?.scaleY(1.2f)?.setDuration(700)?.withEndAction {
                resetAvatarScale(this)
            }?.start()
        }
    }

    /**
     * Takes the binding explicitly because it is called from inside the apply block of
     * animateAvatarIntro.
     */
    private fun resetAvatarScale(binding: ConfigurationBinding) {
        binding.ibConfigurationEditPhoto.animate()?.scaleX(1.0f)?.setDuration(300)?.start()
        binding.ibConfigurationEditPhoto.animate()?.scaleY(1.0f)?.setDuration(300)?.start()
    }

    /**
     * The profile rows stay unclickable until their observer delivers a value, because
     * showNickname, showCountry, showRegion and showFavouriteClub each turn clicking back on.
     */
    private fun disableRowsAndShowVersion() {
        binding.apply {
            rowNameField.setClickable(false)
            rowCountry.setClickable(false)
            rowRegion.setClickable(false)
            rowTeamSelection.setClickable(false)
            txtVersion.text = "5.2.1.1"
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setLeftButtonOnClickListener { animateAndClose() }
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so the instance survives configuration changes as long as the
        // fragment does.
        fragmentViewModel = ViewModelProvider(this, fragmentViewModelFactory)[FantasticParentViewModel::class.java]
        fragmentViewModel.error.observe(viewLifecycleOwner) { showError(it) }
        fragmentViewModel.showState.observe(viewLifecycleOwner) { binding.loader.setShowState(it) }
        fragmentViewModel.avatarUrl.observe(viewLifecycleOwner, ::showAvatar)
        fragmentViewModel.alias.observe(viewLifecycleOwner, ::setUserAliasText)
        fragmentViewModel.countryName.observe(viewLifecycleOwner, ::showCountry)
        fragmentViewModel.regionName.observe(viewLifecycleOwner, ::showRegion)
        fragmentViewModel.contactEmail.observe(viewLifecycleOwner, ::showEmail)
        fragmentViewModel.division.observe(viewLifecycleOwner, ::showDivision)
        fragmentViewModel.favouriteTeamName.observe(viewLifecycleOwner, ::showFavouriteClub)
        fragmentViewModel.operationState.observe(viewLifecycleOwner, ::showAvatarUpdatedMessage)
        fragmentViewModel.storeVisible.observe(viewLifecycleOwner, ::setSubscriptionRowVisible)
        // operationSuccess is routed to handleOneTrustInitialized, which navigates to cookie
        // settings when the value is true.
        fragmentViewModel.operationSuccess.observe(viewLifecycleOwner, ::handleOneTrustInitialized)
    }

    /**
     * Shrinks the edit-photo button to zero over 100 ms; navigation back happens only in the end
     * action, after the animation finishes.
     */
    private fun animateAndClose() {
        binding.apply {
            ibConfigurationEditPhoto.animate()?.scaleX(0.0f)?.setDuration(100)?.start()
            ibConfigurationEditPhoto.animate()?.scaleY(0.0f)?.setDuration(100)?.withEndAction {
                exitScreen()
            }?.start()
        }
    }

    private fun exitScreen() {
        activityViewModel.navigateBack()
    }

    /**
     * The package name is stored on the activity view model before navigating, so the PLAY_STORE
     * destination can read it.
     */
    private fun openPlayStore() {
        activityViewModel.setCurrentValue(requireActivity().packageName)
        activityViewModel.navigateTo(ConfigurationActivityViewModel.Destination.PLAY_STORE)
    }

    /**
     * Rows use setOnRowClickListener, while buttons and images use the debounced click helper.
     */
    private fun setupClickListeners() {
        binding.apply {
            ibConfigurationEditPhoto.setDebouncedClickAction { openImagePicker() }
            fppConfigurationHeaderAvatar.setDebouncedClickAction { openImagePicker() }
            tvConfigurationManagerDivisionName.setDebouncedClickAction { openDivisions() }
            ivConfigurationManagerDivision.setDebouncedClickAction { openDivisions() }
            rowCountry.setOnRowClickListener {
                activityViewModel.navigateTo(ConfigurationActivityViewModel.Destination.CHANGE_COUNTRY)
            }
            rowTeamSelection.setOnRowClickListener {
                activityViewModel.navigateTo(ConfigurationActivityViewModel.Destination.CHANGE_TEAM)
            }
            rowManageCookies.setOnRowClickListener { fragmentViewModel.initOneTrust() }
            rowManageConsents.setOnRowClickListener {
                activityViewModel.navigateTo(ConfigurationActivityViewModel.Destination.BELROLIO)
            }
            rowNotificationsConfig.setOnRowClickListener {
                activityViewModel.navigateTo(ConfigurationActivityViewModel.Destination.NOTIFICATIONS)
            }
            rowNameField.setOnRowClickListener {
                activityViewModel.navigateTo(ConfigurationActivityViewModel.Destination.CHANGE_NAME)
            }
            rowRateApp.setOnRowClickListener { openPlayStore() }
            fbConfigurationLogout.setDebouncedClickAction {
                showDialog(getString2(R.string.log_out), getString2(R.string.exit_confirmation)) {
                    activityViewModel.logout()
                }
            }
            // Registered with viewLifecycleOwner, so the back callback is removed with the view.
            // Back then plays the same closing animation as the toolbar button.
            activity?.onBackPressedDispatcher
                ?.addCallback(viewLifecycleOwner) {
                    animateAndClose()
                }
        }
    }

    /**
     * Starts the cropper with a fixed 1:1 oval crop; the result comes back to onActivityResult
     * under request code 203.
     */
    private fun openImagePicker() {
        // Without a context, no picker opens and the generic error is shown instead.
        val context = context ?: return showError()
        val options = CropImageOptions(
            cropShape = CropImageView.CropShape.OVAL,
            aspectRatioX = 1,
            aspectRatioY = 1,
            fixAspectRatio = true
        )
        // The options are wrapped in a Bundle under the cropper's options key, and that bundle is
        // sent as the intent's bundle extra.
        val bundle = Bundle().apply { putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, options) }
        startActivityForResult(
            Intent(context, CropImageActivity::class.java).putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle),
            203
        )
    }

    /**
     * Only shows the row. A false value leaves its visibility as the layout set it, and no
     * listener is attached.
     */
    private fun setSubscriptionRowVisible(shouldShowInAppStore: Boolean) {
        if (shouldShowInAppStore) {
            binding.rowManageSubscriptions.apply {
                visibility = View.VISIBLE
                setOnRowClickListener {
                    activityViewModel.navigateTo(ConfigurationActivityViewModel.Destination.MANAGE_SUBSCRIPTIONS)
                }
            }
        }
    }

    /**
     * A false value does nothing, so navigation to cookie settings happens only after a true
     * emission.
     */
    private fun handleOneTrustInitialized(hasOneTrustSdkBeenInitialized: Boolean) {
        if (hasOneTrustSdkBeenInitialized) {
            activityViewModel.navigateTo(ConfigurationActivityViewModel.Destination.COOKIES_SETTINGS)
        }
    }

    /**
     * Only SUCCESS produces a message; every other state is ignored here, while loading is shown
     * through showState.
     */
    private fun showAvatarUpdatedMessage(operationState: OperationState) {
        if (operationState == OperationState.SUCCESS) {
            val title = getString(R.string.information)
            val message = getString(R.string.avatar_updated)
            showInfo(title, message)
        }
    }

    private fun loadActivityViewModel() {
        activityViewModel.showState.observe(viewLifecycleOwner) { binding.loader.setShowState(it) }
        activityViewModel.userInfoUpdatedLiveData.observe(viewLifecycleOwner, ::onUserInfoUpdated)
    }

    /**
     * Rows are disabled again and changeLanguage is called with the cached language. Each row
     * becomes clickable once its observer delivers a value.
     */
    private fun onUserInfoUpdated(hasUserInfoBeenUpdated: Boolean) {
        if (hasUserInfoBeenUpdated) {
            disableRowsAndShowVersion()
            val currentLanguage = LocaleUtils.getCachedLanguage()
            fragmentViewModel.changeLanguage(currentLanguage)
        }
    }

    private fun openDivisions() {
       activityViewModel.navigateTo(ConfigurationActivityViewModel.Destination.DIVISIONS)
    }

    /**
     * Decodes the image behind the URI and writes it as JPEG at the given quality to a new file in
     * the app's private files directory. It returns a file URI for that output, and the caller
     * reads the file's size from it.
     */
    private fun compressImage(uri: Uri, quality: Int): Uri {
        val inputStream = activity?.contentResolver?.openInputStream(uri)
        val bitmap = BitmapFactory.decodeStream(inputStream)
        // A random integer in the name keeps each compression pass from overwriting the previous
        // pass's file.
        val outFile = File(activity?.filesDir, "Image${Random.Default.nextInt()}.jpeg")
        val outFileStream = activity?.openFileOutput(outFile.name, Context.MODE_PRIVATE)
        outFileStream?.apply {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, this)
            flush()
            close()
        }
        // If the activity is gone, no file is written. The returned URI then points to a missing
        // file, whose length of 0 ends the compression loop.
        return Uri.fromFile(File(outFile.absolutePath))
    }

    /**
     * Fills the name row and re-enables its click, which disableRowsAndShowVersion turned off.
     */
    private fun showNickname(userAlias: String) = binding.rowNameField.run {
        setValue(userAlias)
        setClickable(true)
    }

    private fun showEmail(userEmail: String) {
        binding.txtEmail.text = userEmail
    }

    private fun showAvatar(userAvatarUrl: String) {
        binding.fppConfigurationHeaderAvatar.loadImage(userAvatarUrl)
    }

    /**
     * The same alias is shown both in the header text and in the name row.
     */
    private fun setUserAliasText(userAlias: String) {
        binding.txtUsername.text = userAlias
        showNickname(userAlias)
    }

    private fun showCountry(userCountryName: String) = binding.rowCountry.run {
        setValue(userCountryName)
        setClickable(true)
    }

    private fun showRegion(userRegionName: String) = binding.rowRegion.run {
        setValue(userRegionName)
        setClickable(true)
    }

    /**
     * A null division loads the club-badge placeholder and clears the division name text.
     */
    private fun showDivision(userDivision: Division?) {
        ImageLoader.loadWithPlaceholder(
            url = userDivision?.images?.medium,
            imageView = binding.ivConfigurationManagerDivision,
            placeholderImage = R.drawable.img_placeholder_club_badge,
        )
        binding.tvConfigurationManagerDivisionName.text = userDivision?.name
    }

    /**
     * Fills the team row and re-enables its click.
     */
    private fun showFavouriteClub(userFavouriteClubName: String) = binding.rowTeamSelection.run {
        setValue(userFavouriteClubName)
        setClickable(true)
    }
}
