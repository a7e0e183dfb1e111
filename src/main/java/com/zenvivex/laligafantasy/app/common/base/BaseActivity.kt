/*
 * Serves as the common base for the app's Dagger-injected activities: it turns thrown errors into
 * user dialogs, reads launch intent extras into navigation parameters, colours the status bar and
 * routes system back presses to the subclass. handleError is the central entry point; it
 * dispatches on exception type, passes API errors to handleFantasyApiException, and every path
 * ends in showErrorDialog, showInfo or the ButtonDialog built by showBelnoVioError, except
 * LogoutException, which shows nothing. buildAutoNavigationParams reads the current intent through
 * the private extra helpers, and onNewIntent replaces that intent, so later calls see the newest
 * extras. cancelNotification uses the push part of those parameters to clear the matching system
 * notification.
 */
package com.zenvivex.laligafantasy.app.common.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvivex.laligafantasy.R
import app.dialogs.AppDialogs
import app.fantasy.ui.ButtonDialog
import app.ui.messages.DialogButtonData
import app.ui.messages.BelnoVioMessages
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.AutoNavigationParams
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes
import com.zenvivex.laligafantasy.business.model.errors.AliasUpdateException
import com.zenvivex.laligafantasy.business.model.errors.AuthInfoRefreshTokenExpiredException
import com.zenvivex.laligafantasy.business.model.errors.FantasyApiException
import com.zenvivex.laligafantasy.business.model.errors.FantasyApiBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.FantasySponsorNotFoundException
import com.zenvivex.laligafantasy.business.model.errors.GetUserFantasyException
import com.zenvivex.laligafantasy.business.model.errors.LineupException
import com.zenvivex.laligafantasy.business.model.errors.LineupUpdatedWhenRelatedPremiumFeaturesWereDisabledException
import com.zenvivex.laligafantasy.business.model.errors.LogoutException
import com.zenvivex.laligafantasy.business.model.errors.MaxPrivateLeaguesReachedException
import com.zenvivex.laligafantasy.business.model.errors.NoBrowserFoundException
import com.zenvivex.laligafantasy.business.model.errors.NoNetworkException
import com.zenvivex.laligafantasy.business.model.errors.PlayerIsNotInMarketAnymoreException
import com.zenvivex.laligafantasy.business.model.errors.PositionIsFullException
import com.zenvivex.laligafantasy.business.model.errors.PremiumFeaturesChangesDisabledException
import com.zenvivex.laligafantasy.business.model.errors.ServerInMaintenanceException
import com.zenvivex.laligafantasy.business.model.errors.UpdateUserException
import com.zenvivex.laligafantasy.business.model.errors.UserDspAliasAlreadyInUseException
import com.zenvivex.laligafantasy.business.model.errors.UserDspLoginException
import com.zenvivex.laligafantasy.business.model.errors.UserDspRegisterAlreadyRegisteredException
import com.zenvivex.laligafantasy.business.model.errors.UserDspResetPasswordUserNotFoundException
import com.zenvivex.laligafantasy.business.model.errors.UserDspResetPasswordUserSocialException
import com.zenvivex.laligafantasy.business.model.errors.UserFantasyPrepareUserException
import com.zenvivex.laligafantasy.business.model.errors.ZendeskDeliverMessageException
import app.forms.hasNoText
import app.forms.hasText
import dagger.android.support.DaggerAppCompatActivity
import java.io.IOException
import javax.inject.Inject

/**
 * The class is abstract and cannot be launched itself, so the lint warning about an activity
 * missing from the manifest is silenced.
 */
@SuppressLint("Registered")
abstract class BaseActivity : DaggerAppCompatActivity() {

    /**
     * Dagger fills this field before the activity is used; showBelnoVioError reads it to turn a
     * FantasyApiBelnoVioException into dialog text, and reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var marketOperationsFeedbackHelper: BelnoVioMessages

    /**
     * The back callback calls this on every press and runs the lambda it returns, so a subclass
     * may return a different action depending on its current state.
     */
    abstract fun getBackPressAction() : () -> Unit

    private var dialog: Dialog? = null


