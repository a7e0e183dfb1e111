/*
 * Shows the legal conditions and consent checkboxes during account creation, and reports the
 * user's choices to a view model that decides navigation and saving. onCreate inflates the
 * binding; onPostCreate creates the view model, attaches observers and then asks it to load the
 * legal text. LiveData from the view model drives everything shown: the decoded HTML text, the
 * dynamically inflated checkbox rows, the Continue button state and the Tappx ads-consent call.
 * User input goes back the other way: mandatory checkboxes report each toggle at once, while
 * optional consents are collected only when Continue is pressed.
 */
package com.zenvivex.laligafantasy.app.accept_legal_conditions_and_consents.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseActivity
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton
import com.zenvivex.laligafantasy.business.analytics.EventLabel
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.Consent
import com.zenvivex.laligafantasy.business.model.entities.BradeVik
import com.zenvivex.laligafantasy.business.model.entities.MandatoryConsent
import com.zenvivex.laligafantasy.business.model.entities.MandatoryConsents
import com.zenvivex.laligafantasy.databinding.ActivityAcceptBradeVikAndConsentsBinding
import com.zenvivex.laligafantasy.utils.extensions.applyHtml
import com.zenvivex.laligafantasy.utils.extensions.setOnThrottleClick
import com.tappx.sdk.android.Tappx
import java.nio.charset.StandardCharsets
import javax.inject.Inject

class AcceptBradeVikAndConsentsActivity : BaseActivity() {

    @Inject
    lateinit var navigator: AcceptNavigator

    private lateinit var binding: ActivityAcceptBradeVikAndConsentsBinding

    @Inject
    lateinit var viewModelFactory: AcceptViewModelFactory
    private lateinit var viewModel: AcceptBradeVikViewModel

    /**
     * When the destination is MY_LEAGUES, onSolnoBexNavigation runs before the navigator is
     * called. Every other destination goes straight to the navigator, which also receives the view
     * model.
     */
    private fun handleNavigation(destination: AcceptBradeVikViewModel.Destination) {
        if (destination == AcceptBradeVikViewModel.Destination.MY_LEAGUES) {
            viewModel.onSolnoBexNavigation()
        }
        navigator.navigate(this, viewModel, destination)
    }

    @SuppressLint("CutPasteId")
    private fun bindListeners() {
        // Each optional row keeps its Consent object in the checkbox tag. The checkbox state is
        // written into that object's isConsent, and the full list is sent in child order.
        // Mandatory consents are not part of this list because their rows report each toggle as it
        // happens.
        binding.btLegalContinue.setOnThrottleClick {
            val consents = arrayListOf<Consent>()
            for (index in 0 until binding.llLegalConsents.childCount) {
                val checkBox = binding.llLegalConsents.getChildAt(index)?.findViewById<AppCompatCheckBox>(R.id.accbCheckbox)
                val consent = checkBox?.tag as Consent
                consent.isConsent = checkBox.isChecked
                consents.add(consent)
            }

            viewModel.onContinueClicked(consents)
        }

        // Setting the switch sets every optional and mandatory checkbox to the same value. Each
        // mandatory checkbox whose state actually changes fires its own listener, so the view
        // model hears about every mandatory consent flipped this way.
        binding.swLegalSetAll.setOnCheckedChangeListener { _, isChecked ->
            for (index in 0 until binding.llLegalConsents.childCount) {
                val checkBox = binding.llLegalConsents.getChildAt(index)?.findViewById<AppCompatCheckBox>(R.id.accbCheckbox) as AppCompatCheckBox
                checkBox.isChecked = isChecked
            }

            for (index in 0 until binding.llLegalMandatoryConsents.childCount) {
                val checkBox = binding.llLegalMandatoryConsents.getChildAt(index)?.findViewById<AppCompatCheckBox>(R.id.accbCheckbox) as AppCompatCheckBox
                checkBox.isChecked = isChecked
            }
        }

        binding.tvLegalCAndCSwitchSetAllLabel.setOnThrottleClick {
            // performClick toggles the switch, so tapping the label runs the same listener as
            // tapping the switch itself.
            binding.swLegalSetAll.performClick()
        }
    }

