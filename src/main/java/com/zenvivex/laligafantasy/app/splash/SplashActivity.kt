/*
 * Runs the launch flow: after a permission check, the installed version name is sent to
 * SplashViewModel, and LiveData observers route the result to an update prompt or onward
 * navigation. The view model owns the flow's state (navigation params, deep link, target screen),
 * and the activity only reacts to its streams. When up to date, notification params are built,
 * analytics are reset and notification permission is requested before user caches are initialised.
 * Any error ends in a dialog whose dismissal navigates to FINISH.
 */
package com.zenvivex.laligafantasy.app.splash

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Window
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.enums.AppVersionState
import com.zenvivex.laligafantasy.business.model.errors.NoNetworkException
import com.zenvivex.laligafantasy.business.model.errors.ServerInMaintenanceException
import databinding.ActivitySplashBinding
import app.splash.di.SplashViewModelFactory
import app.util.Permission
import permissions.PermissionRequester
import app.util.PermissionsUtils
import java.io.IOException
import javax.inject.Inject

class SplashActivity : LoadingStateActivity() {

    private lateinit var activityBinding: ActivitySplashBinding

    @Inject
    lateinit var navigator: SplashNavigator

    @Inject
    lateinit var viewModelFactory: SplashViewModelFactory

    /**
     * Assigned in onPostCreate, after onCreate, so every member that reads it depends on that step
     * having run.
     */
    private lateinit var viewModel: SplashViewModel

    @Inject
    lateinit var permissionsUtils: PermissionsUtils

    /**
     * Receives the legal-conditions screen's result and hands it to onBradeVikResult.
     */
    private lateinit var firstBradeVikActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var postNotificationsRequestPermissionResultLauncher: ActivityResultLauncher<String>

    /**
     * Back press is delegated to the view model rather than finishing the activity directly.
     */
    override fun getBackPressAction(): () -> Unit = { viewModel.finishSplash() }

    /**
     * AndroidX requires these registrations before the activity reaches STARTED, which is why
     * onCreate calls this first.
     */
    private fun registerActivityLaunchers() {
        firstBradeVikActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onBradeVikResult(it)
            }
        postNotificationsRequestPermissionResultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                onNotificationPermissionResult(it)
            }
    }

    private fun onBradeVikResult(activityResult: ActivityResult) {
        // Navigation data is cleared for every result code, including codes other than OK and
        // CANCELED, which then navigate nowhere.
        viewModel.clearNavigationData()
        when (activityResult.resultCode) {
            RESULT_OK -> {
                navigator.navigate(SplashViewModel.Screen.LOGIN, this, viewModel)
            }

            RESULT_CANCELED -> {
                navigator.navigate(SplashViewModel.Screen.WELCOME, this, viewModel)
            }
        }
    }

    /**
     * The granted flag is ignored: caches are initialised whether the user allows or denies the
     * permission.
     */
    private fun onNotificationPermissionResult(granted: Boolean) {
        viewModel.initUserCaches()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerActivityLaunchers()
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE) // Ensures no ActionBar
        activityBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The observers are attached before submitVersionName runs, so the version-state result
        // reaches handleVersionState.
        createViewModel()
        // The version check starts only if no permission was denied; otherwise a dialog finishes
        // the activity.
        requestPermissionsThen {
            submitVersionName()
        }
    }

    private fun createViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(SplashViewModel::class.java)
        // Observers are bound to this activity's lifecycle, so updates arrive only while it is
        // started and stop when it is destroyed.
        viewModel.error.observe(this, { error ->
            showError(error)
        })
        viewModel.showState.observe(this, { state ->
            activityBinding.progressView.setShowState(state)
        })
        viewModel.screenLiveData.observe(this, { screen ->
            navigateToScreen(screen)
        })
        viewModel.getAppVersionState().observe(this, { appVersionState ->
            this.handleVersionState(appVersionState)
        })
    }

    private fun handleVersionState(appVersionState: AppVersionState) {
        // States other than OBSOLETE_VERSION and UP_TO_DATE leave the splash waiting, with no
        // navigation.
        when (appVersionState) {
            AppVersionState.OBSOLETE_VERSION -> {
                showUpdateRequired()
            }

            AppVersionState.UP_TO_DATE -> {
                proceedToHome()
            }

            else -> {}
        }
    }

    private fun proceedToHome() {
        // The params are stored on the view model before cancelNotification reads them back from
        // there.
        viewModel.navigationParams = buildAutoNavigationParams()
        cancelNotification(viewModel.navigationParams)
        viewModel.invalidateAnalytics()
        requestNotificationPermission()
    }

    private fun requestNotificationPermission() {
        // A false return means no permission request was launched, so the launcher callback never
        // fires and caches are initialised here instead. A true return leaves that to
        // onNotificationPermissionResult.
        if (!permissionsUtils.requestPermission(
                Permission.POST_NOTIFICATIONS,
                this,
                postNotificationsRequestPermissionResultLauncher
            )
        ) {
            viewModel.initUserCaches()
        }
    }

    private fun navigateToScreen(screen: SplashViewModel.Screen) {
        if (screen == SplashViewModel.Screen.LEGAL_CONDITIONS) {
            val intent = Intent()
            // The launcher is stored on the view model before navigateTo receives it, so the legal
            // screen's result comes back through onBradeVikResult.
            viewModel.activityNavigationData =
                ActivityNavigationData(
                    firstBradeVikActivityResultLauncher,
                    intent,
                    null
                )
        }
        navigator.navigate(screen, this, viewModel)
    }

    private fun showError(error: Throwable) {
        // Branches are tested in order, so the two specific exceptions must stay above the
        // IOException branch if either one extends it.
        when (error) {
            is NoNetworkException -> {
                showErrorDialog(getString(R.string.no_network)) {
                    viewModel.navigateTo(SplashViewModel.Screen.FINISH)
                }
            }

            is ServerInMaintenanceException -> {
                showErrorDialog(getString(R.string.backend_in_maintenance)) {
                    viewModel.navigateTo(SplashViewModel.Screen.FINISH)
                }
            }

            is IOException -> {
                showErrorDialog(getString(R.string.connection_error)) {
                    viewModel.navigateTo(SplashViewModel.Screen.FINISH)
                }
            }

            else -> {
                showThrowableError(error) {
                    viewModel.navigateTo(SplashViewModel.Screen.FINISH)
                }
            }
        }
    }

    private fun submitVersionName() {
        try {
            val versionName =
                packageManager.getPackageInfo(packageName, 0).versionName
            viewModel.checkAppVersion(versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package entry still triggers the check, passing null so the view model
            // decides the version state.
            viewModel.checkAppVersion(null)
        }
    }

    private fun requestPermissionsThen(runnable: () -> Unit) {
        PermissionRequester.request { hasDeniedInput ->
            when (hasDeniedInput) {
                true -> showErrorDialog { finish() }
                false -> runnable()
            }
        }
    }

    private fun showUpdateRequired() {
        showErrorDialog(getString(R.string.lower_version_message)) {
            // The package name becomes the deep link that the PLAY_STORE navigation uses, and it
            // is set only once the dialog is dismissed.
            viewModel.deepLink = packageName
            viewModel.navigateTo(SplashViewModel.Screen.PLAY_STORE)
        }
    }

}