    /**
     * Every throwable is logged first, but only those reaching the outer else branch are reported
     * to Crashlytics. closeButtonAction is passed on only for FantasyApiBelnoVioException,
     * PlayerIsNotInMarketAnymoreException and unrecognised errors; all other dialogs ignore it.
     * JvmOverloads lets Java callers omit the trailing defaults.
     */
    @JvmOverloads
    open fun handleError(
        throwable: Throwable,
        secondaryButtonData: DialogButtonData? = null,
        closeButtonAction:(()-> Unit)? = null
    ) {
        Logger.w(throwable, getString(R.string.e_default))
        // Branches are tried in order and the first type match wins, so moving a broader type
        // above one of its subtypes would hide the subtype's message.
        when (throwable) {
            is FantasyApiException -> {
                handleFantasyApiException(throwable, secondaryButtonData, closeButtonAction)
            }
            is AliasUpdateException -> {
                showErrorDialog(getString(R.string.update_alias_error_message))
            }
            is LineupException -> {
                showErrorDialog(getString(R.string.lineup_error_message))
            }
            is LineupUpdatedWhenRelatedPremiumFeaturesWereDisabledException -> {
                showErrorDialog(getString(R.string.fantasyPremium_premiumFeaturesWereDisabled))
            }
            is FantasySponsorNotFoundException -> {
                showErrorDialog(getString(R.string.sponsor_unavailable))
            }
            is NoBrowserFoundException -> {
                showErrorDialog(getString(R.string.no_browser_found_exception))
            }
            is NoNetworkException -> {
                showErrorDialog(getString(R.string.no_network))
            }
            is PlayerIsNotInMarketAnymoreException -> {
                // closeButtonAction runs when the user taps the dialog button, letting the caller
                // react, for example by refreshing the market.
                showErrorDialog(getString(R.string.apierror_030_01_03), {
                    closeButtonAction?.invoke()
                })
            }
            is PositionIsFullException -> {
                // Goes through showInfo so the dialog has its own title; if the message resource
                // is empty, the generic error dialog is shown instead.
                val title = getString(R.string.covered_position_title)
                val message = getString(R.string.covered_position_message)
                showInfo(title, message)
            }
            is ServerInMaintenanceException -> {
                showErrorDialog(getString(R.string.backend_in_maintenance))
            }
            is UpdateUserException -> {
                showErrorDialog(getString(R.string.onboarding_error_message))
            }
            is UserDspAliasAlreadyInUseException -> {
                showErrorDialog(getString(R.string.user_name_in_use))
            }
            is ZendeskDeliverMessageException -> {
                showErrorDialog(getString(R.string.rate_exception))
            }
            else -> {
                // Errors the outer when did not recognise are reported here, including those the
                // inner when still gives specific messages.
                FirebaseCrashlytics.getInstance().recordException(throwable)
                when (throwable) {
                    is AuthInfoRefreshTokenExpiredException -> {
                        showErrorDialog(getString(R.string.refresh_token_error_message))
                    }
                    is GetUserFantasyException -> {
                        showErrorDialog(getString(R.string.get_user_credentials_error_message))
                    }
                    is IOException -> {
                        showErrorDialog(getString(R.string.connection_error))
                    }
                    is LogoutException -> {
                        // A logout failure has already been logged and reported above; returning
                        // here shows the user no dialog at all.
                        return
                    }
                    is UserDspRegisterAlreadyRegisteredException -> {
                        showErrorDialog(getString(R.string.user_email_already_taken))
                    }
                    is UserDspLoginException -> {
                        showErrorDialog(getString(R.string.login_error_message))
                    }
                    is UserDspResetPasswordUserNotFoundException -> {
                        showErrorDialog(getString(R.string.user_do_not_exist))
                    }
                    is UserFantasyPrepareUserException -> {
                        showErrorDialog(getString(R.string.get_user_credentials_error_message))
                    }
                    is UserDspResetPasswordUserSocialException -> {
                        showErrorDialog(getString(R.string.error_email_sent_restore_social_password))
                    }
                    else -> {
                        // With no message, showErrorDialog falls back to the default error dialog,
                        // and the caller's close action still runs on its button.
                        showErrorDialog(onClickListener = {
                            closeButtonAction?.invoke()
                        })
                    }
                }
            }
        }
    }