    private fun readIntentExtras() {
        viewModel.setIsEmailAccountCreation(intent.getBooleanExtra("is_email_account_creation", false))
        viewModel.setIsMainActivityOnResume(intent.getBooleanExtra("is_main_activity_onresume", false))
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[AcceptBradeVikViewModel::class.java]
        viewModel.showState().observe(this) { setState(it, binding.root) }
        viewModel.errors().observe(this) { setError(it) }
        viewModel.navigation().observe(this) { handleNavigation(it) }
        viewModel.bradeVik().observe(this) { showLegalText(it) }
        viewModel.consents().observe(this) { addConsentCheckboxes(it) }
        viewModel.mandatoryConsents().observe(this) { addMandatoryCheckboxes(it) }
        viewModel.continueEnabled().observe(this) { setContinueButtonState(it) }
        viewModel.consentsToSave().observe(this) { saveConsents(it) }
        viewModel.customizedAdsConsentGranted().observe(this) { applyAdsConsent(it) }
    }

    /**
     * Both the visual type and isEnabled are set, so a disabled-looking button also ignores
     * clicks.
     */
    private fun setContinueButtonState(isEnabled: Boolean) {
        if (isEnabled) {
            binding.btLegalContinue.setType(FantasyButton.Type.CONTINUE)
        } else {
            binding.btLegalContinue.setType(FantasyButton.Type.FULL_DISABLED)
        }

        binding.btLegalContinue.isEnabled = isEnabled
    }

    /**
     * Passes the customised-ads decision to Tappx's privacy manager. The log tag is the simple
     * class name, the last segment after splitting the full name on dots.
     */
    private fun applyAdsConsent(isCustomizedAdsConsentGranted: Boolean) {
        try {
            val tappxPrivacyManager = Tappx.getPrivacyManager(this)
            if (isCustomizedAdsConsentGranted) {
                tappxPrivacyManager.grantPersonalInfoConsent()
            } else {
                tappxPrivacyManager.denyPersonalInfoConsent()
            }
            Logger.d("WARNING_CONSENTS - ${javaClass.name.split(".").last()} -> " +
                "isCustomizedAdsConsentGrantedForTappxObserver($isCustomizedAdsConsentGranted)")
        } catch (e: Exception) {
            Logger.e("WARNING_CONSENTS - ${javaClass.name.split(".").last()} -> " +
                "isCustomizedAdsConsentGrantedForTappxObserver($isCustomizedAdsConsentGranted) -> " +
                "Error: $e")
        } finally {
            // Runs in finally, so the view model is told the consent was handled even when the
            // Tappx call throws.
            viewModel.onCustomizedAdsConsentApplied()
        }
    }

    private fun showLegalText(legalConditionDto: BradeVik) {
        // fileInBase64 is decoded with Base64.DEFAULT and read as UTF-8. It is then wrapped in an
        // html/body shell with a transparent background and white text before it is shown.
        val decodedString = Base64.decode(legalConditionDto.fileInBase64, Base64.DEFAULT)
        val htmlString = String(decodedString, StandardCharsets.UTF_8)

        val rawHtml =
            "<html style=\"background-color:transparent;\"><body style=\"color:white;background-color:transparent\">$htmlString</body></html>"

        binding.tvLegalFirstStart.text = rawHtml
        // applyHtml is called only after the raw markup has been assigned to the view.
        binding.tvLegalFirstStart.applyHtml()
    }

