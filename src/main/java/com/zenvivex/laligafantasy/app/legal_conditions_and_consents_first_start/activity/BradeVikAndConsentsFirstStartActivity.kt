/*
 * Shows the legal conditions, the optional consents and the mandatory checks during first start,
 * and records what the user picks. onCreate inflates the layout. onPostCreate sets up the toolbar,
 * creates the view model and observes its LiveData streams, reads the email-account flag, binds
 * the listeners and asks for the data. The loaded data becomes a decoded HTML text and two lists
 * of inflated checkbox rows, and each checkbox keeps its Consent or Check as its tag. Mandatory
 * checks report to the view model each time they toggle, but consents are read back from the rows
 * only when Continue is pressed.
 */
package com.zenvivex.laligafantasy.app.legal_conditions_and_consents_first_start.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton
import com.zenvivex.laligafantasy.app.common.base.BaseActivity
import com.zenvivex.laligafantasy.app.legal_conditions_and_consents_first_start.activity.BradeVikAndConsentsFirstStartActivityViewModel.NavigationTarget
import com.zenvivex.laligafantasy.business.analytics.EventLabel
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.Check
import com.zenvivex.laligafantasy.business.model.entities.Consent
import com.zenvivex.laligafantasy.business.model.entities.BradeVik
import com.zenvivex.laligafantasy.business.model.entities.BradeVikAndConsents
import com.zenvivex.laligafantasy.business.model.entities.MandatoryCheck
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import fantasy.core.app.databinding.ActivityLegalConditionsBinding
import fantasy.core.app.ui.extensions.enableLinks
import fantasy.core.app.ui.extensions.setDebouncedListener
import fantasy.core.app.ui.extensions.resolveString
import java.nio.charset.StandardCharsets
import javax.inject.Inject

/**
 * Activity handling conditions.
 * @see BaseActivity
 */
class BradeVikAndConsentsFirstStartActivity : BaseActivity() {
	/**
	 * Inflated in onCreate, so every method called from onPostCreate onwards can use it.
	 */
	private lateinit var activityBinding: ActivityLegalConditionsBinding

	@Inject
	lateinit var navigator: Navigator

	@Inject
	lateinit var viewModelFactory: ViewModelFactory

	/**
	 * Assigned in setUpViewModel, and read by every handler in this class.
	 */
	private lateinit var viewModel: BradeVikAndConsentsFirstStartActivityViewModel
	private val noSendInfoData = resolveString(R.string.consent_nosendinfodata)


	/**
	 * Does not call super, so back and the toolbar close button both go to the view model instead
	 * of the default finish.
	 */
	override fun onBackPressed() {
		viewModel.onBack()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		activityBinding = ActivityLegalConditionsBinding.inflate(layoutInflater)
		setContentView(activityBinding.root)
	}

	override fun onPostCreate(savedInstanceState: Bundle?) {
		super.onPostCreate(savedInstanceState)
		setUpToolbar()
		// Must run before readEmailAccountExtra and loadBradeVikAndConsents, because both use the
		// lateinit viewModel, which would throw if it were not yet assigned.
		setUpViewModel()
		readEmailAccountExtra()
		bindListeners()
		viewModel.loadBradeVikAndConsents()
	}

	override fun onResume() {
		super.onResume()
		viewModel.trackScreen(
			ScreenType.CREATE_ACCOUNT_LEGAL_CONDITIONS
		)
	}

	/**
	 * Runs when the view model emits granted consents. It first tracks one label per consent, then
	 * continues along one of two routes chosen by the email-account flag.
	 */
	private fun onConsentsLoaded(consents: List<Consent>) {
		trackConsents(consents)
		with(viewModel) {
			if (isEmailAccountCreation())
				navigateTo(NavigationTarget.EMAIL_ACCOUNT_CREATION_CONFIRMATION)
			else
				continueRegistration()
		}
	}

	private fun setUpToolbar() {
		activityBinding.iLeaguesTypesInfoToolbar.tvToolbarTitle.text =
			resources.getText(R.string.legal_conditions_title)
		activityBinding.iLeaguesTypesInfoToolbar.ibToolbarClose.setDebouncedListener { onBackPressed() }
	}