    /**
     * Three API error subtypes get custom presentation; any other uses the string resource carried
     * by the exception's fantasyApiException field.
     */
    private fun handleFantasyApiException(fantasyApiException: FantasyApiException, dialogButtonData: DialogButtonData?, closeDialogButtonAction:(()-> Unit)?) {
        when (fantasyApiException) {
            is FantasyApiBelnoVioException -> {
                showBelnoVioError(fantasyApiException, closeDialogButtonAction, dialogButtonData)
            }
            is MaxPrivateLeaguesReachedException -> {
                showMaxPrivateLeaguesError(fantasyApiException)
            }
            is PremiumFeaturesChangesDisabledException -> {
                showPremiumFeaturesError(fantasyApiException)
            }
            else -> {
                showErrorDialog(getString(fantasyApiException.fantasyApiException.stringResId))
            }
        }
    }

    /**
     * Because this delegates to the open handleError, subclass overrides of handleError also apply
     * here, with onDismiss used as the close action.
     */
    fun showThrowableError(
        throwable: Throwable,
        secondaryButtonData: DialogButtonData? = null,
        onDismiss: (() -> Unit)? = null
    ) = handleError(throwable, secondaryButtonData, onDismiss)

    /**
     * When hasNoText reports the message empty, the generic error dialog is shown and the title is
     * dropped.
     */
    fun showInfo(title: String, message: String, onClickListener: (() -> Unit)? = null) {
        if (message.hasNoText())
            AppDialogs.showDefaultErrorDialog(this, onClickListener)
        else
            AppDialogs.showMessageDialog(this, title, message, onClickListener)
    }

    /**
     * Same empty-message fallback as showInfo, but takes CharSequence so styled text keeps its
     * spans, and uses the confirm dialog style.
     */
    fun showCharSequenceInfo(title: CharSequence, message: CharSequence, onClickListener: (() -> Unit)?) {
        if (message.hasNoText())
            AppDialogs.showDefaultErrorDialog(this, onClickListener)
        else
            AppDialogs.showConfirmDialog(this, title, message, onClickListener)
    }


    /**
     * Same empty-message fallback; otherwise the dialog's single button shows buttonText and runs
     * onClickListener.
     */
    fun showDialogWithButton(
        title: String,
        message: CharSequence,
        buttonText: String,
        onClickListener: (() -> Unit)?
    ) {
        if (message.hasNoText())
            AppDialogs.showDefaultErrorDialog(this, onClickListener)
        else
            AppDialogs.showCustomConfirmDialog(
                this,
                title,
                message,
                buttonText,
                onClickListener
            )
    }

    /**
     * Messages without text are dropped, so no empty snackbar appears.
     */
    fun showSnackbar(view: View, message: String) {
        if (message.hasText())
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Without setIntent the activity would keep reading the intent that first created it, and
     * buildAutoNavigationParams would miss the new push or deeplink extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStatusBar()
    }

