/*
 * Shows a screen with a back action and a confirm button, both routed to the welcome activity's
 * view model. The binding exists only between onCreateView and onDestroyView. Confirming starts
 * the login policy check and then moves the flow to the username step.
 */
package app.welcome.confirmemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ConfirmEmailBinding
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.app.welcome.activity.WelcomeActivityViewModel
import app.welcome.fragment.AbstractWelcomeFragment
import com.zenvivex.laligafantasy.business.analytics.ScreenType

class ConfirmEmailFragment : AbstractWelcomeFragment() {

    private var binding: ConfirmEmailBinding? = null
    /**
     * Throws when read outside the onCreateView to onDestroyView window, while binding is null.
     */
    private val requireBinding: ConfirmEmailBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConfirmEmailBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Cleared here so the view hierarchy can be released while the fragment instance lives on.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen tracks it again.
        activityViewModel.trackScreen(ScreenType.CREATE_ACCOUNT_EMAIL_ACCOUNT_CREATION_CONFIRMATION)
    }

    fun setupClickListeners() {
        requireBinding.toolbar.setOnLeftActionClick {
            activityViewModel.handleBack()
        }
        requireBinding.confirmButton.setDebouncedClickAction {
            navigateToEnterUserName()
        }
    }

    private fun navigateToEnterUserName() {
        activityViewModel.checkLoginPolicy(true)
        activityViewModel.navigateTo(WelcomeActivityViewModel.WelcomeStep.ENTER_USER_NAME)
    }
}
