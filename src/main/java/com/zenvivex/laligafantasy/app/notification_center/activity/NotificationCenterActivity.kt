/*
 * Shows the notification settings list of section titles and toggle switches, and turns each
 * toggle into an analytics event plus a subscribe or unsubscribe request. onPostCreate first
 * obtains the view model and binds its show state, error and notification LiveData to the progress
 * view, the error display and the adapter. It then configures the list and toolbar, and only after
 * that asks for the notifications to load. The adapter calls back into onSubscriptionChanged
 * whenever a switch changes.
 */
package com.zenvivex.laligafantasy.app.notification_center.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import binding.NotificationCenterActivityBinding
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import com.zenvivex.laligafantasy.business.analytics.EventLabel
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import app.forms.getDrawable
import javax.inject.Inject
import app.melronix.MelroNixViewModel
import app.melronix.MelroNixViewModelFactory

class NotificationCenterActivity :
    LoadingStateActivity(),
    NotificationCenterAdapter.NotificationItemListener
{

    private lateinit var activityBinding: NotificationCenterActivityBinding

    @Inject
    lateinit var rvAdapter: NotificationCenterAdapter

    @Inject
    lateinit var viewModelFactory: MelroNixViewModelFactory
    private lateinit var viewModel: MelroNixViewModel


    // overridePendingTransition runs after finish so the closing transition uses these slide
    // animations instead of the default one.
    private val backPressedAction: () -> Unit =
        {
            finish()
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

    override fun getBackPressAction(): () -> Unit {
        return backPressedAction
    }

    private fun setupToolbar() {
        with(activityBinding) {
            // Goes through the back dispatcher, so the toolbar button gets the same handling as
            // the system back button.
            toolbar.setLeftButtonOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    // Must be the first setup step: it assigns the lateinit viewModel that the adapter listener
    // and loadNotifications both use.
    private fun observeViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(MelroNixViewModel::class.java)

        viewModel.showState.observe(this) {
            activityBinding.progressView.setShowState(it)
        }

        viewModel.error.observe(this) {
            showThrowableError(it)
        }

        viewModel.notificationsLiveData.observe(this) {
            rvAdapter.setCollection(it)
        }
    }

    private fun setupRecyclerView() {
        // The transparent shape replaces the divider drawable only when getDrawable resolves it;
        // otherwise the decoration keeps its own drawable.
        val dividerItemDecoration =
            DividerItemDecoration(applicationContext, DividerItemDecoration.VERTICAL)
        val transparentDivider = getDrawable(R.drawable.shape_rv_divider_transparent)
        transparentDivider?.let {
            dividerItemDecoration.apply {
                setDrawable(it)
            }
        }
        // Registering this activity is what lets switch changes in the list reach
        // onSubscriptionChanged.
        rvAdapter.apply { setListener(this@NotificationCenterActivity) }
        activityBinding.notificationsList.apply {
            addItemDecoration(dividerItemDecoration)
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(applicationContext)
            adapter = rvAdapter
        }
    }

    // Logs the toggle under the notification setup screen, with a label built from the item key
    // and an option; for example, turning a switch on pairs the key with OPTION_ACTIVATE's label.
    private fun trackSubscriptionChange(subscriptionKey: String?, isSubscribed: Boolean) {
        viewModel.trackInteraction(
            screen = ScreenType.USER_CONFIGURATION_NOTIFICATIONS_SETUP,
            action = EventType.USER_CONFIGURATION_ACTIVATE_NOTIFICATIONS.eventTitle,
            label = EventLabel.getKeyValueEventLabel(
                key = subscriptionKey,
                value = (
                        if (isSubscribed) EventLabel.OPTION_ACTIVATE else EventLabel.OPTION_DEACTIVATE
                        ).eventLabel
            )
        )
    }

    // Tracks the change first, then sends either the subscribe or the unsubscribe request, both
    // with itemKey.
    override fun onSubscriptionChanged(
        itemKey: String?,
        unsubscribeKey: String?,
        isSubscribed: Boolean
    ) {
        trackSubscriptionChange(itemKey, isSubscribed)
        if (isSubscribed)
            viewModel.subscribeNotification(itemKey)
        else
            viewModel.unsubscribeNotification(itemKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = NotificationCenterActivityBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        observeViewModel()
        setupRecyclerView()
        setupToolbar()
        viewModel.loadNotifications()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen logs a new screen view.
        viewModel.trackScreen(ScreenType.USER_CONFIGURATION_NOTIFICATIONS_SETUP)
    }

}