    /**
     * statusBarColor only takes effect when the window draws system bar backgrounds and the
     * translucent status flag is cleared, so both flag changes must come first.
     */
    private fun setupStatusBar() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.background_800)
    }

    /**
     * Registering in onPostCreate runs after the subclass's onCreate, so getBackPressAction may
     * depend on state set up there.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        dialog = Dialog(this)
        registerBackPressCallback()
    }

    private fun registerBackPressCallback() {
       // The callback is tied to this activity's lifecycle and is always enabled, so it takes
       // every back press; the activity only finishes if the returned action does so.
       onBackPressedDispatcher.addCallback(this) {
            getBackPressAction().invoke()
        }
    }

    /**
     * Push extras are read only when "type" is present; deeplink extras only when "deeplink_type"
     * is present, and both parts can be filled from one intent. Every write uses a safe call, so
     * nothing is stored when pushParams or deeplinkData is null. Example: type="x" with clTeamId=5
     * returns right after the push block; with clTeamId absent or 0 the deeplink extras are
     * checked as well.
     */
    protected fun buildAutoNavigationParams(): AutoNavigationParams {
        val autoNavigationParams = AutoNavigationParams()
        val type = getStringExtra("type")

        if (type != null) {
            autoNavigationParams.pushParams?.pushType = AutoNavigationTypes.getType(type)

            val pushLeagueId = getStringExtra("league_id")
            if (pushLeagueId != null)
                autoNavigationParams.pushParams?.pushLeagueId = pushLeagueId

            val pushPlayerId = getStringExtra("player_id")
            if (pushPlayerId != null)
                autoNavigationParams.pushParams?.pushPlayerId = pushPlayerId

            val pushTorreMexId = getStringExtra("player_master_id")
            if (pushTorreMexId != null)
                autoNavigationParams.pushParams?.pushTorreMexId = pushTorreMexId

            val pushPlayerManagerName = getStringExtra("player_manager_name")
            if (pushPlayerManagerName != null)
                autoNavigationParams.pushParams?.pushPlayerManagerName = pushPlayerManagerName

            val pushLeagueName = getStringExtra("league_name")
            if (pushLeagueName != null)
                autoNavigationParams.pushParams?.pushLeagueName = pushLeagueName

            // getIntegerExtra yields null for zero or negative values, so notificationId stays
            // unset for notification_error=0.
            getIntegerExtra("notification_error")?.apply {
                autoNavigationParams.pushParams?.notificationId = this
            }

            val pushReportMsg = getStringExtra("report_msg")
            if (pushReportMsg != null)
                autoNavigationParams.pushParams?.reportMsg = pushReportMsg

            val amIReported = getStringExtra("am_i_reported")
            amIReported?.let {
                autoNavigationParams.pushParams?.amIReported = it
            }

            val pushTeamId = getStringExtra("team_id")
            pushTeamId?.let {
                autoNavigationParams.pushParams?.pushTeamId = it
            }

            val pushBuyerTeamId = getStringExtra("buyer_team_id")
            pushBuyerTeamId?.let {
                autoNavigationParams.pushParams?.buyerTeamId = it
            }

            val pushSellerTeamId = getStringExtra("seller_team_id")
            pushSellerTeamId?.let {
                autoNavigationParams.pushParams?.sellerTeamId = it
            }

            getIntegerExtra("league_to_import_id")?.apply {
                autoNavigationParams.pushParams?.leagueToImportId = this
            }

            getStringExtra("conserved_league_id")?.let {
                autoNavigationParams.pushParams?.conservedLeagueId = it
            }

            // Accepts an int extra or a numeric string: "12" gives 12, "abc" gives null. The
            // string path skips the positive check, so "-3" gives -3.
            getIntegerExtraOrParsed("leagueDefinitionId")?.apply {
                autoNavigationParams.pushParams?.torneRoDefinitionId = this
            }

            getIntegerExtraOrParsed("sponsorId")?.apply {
                autoNavigationParams.pushParams?.sponsorId = this
            }

            // With a team id the push params are complete; deeplink extras are not read
            getIntegerExtra("clTeamId")?.apply {
                // ?.apply returns its non-null receiver, so the chained ?.let returns early
                // exactly when a positive clTeamId was found.
                autoNavigationParams.pushParams?.fantasticTeamId = this
            }?.let { return autoNavigationParams }
        }

        // Without a deeplink type the result holds only whatever the push block set, or just its
        // defaults when "type" was also absent.
        val dType = getStringExtra("deeplink_type")
        if (dType != null) {
            autoNavigationParams.deeplinkData?.autoNavigationType = AutoNavigationTypes.getType(dType)
        } else {
            return autoNavigationParams
        }

        val dLeagueToken = getStringExtra("deeplink_league_token")
        if (dLeagueToken != null)
            autoNavigationParams.deeplinkData?.leagueToken = dLeagueToken

        getIntegerExtraOrParsed("leagueDefinitionId")?.apply {
            autoNavigationParams.deeplinkData?.leagueDefinitionId = this
        }

        // Unlike the push branch, sponsorId here is read only as an int, so a string "7" fills the
        // push sponsorId but not the deeplink one.
        getIntegerExtra("sponsorId") ?.apply {
            autoNavigationParams.deeplinkData?.sponsorId = this
        }
        return autoNavigationParams
    }

    /**
     * A notification is cancelled only when the parameters and their push part both report being
     * non-empty; a missing notificationId cancels id 0.
     */
    protected fun cancelNotification(autoNavigationParams: AutoNavigationParams?) {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        autoNavigationParams?.let {
            if (it.areNotEmpty()) {
                it.pushParams?.let { pushParams ->
                    if (pushParams.isNotEmpty) {
                        notificationManager.cancel(pushParams.notificationId ?: 0)
                    }
                }
            }
        }
    }

    /**
     * Null, empty or whitespace-only messages show the default error dialog, so calling with no
     * arguments gives the generic error.
     */
    fun showErrorDialog(message: String? = "", onClickListener: (() -> Unit)? = null) {
        if (message.isNullOrBlank())
            AppDialogs.showDefaultErrorDialog(this, onClickListener)
        else
            AppDialogs.showMessageDialog(this, getString(R.string.error), message, onClickListener)
    }

    /**
     * The dialog cannot be dismissed from outside, so the user must pick a button; each button
     * runs its action before dismissing, and Close is added first.
     */
    private fun showBelnoVioError(
        fantasyApiBelnoVioException: FantasyApiBelnoVioException,
        closeDialogButtonAction:(()-> Unit)?,
        secondaryDialogButtonData: DialogButtonData?
    ) {
        ButtonDialog(this).apply {
            setDialogTitle(getString(R.string.warning))

            setDescription(marketOperationsFeedbackHelper.toErrorMessage(fantasyApiBelnoVioException))
            addButton(getString(R.string.close), {
                closeDialogButtonAction?.invoke()
                dismiss()
            })

            secondaryDialogButtonData?.let { buttonData ->
                addButton(buttonData.text, {
                    buttonData.action.invoke()
                    dismiss()
                })
            }

            setDismissible(false)
            show()
        }
    }

    /**
     * Without a limit from the server the default text is shown; otherwise the exception's
     * resource is formatted with the count, e.g. 5 private leagues.
     */
    private fun showMaxPrivateLeaguesError(fantasyApiException: MaxPrivateLeaguesReachedException) {
        showErrorDialog(
            if (fantasyApiException.numMaxPrivateLeagues == null) {
                getString(R.string.apierror_020_01_09_default)
            } else {
                getString(
                    fantasyApiException.fantasyApiException.stringResId,
                    fantasyApiException.numMaxPrivateLeagues
                )
            }
        )
    }

    /**
     * Exactly 1 hour picks the singular resource; every other value, including 0, uses the plural
     * one, and the hour count is passed as the format argument.
     */
    private fun showPremiumFeaturesError(fantasyApiException: PremiumFeaturesChangesDisabledException) {
        fantasyApiException.hoursBanInterval.let {
            showErrorDialog(
                getString(
                    when (it) {
                        1 -> {
                            R.string.apierror_020_01_16_singular
                        }
                        else -> {
                            R.string.apierror_020_01_16
                        }
                    }, it
                )
            )
        }
    }

    /**
     * getIntExtra falls back to 0, and any value not above 0 becomes null, so 7 gives 7 while 0
     * and -2 give null.
     */
    private fun getIntegerExtra(name: String): Int? =
        if (intent.hasExtra(name)) {
            val result = intent.getIntExtra(name, 0)
            if (result > 0) result else null
        } else {
            null
        }

    /**
     * Falls back to parsing a string extra when no positive int is stored; an absent string or a
     * NumberFormatException yields null.
     */
    private fun getIntegerExtraOrParsed(name: String): Int? =
        getIntegerExtra(name) ?: getStringExtra(name).run {
            try { this?.toInt() } catch (e: NumberFormatException) { null }
        }
    private fun getStringExtra(name: String): String? =
            if (intent.hasExtra(name)) {
                intent.getStringExtra(name)
            } else {
                null
            }
}
