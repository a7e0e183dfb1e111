/*
 * Shows a private league's invite code, lets the user copy it to the clipboard or share it through
 * the system chooser, and records analytics for the screen and the share action. The view model is
 * created in onPostCreate, and every later step there reads it. Its LiveData streams drive the
 * progress view, error display, snackbar messages and the invite data. The origin screen read from
 * the intent extras decides the toolbar type, whether the continue button is visible, and which
 * analytics screen and event types are sent. The toolbar buttons and the continue button all close
 * the screen through the back-press dispatcher.
 */
package com.zenvivex.laligafantasy.app.invite_friends

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar
import com.zenvivex.laligafantasy.business.analytics.EventLabel
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import app.binding.InviteFriendsActivityBinding
import app.forms.setDebouncedClickAction
import javax.inject.Inject
import norvara.NorvaRaViewModel
import norvara.NorvaRaViewModelFactory

class InviteFriendsActivity : LoadingStateActivity() {

    @Inject
    lateinit var viewModelFactory: NorvaRaViewModelFactory
    private lateinit var activityBinding: InviteFriendsActivityBinding
    private lateinit var viewModel: NorvaRaViewModel

    // Leaves the screen only while no loading is shown
    private val onBackAction: () -> Unit = {
        if (viewModel.showState.value != ShowState.SHOW) {
            // RESULT_OK is set before finish so the calling screen receives it, then the slide
            // animation replaces the default exit transition.
            setResult(RESULT_OK)
            finish()
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
    }

    override fun getBackPressAction(): () -> Unit = onBackAction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = InviteFriendsActivityBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // observeViewModel must run first because it assigns viewModel, which the later calls use.
        // readOriginScreen must come before configureToolbar and resolveScreenType, since both
        // branch on originScreen.
        observeViewModel()
        setupClickListeners()
        readOriginScreen()
        configureToolbar()
        viewModel.loadInviteData()
        viewModel.trackScreenWithLeagueInfo(resolveScreenType())
    }

    private fun observeViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelFactory)[NorvaRaViewModel::class.java]

        // Each showState value is forwarded to the progress view. The same value also gates
        // onBackAction.
        viewModel.showState.observe(
            this
        ) { activityBinding.progressView.setShowState(it) }
        viewModel.error.observe(
            this
        ) {
            showThrowableError(
                throwable = it
            )
        }
        viewModel.message.observe(
            this
        ) {
            showSnackbar(
                view = activityBinding.root,
                message = it
            )
        }
        viewModel.inviteData.observe(this) { populateInviteData(it) }

    }

    /**
     * The first element is shown as the access code text and passed as leagueToken. The second is
     * passed as leagueName to generateDeeplink.
     */
    private fun populateInviteData(norvaRaData: Pair<String, String>){
        val inviteLink = norvaRaData.first
        val inviteCode = norvaRaData.second
        activityBinding.accessCodeText.text = inviteLink
        viewModel.generateDeeplink(leagueToken = inviteLink, leagueName = inviteCode)
    }

    private fun setupClickListeners() {
        activityBinding.toolbar.setLeftButtonOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        activityBinding.toolbar.setRightButtonOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        activityBinding.inviteContinueButton.setDebouncedClickAction {
            onBackPressedDispatcher.onBackPressed()
        }
        // Copies the text currently displayed, not a value from the view model, labelled with the
        // league_code string.
        activityBinding.copyButton.setDebouncedClickAction {
            val clipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText(
                getString(R.string.league_code),
                activityBinding.accessCodeText.text
            )
            clipboardManager.setPrimaryClip(clipData)
            // For a displayed code "AB12" the snackbar text is "AB12: " followed by the
            // copied_to_clipboard string.
            viewModel.postMessage(
                message = String.format(
                    "%s: %s",
                    activityBinding.accessCodeText.text.toString(),
                    getString(R.string.copied_to_clipboard)
                )
            )
        }
        activityBinding.shareButton.setDebouncedClickAction {
            // Prefers viewModel.inviteCode. When that is null, the displayed text is used with
            // leading and trailing characters up to and including space removed, so " AB12\n"
            // becomes "AB12".
            viewModel.deeplinkUrl = viewModel.inviteCode
                ?: activityBinding.accessCodeText.text.toString().trim { it <= ' ' }
            // The screen and action values depend on originScreen, so the same tap is reported
            // differently when the screen was opened from league creation.
            viewModel.trackInteractionWithProperties(
                resolveScreenType(),
                android.util.Pair(PropertyType.ACTION, resolveEventType().eventTitle),
                android.util.Pair(PropertyType.LABEL, EventLabel.SHARE.eventLabel)
            )
            launchShareIntent()
        }
    }

    private fun readOriginScreen() {
        // If the extras or the SCREEN_KEY entry are missing, originScreen becomes DEFAULT.
        // Otherwise it is whatever getFromName returns for the stored name.
        intent.extras?.getString("SCREEN_KEY")?.also {
            viewModel.originScreen = OriginScreen.getFromName(it)
        } ?: run {
            viewModel.originScreen = OriginScreen.DEFAULT
        }
    }

    private fun configureToolbar() {
        // When originScreen is null, neither branch runs and the toolbar and button keep their
        // layout defaults.
        viewModel.originScreen?.let { originScreen ->
            if (OriginScreen.getFromName(OriginScreen.getName(originScreen)) ==
                OriginScreen.CREATE_LEAGUE
            ) {
                activityBinding.toolbar.setToolbarType(FantasyToolbar.ToolbarType.ACTION_BACK)
                activityBinding.inviteContinueButton.visibility = View.VISIBLE
            } else {
                activityBinding.toolbar.setToolbarType(FantasyToolbar.ToolbarType.NO_ACTION_BACK)
                // INVISIBLE, unlike GONE, keeps the button's space in the layout.
                activityBinding.inviteContinueButton.visibility = View.INVISIBLE
            }
        }

    }

    private fun launchShareIntent() {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, viewModel.deeplinkUrl)
            type = "text/plain"
        }
        // The value was already put into sendIntent, so clearing the property here does not empty
        // the shared text.
        viewModel.deeplinkUrl = ""
        val shareIntent = Intent.createChooser(
            sendIntent, getString(R.string.share_league_code)
        )
        startActivity(shareIntent)
    }

    private fun resolveEventType(): EventType {
        // Only CREATE_LEAGUE selects the creation event. DEFAULT, null or any other origin gives
        // the my-leagues event.
        return if (viewModel.originScreen == OriginScreen.CREATE_LEAGUE)
            EventType.CREATE_LEAGUE_FANTASY_SHARE_INVITATION_CODE_PRIVATE_LEAGUE
        else
            EventType.MY_LEAGUES_SHARE_INVITATION_CODE_PRIVATE_LEAGUE
    }

    private fun resolveScreenType(): ScreenType {
        // Uses the same CREATE_LEAGUE test as resolveEventType, so the screen and event types
        // always agree on origin.
        return if (viewModel.originScreen == OriginScreen.CREATE_LEAGUE)
            ScreenType.CREATE_LEAGUE_FANTASY_INVITE_FRIENDS_PRIVATE_LEAGUE
        else
            ScreenType.MY_LEAGUES_INVITE_FRIENDS
    }
}