	private fun setUpViewModel() {
		viewModel = ViewModelProvider(this, viewModelFactory)
			.get(BradeVikAndConsentsFirstStartActivityViewModel::class.java)
			.apply {
				showState().observe(this@BradeVikAndConsentsFirstStartActivity) { showState: ShowState ->
					handleShowState(showState, activityBinding.root)
				}
				errors().observe(this@BradeVikAndConsentsFirstStartActivity) { throwable: Throwable ->
					handleError(throwable)
				}
				navigation().observe(this@BradeVikAndConsentsFirstStartActivity) { navigationTarget: NavigationTarget ->
					handleNavigation(navigationTarget)
				}
				bradeVikAndConsents().observe(this@BradeVikAndConsentsFirstStartActivity) { bradeVikAndConsents: BradeVikAndConsents ->
					handleConsents(bradeVikAndConsents)
				}
				grantedConsents().observe(this@BradeVikAndConsentsFirstStartActivity) { consents: List<Consent> ->
					onConsentsLoaded(consents)
				}
				continueEnabled().observe(this@BradeVikAndConsentsFirstStartActivity) { isValid: Boolean ->
					updateContinueButton(isValid)
				}

			}
	}

	private fun updateContinueButton(isValid: Boolean) {
		activityBinding.btLegalContinue.apply {
			// For example, isValid false shows the FULL_DISABLED style and also blocks clicks, so
			// a disabled look never comes with an active button.
			type = if (isValid) FantasyButton.Type.CONTINUE else FantasyButton.Type.FULL_DISABLED
			isEnabled = isValid
		}
	}

	private fun handleNavigation(navigationTarget: NavigationTarget) {
		// Only MY_LEAGUES needs the extra preparation step, and it runs before navigator.navigate
		// receives the target.
		if (navigationTarget == NavigationTarget.MY_LEAGUES) {
			viewModel.prepareSolnoBexNavigation()
		}
		navigator.navigate(this, viewModel, navigationTarget)
	}

	/**
	 * Function which handles response after legal conditions and consents request.
	 * @param bradeVikAndConsents [BradeVikAndConsents] object with conditions and consents data.
	 * @see BradeVikAndConsents
	 */
	private fun handleConsents(bradeVikAndConsents: BradeVikAndConsents) {
		// Each missing part is handled on its own, so a response lacking all three parts calls
		// showDefaultError three times, while the parts that are present still render.
		bradeVikAndConsents.bradeVik?.let {
			showBradeVik(it)
		} ?: showDefaultError()
		bradeVikAndConsents.consents?.let {
			addConsents(it)
		} ?: showDefaultError()
		bradeVikAndConsents.mandatoryCheck?.let {
			addMandatoryChecks(it)
		} ?: showDefaultError()
	}

	/**
	 * Function which add mandatory checks to list.
	 * @param mandatoryCheck [MandatoryCheck] object with mandatory checks data.
	 */
	private fun addMandatoryChecks(mandatoryCheck: MandatoryCheck) {
		mandatoryCheck.checks.forEach {
			LayoutInflater
				.from(this)
				.inflate(R.layout.legal_checkbox_layout, activityBinding.llChecks, false).let { consentView ->
					val cbConsent = consentView.findViewById<AppCompatCheckBox>(R.id.accbCheckbox)
					val tvConsent = consentView.findViewById<TextView>(R.id.accbCheckboxText)
					// The listener reads the Check from the tag at toggle time. The tag is set on
					// the next lines, before the row is added and can be tapped. Checking adds the
					// id to the view model and unchecking removes it, so the view model always
					// mirrors the visible state.
					cbConsent.setOnCheckedChangeListener { _, checked ->
						(cbConsent.tag as Check).let { checkTag ->
							if (checked) viewModel.addMandatoryCheck(checkTag.id!!) else viewModel.removeMandatoryCheck(
								checkTag.id!!
							)
						}
					}
					cbConsent.tag = it
					tvConsent.text = it.text!!.appText
					tvConsent.enableLinks()
					// Tapping the text toggles the checkbox, which fires the listener above just
					// as a tap on the box would.
					tvConsent.setDebouncedListener {
						cbConsent.isChecked = !cbConsent.isChecked
					}
					activityBinding.llChecks.addView(consentView)
				}
		}
	}

