/*
 * Screen where a user asks for a refund of the selected store product's purchase. onViewCreated
 * shows the disclaimer, fills the reason list and wires the buttons, then gets
 * RequestRefundViewModel from the injected factory and observes it. Pressing send reads the ids
 * from the shared activity view model, tracks the event and submits the reason, comments and
 * purchase id. The view model's error, progress and result LiveData drive the error display, the
 * progress view and a confirmation dialog that finishes the activity.
 */
package app.store.refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.StoreProductRefundBinding
import app.forms.getString2 as getStringResource
import app.forms.setDebouncedClickAction
import app.forms.setHtmlText
import app.storefragment.StoreSharedViewModelScreen
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import javax.inject.Inject

@Suppress("TooManyFunctions")
class RequestRefundFragment : StoreSharedViewModelScreen() {

    private var _binding: StoreProductRefundBinding? = null
    /**
     * Throws if read outside the view lifecycle, so use it only between onCreateView and
     * onDestroyView, including inside listeners and observers.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: RequestRefundViewModelFactory

    private lateinit var viewModel: RequestRefundViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = StoreProductRefundBinding.inflate(inflater, container, false)
        .also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance itself lives on.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        activityViewModel.trackScreen(ScreenType.USER_MANAGE_SUBSCRIPTIONS_REQUEST_REFUND)
    }

    /**
     * setupButtons runs before observeViewModel assigns viewModel; this works because the send
     * listener reads viewModel only on click, after onViewCreated has finished.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showRefundDisclaimer()
        setupReasonDropdown()
        setupButtons()
        observeViewModel()
    }

    private fun disableSendButton() {
        binding.sendButton.setStatus(FantasyButtonV2.FantasyButtonV2Status.DISABLED)
    }

    private fun enableSendButton() {
        binding.sendButton.setStatus(FantasyButtonV2.FantasyButtonV2Status.ENABLED)
    }

    private fun showRefundDisclaimer() {
        getStringResource(R.string.inapp_purchases_subscription_request_refund_disclaimer)
            .let { binding.disclaimerText.setText(it) }
        binding.disclaimerText.setHtmlText()
    }

    private fun setupButtons() {
        binding.sendButton.setDebouncedClickAction {
            // Submission happens only when both the product id and its purchase id are present;
            // otherwise the click does nothing, with no tracking or feedback.
            activityViewModel.selectedProduct?.fantasyStoreProduct?.id?.toInt()
                ?.let { productId ->
                    activityViewModel.selectedProduct?.fantasyStoreProduct?.purchase?.id?.toInt()
                        ?.let { purchaseId ->
                            activityViewModel.trackPremiumConversion(
                                ScreenType.USER_MANAGE_SUBSCRIPTIONS_REQUEST_REFUND,
                                EventType.USER_REQUEST_REFUND.eventTitle
                            )
                            // Reason ids start at 1 while adapter positions start at 0, so the
                            // first reason in the dropdown (position 0) is sent as 1.
                            val reasonId = binding.reasonsDropdown.selectedItemAdapterPosition + 1
                            val comments = binding.commentsField.text
                            viewModel.submitRefund(reasonId, comments, purchaseId)
                        }
                }
        }
        binding.cancelButton.setDebouncedClickAction {
            activityViewModel.finish()
        }
        // Send is enabled only while the comments contain non-whitespace text, so three spaces
        // disable it. The button's state before the first text change is not set here.
        binding.commentsField.setOnTextChangeListener { _, text ->
            if (text.isBlank()) {
                disableSendButton()
            } else {
                enableSendButton()
            }
        }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[RequestRefundViewModel::class.java]
        // Observers are tied to viewLifecycleOwner so they stop when the view is destroyed and
        // binding would no longer be valid.
        viewModel.error.observe(viewLifecycleOwner) { showThrowableError(it!!) }
        viewModel.showState.observe(viewLifecycleOwner) { binding.progressView.setShowState(it!!) }
        viewModel.refundResult.observe(viewLifecycleOwner) { success ->
            showRefundConfirmDialog(success!!)
        }
    }

    private fun setupReasonDropdown() {
        binding.reasonsDropdown.setItems(
            resources.getStringArray(R.array.refund_reasons).toList()
        )
    }

    /**
     * The dialog appears only for true, and its callback finishes the activity.
     */
    private fun showRefundConfirmDialog(shouldShowDialog: Boolean) {
        if (shouldShowDialog) {
            showInfo(
                getStringResource(R.string.inapp_purchases_subscription_request_refund_send_title),
                getStringResource(R.string.refund_requested_explanation)
            ) {
                activityViewModel.finish()
            }
        }
    }
}