    private fun addMandatoryCheckboxes(mandatoryConsents: MandatoryConsents) {
        mandatoryConsents.mandatoryConsents.forEach {
            // Inflation uses attachToRoot false, so the container's layout params apply but the
            // row is added only by the addView call at the end of each iteration.
            val checkBoxLayout = LayoutInflater.from(this).inflate(R.layout.legal_checkbox_layout, binding.llLegalMandatoryConsents, false)
            val checkbox = checkBoxLayout.findViewById<AppCompatCheckBox>(R.id.accbCheckbox)
            val checkboxText = checkBoxLayout.findViewById<TextView>(R.id.accbCheckboxText)

            // The listener reads the MandatoryConsent from the tag when it fires, not when it is
            // created. That works because the tag is set before any check can happen.
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                val consent = buttonView.tag as MandatoryConsent
                viewModel.onMandatoryConsentChecked(consent.id, isChecked)
            }
            checkbox.tag = it

            checkboxText.text = it.text!!.appText
            checkboxText.applyHtml()
            // Tapping the text toggles the checkbox, which in turn fires the checked-change
            // listener above.
            checkboxText.setOnThrottleClick {
                checkbox.isChecked = !checkbox.isChecked
            }

            binding.llLegalMandatoryConsents.addView(checkBoxLayout)
        }
    }

    /**
     * Rows are only appended, never cleared, so each emission of the consents LiveData adds
     * another full set of rows.
     */
    private fun addConsentCheckboxes(consents: List<Consent>) {
        consents.forEach {
            val checkBoxLayout = LayoutInflater.from(this).inflate(R.layout.legal_checkbox_layout, binding.llLegalConsents, false)
            val checkbox = checkBoxLayout.findViewById<AppCompatCheckBox>(R.id.accbCheckbox)
            val checkboxText = checkBoxLayout.findViewById<TextView>(R.id.accbCheckboxText)

            checkbox?.tag = it
            checkboxText?.text = it.text
            checkboxText?.let { textView -> textView.applyHtml() }
            checkboxText?.setOnThrottleClick { checkbox.isChecked = !checkbox.isChecked }

            binding.llLegalConsents.addView(checkBoxLayout)
        }

        // The mandatory container and the consents section become visible only once optional
        // consents arrive, even though mandatory rows come from a separate observer.
        binding.llLegalMandatoryConsents.visibility = View.VISIBLE
        binding.legalConsentsSection.visibility = View.VISIBLE
    }

    private fun setToolbarTitle() {
        binding.toolbarLayout.toolbarTitle.text = resources.getText(R.string.legal_conditions_title)
    }

    /**
     * Sends one event with one label per consent, built from the consent name and an activate or
     * deactivate option. For example, two consents produce two key-value labels.
     */
    private fun trackConsentEvents(consents: List<Consent>) = viewModel.trackEvent(
        ScreenType.CREATE_ACCOUNT_LEGAL_CONDITIONS,
        EventType.CREATE_ACCOUNT_LEGAL_CONDITIONS_GRANT.eventTitle,
        consents.map { consent ->
            EventLabel.getKeyValueEventLabel(
                consent.name,
                (if (consent.isConsent) EventLabel.OPTION_ACTIVATE else EventLabel.OPTION_DEACTIVATE).eventLabel
            )
        }
    )

    private fun saveConsents(consents: List<Consent>) {
        // The choices are tracked before updateConsents is asked to persist them.
        trackConsentEvents(consents)
        viewModel.updateConsents(consents)
    }

    override fun onBackPressed() {
        // Back never closes the screen directly; it shows a dialog saying the legal conditions are
        // mandatory. Only confirming Exit leaves, by one of two view model exits that
        // shouldExitDirectly chooses between.
        showSimpleDialog(getString(R.string.terms_and_condition), getString(R.string.legal_conds_acceptation_is_mandatory), getString(R.string.exit)) {
            if (viewModel.shouldExitDirectly()) {
                viewModel.exitDirectly()
            } else {
                viewModel.exit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the binding and content view are set up here. The view model cannot be used until
        // onPostCreate runs observeViewModel.
        binding = ActivityAcceptBradeVikAndConsentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // This order is required. observeViewModel creates viewModel, and readIntentExtras,
        // bindListeners and loadBradeVik all use it, so calling any of them first would
        // touch an uninitialised lateinit. Observers are attached before loading so that the
        // loaded data reaches them.
        observeViewModel()
        // Both extras default to false when the launching intent does not include them.
        readIntentExtras()
        setToolbarTitle()
        bindListeners()

        viewModel.loadBradeVik()
    }

    override fun onResume() {
        super.onResume()

        // The screen is tracked on every resume, not just the first time it is shown, so returning
        // to it logs it again.
        viewModel.trackScreen(ScreenType.CREATE_ACCOUNT_LEGAL_CONDITIONS)
    }

    companion object
}