	/**
	 * Function which add consents to list.
	 * @param consents [List] of consents objects.
	 * @see Consent
	 */
	private fun addConsents(consents: List<Consent>) {
		// Unlike mandatory checks, consent rows get no change listener. Their state lives only in
		// the checkbox and is collected by the Continue handler.
		consents.forEach { consent ->
			LayoutInflater.from(this).inflate(R.layout.legal_checkbox_layout,
				activityBinding.llConsents, false).let { consentView ->
					val cbConsent = consentView.findViewById<AppCompatCheckBox>(R.id.accbCheckbox)
					val tvConsent = consentView.findViewById<TextView>(R.id.accbCheckboxText)
					// The Consent object itself is stored as the tag. The Continue handler later
					// writes isConsent onto this same object.
					cbConsent?.run { tag = consent }
					tvConsent?.run {
						text = consent.text
						enableLinks()
						setDebouncedListener { cbConsent.isChecked = !cbConsent.isChecked }
					}
					activityBinding.llConsents.addView(consentView)
				}
		}
		activityBinding.llChecks.visibility = View.VISIBLE
		activityBinding.vConsentsDivider.visibility = View.VISIBLE
	}

	private fun readEmailAccountExtra() {
		viewModel.setEmailAccountCreation(intent.getBooleanExtra(EXTRA_IS_EMAIL_ACCOUNT_CREATION, false))
	}

	/**
	 * Function which show legal conditions.
	 * @param bradeVik [BradeVik] object with conditions data.
	 * @see BradeVik
	 */
	private fun showBradeVik(bradeVik: BradeVik) {
		// The Base64 payload is decoded as UTF-8 and wrapped in a transparent HTML page with white
		// text before being shown.
		val legalCAndCHtmlFile = "<html style=\"background-color:transparent;\"><body style=\"color:white;background-color:transparent\">" +
			String(Base64.decode(bradeVik.fileInBase64, Base64.DEFAULT), StandardCharsets.UTF_8) +
			"</body></html>"

		activityBinding.tvLegalFirstStart.text = legalCAndCHtmlFile
		activityBinding.tvLegalFirstStart.enableLinks()
	}

	/**
	 * Function which bind listeners.
	 */
	@SuppressLint("CutPasteId")
	private fun bindListeners() {
		with(activityBinding) {
			with(btLegalContinue) {
				setDebouncedListener {
					//add all possible consents
					val consents = arrayListOf<Consent>()
					// Walks every consent row in order. It sets each tag's isConsent from its
					// checkbox, so unchecked consents are sent too, with isConsent false.
					llConsents.childCount.let {
						for (i in 0 until it) {
							llConsents.getChildAt(i)?.apply {
								val cbConsent = findViewById<AppCompatCheckBox>(R.id.accbCheckbox)
								(cbConsent.tag as Consent).also { consent ->
									consent.isConsent = cbConsent.isChecked
									consents.add(consent)
								}
							}
						}
					}
					//send all consents to upper level
					viewModel.saveConsents(consents)
				}
			}
			//set listener for checkbox which sets all consents and checks to on or to off.
			cbSetAll.setOnCheckedChangeListener { _, isChecked ->
				llConsents.childCount.let {
					for (i in 0 until it) {
						llConsents.getChildAt(i)?.apply {
							findViewById<AppCompatCheckBox>(R.id.accbCheckbox).apply {
								this.isChecked = isChecked
							}
						}
					}
				}
				llChecks.childCount.let {
					for (i in 0 until it) {
						llChecks.getChildAt(i)?.apply {
							findViewById<AppCompatCheckBox>(R.id.accbCheckbox).apply {
								this.isChecked = isChecked
							}
						}
					}
				}
			}
			// Tapping the label clicks the set-all checkbox, which toggles it and runs the
			// listener above.
			tvLegalCAndCSwitchSetAllLabel.setDebouncedListener { cbSetAll.performClick() }
		}
	}

	private fun trackConsents(consents: List<Consent>) {
		viewModel.trackEvent(
			ScreenType.CREATE_ACCOUNT_LEGAL_CONDITIONS,
			EventType.CREATE_ACCOUNT_LEGAL_CONDITIONS_GRANT.eventTitle,
			consents.map { c ->
				val consentLabelString = if (c.isConsent)
					EventLabel.OPTION_ACTIVATE
				else EventLabel.OPTION_DEACTIVATE
				// For example, a granted consent produces a key-value label built from its name
				// and OPTION_ACTIVATE's label, and a declined one uses OPTION_DEACTIVATE.
				EventLabel.getKeyValueEventLabel(
					c.name,
					consentLabelString.eventLabel
				)
			}
		)
	}

	companion object {
		/**
		 * Intent extra key read by readEmailAccountExtra. If the extra is absent, the flag
		 * defaults to false.
		 */
		const val EXTRA_IS_EMAIL_ACCOUNT_CREATION = "is_email_account_creation"
	}
}
