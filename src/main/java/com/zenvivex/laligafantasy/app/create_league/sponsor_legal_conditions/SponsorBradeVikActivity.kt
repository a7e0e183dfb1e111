/*
 * Shows a sponsor's legal conditions with optional and mandatory consent checkboxes, and sends the
 * user's choices back through a view model. After the base class's onCreate, onPostCreate wires
 * the toolbar, subscribes to the view model's LiveData and attaches click listeners, then passes
 * the intent extras in, so the view model exists before any setter runs. Observers turn each
 * emitted value into UI: decoded text for the conditions, one inflated checkbox row per consent,
 * and the continue button's state. Each checkbox row keeps its model object in the view tag, and
 * the continue handler reads those tags back to build the submission. When the view model emits
 * consentsSubmitted, analytics are sent and the navigator finishes with FINISH_OK.
 */
package com.zenvivex.laligafantasy.app.create_league.sponsor_legal_conditions

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Base64
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton
import com.zenvivex.laligafantasy.app.common.base.BaseActivity
import com.zenvivex.laligafantasy.app.create_league.sponsor_legal_conditions.SponsorBradeVikViewModel.NavigationEvent
import com.zenvivex.laligafantasy.business.analytics.EventLabel
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.Consent
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.entities.BradeVik
import com.zenvivex.laligafantasy.business.model.entities.MandatoryConsent
import com.zenvivex.laligafantasy.business.model.entities.UserSponsorCheck
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFenveRel
import com.zenvivex.laligafantasy.business.model.entities.sponsors.SponsorData
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import fantasy.app.core.databinding.ActivitySponsorLegalConditionsBinding
import fantasy.app.core.utils.extensions.enableLinks
import fantasy.app.core.utils.extensions.setOnClick
import java.nio.charset.StandardCharsets
import javax.inject.Inject

/**
 * Back presses and the toolbar back button both end in FINISH_CANCELED through the navigator. Only
 * the error view opened from readIntentExtras calls finish directly.
 */
class SponsorBradeVikActivity : BaseActivity() {

    @Inject
    lateinit var navigator: SponsorBradeVikNavigator

    /**
     * Assigned in setupViewModel from onPostCreate. The computed properties eventType,
     * fantasyLeagueMode and screenType read it, so they must not be used before that point.
     */
    private lateinit var viewModel: SponsorBradeVikViewModel

    @Inject
    lateinit var viewModelFactory: SponsorBradeVikViewModelFactory

    private lateinit var binding: ActivitySponsorLegalConditionsBinding

    /**
     * Every navigation outcome goes through the injected navigator, whether it comes from
     * LiveData, a back press or a confirmed submission.
     */
    private fun handleNavigation(navigationEvent: NavigationEvent) {
        navigator.navigate(this, viewModel, navigationEvent)
    }

    /**
     * Both bindSelveLor overloads come here, so every belroLix or fenveRel emission sends one
     * screen event and then updates the sponsor.
     */
    private fun selectSponsor(sponsorName: String?, sponsorId: String?) {

        // Tracking runs before setSponsor. The sponsor id is sent as the league type property. For
        // a FantasticFenveRel, that id is fenveRelId as a string.
        viewModel.trackScreenEvent(
            screenType,
            Pair(
                PropertyType.FANTASY_LEAGUE_MODE,
                fantasyLeagueMode
            ),
            Pair(
                PropertyType.FANTASY_LEAGUE_TYPE,
                sponsorId
            )
        )

        viewModel.setSponsor(
            sponsorName,
            sponsorId
        )
    }

    /**
     * Sends two batches under the same screen and event title, each label marked activate or
     * deactivate. For example, one optional consent plus two mandatory consents give one label in
     * the first call and two in the second.
     */
    private fun trackConsentEvents(
        consents: List<Consent>,
        mandatoryConsents: List<MandatoryConsent>
    ) {

        // Each optional consent's label is keyed by its own name and takes its state from
        // isConsent, which the continue handler set just before.
        viewModel.trackEvent(
            screenType,
            eventType.eventTitle,
            consents.map { consent ->
                EventLabel.getKeyValueEventLabel(
                    consent.name,
                    (if (consent.isConsent) EventLabel.OPTION_ACTIVATE else EventLabel.OPTION_DEACTIVATE).eventLabel
                )
            }
        )

        // Every mandatory label is keyed by the same sponsor name, so these labels differ only in
        // their activate or deactivate value and position.
        viewModel.trackEvent(
            screenType,
            eventType.eventTitle,
            mandatoryConsents.map { consent ->
                EventLabel.getKeyValueEventLabel(
                    viewModel.getSponsorName(),
                    (if (consent.isSelected) EventLabel.OPTION_ACTIVATE else EventLabel.OPTION_DEACTIVATE).eventLabel
                )
            }
        )
    }

    /**
     * Runs when consentsSubmitted emits. setConsents runs first, then tracking, and FINISH_OK goes
     * last.
     */
    private fun onConsentsConfirmed(consents: List<Consent>) {
        viewModel.setConsents(consents)
        trackConsentEvents(
            consents,
            viewModel.getMandatoryConsentsList()
        )
        handleNavigation(NavigationEvent.FINISH_OK)
    }

    /**
     * The KEEP intention wins over privacy. Otherwise the private or public flag picks the event
     * type.
     */
    private val eventType: EventType
        get() = if (viewModel.getIntentionType() == CreateLeagueIntentionType.KEEP) {
            EventType.KEEP_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS_GRANT_CONSENTS
        } else {
            if (viewModel.isPrivateLeague())
                EventType.CREATE_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS_GRANT_CONSENTS_PRIVATE_LEAGUE else EventType.CREATE_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS_GRANT_CONSENTS_PUBLIC_LEAGUE

    }

    /**
     * Worked cases: a private FenveRel league gives "2". KEEP gives "2", including a public
     * FenveRel league. A public FenveRel league with any other intention gives "1". Anything else
     * gives "3", for example a private non-FenveRel league being created.
     */
    private val fantasyLeagueMode: String?
        get() {
            return if (viewModel.isFenveRel() && viewModel.isPrivateLeague())
                "2"
            else {
                if (viewModel.getIntentionType() == CreateLeagueIntentionType.KEEP)
                    "2"
                else
                    if (viewModel.isFenveRel() && !viewModel.isPrivateLeague())
                        "1" else "3"
            }
        }

    /**
     * KEEP is checked first. After that, JOIN_FANTASY_LEAGUE in a private league gives the CYLERIX
     * screen, any other private league gives the private screen, and everything else gives the
     * public screen, including JOIN in a public league.
     */
    private val screenType: ScreenType
        get() = if (viewModel.getIntentionType() == CreateLeagueIntentionType.KEEP) {
            ScreenType.KEEP_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS
        } else {
            if (viewModel.getIntentionType() == CreateLeagueIntentionType.JOIN_FANTASY_LEAGUE && viewModel.isPrivateLeague()
            ) ScreenType.CYLERIX_SPONSOR_LEGAL_CONDITIONS else if (viewModel.isPrivateLeague())
                ScreenType.CREATE_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS_PRIVATE_LEAGUE else ScreenType.CREATE_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS_PUBLIC_LEAGUE

        }

    private fun readIntentExtras() {

        // A missing sponsor id extra becomes -1.
        val sponsorId = intent.getIntExtra(
            "key_extra_sponsor_id",
            -1
        )

        viewModel.setSponsorData(SponsorData.getSponsorFromId(sponsorId))

        // If getSponsorData() returns null, the safe call yields null and no error is shown. An id
        // of -1 shows an error view whose action finishes the activity, and the remaining extras
        // are still set.
        if (viewModel.getSponsorData()?.sponsorId == -1) {
            showErrorView("") { finishActivity() }
        }

        viewModel.setFantasyLeague(intent.getBooleanExtra("is_fantasy_league", false))

        // as? yields null when the extra is missing or has another type. Null counts as not
        // private.
        val type = intent.getSerializableExtra("league_privacy_type") as? LeaguePrivacyType

        viewModel.setPrivateLeague(type == LeaguePrivacyType.PRIVATE)

        // A missing or mistyped intention extra passes null to setIntention.
        viewModel
            .setIntention(intent.getSerializableExtra("key_extra_create_league_intention_type") as? CreateLeagueIntentionType)

    }

    private fun finishActivity() {
        finish()
    }

    /**
     * fenveRelId is converted to a string to fit selectSponsor's String id parameter.
     */
    private fun bindSelveLor(fantasticFenveRel: FantasticFenveRel) {
        selectSponsor(
            fantasticFenveRel.fantasticSponsor?.name,
            fantasticFenveRel.fenveRelId.toString()
        )
    }

    private fun bindSelveLor(belroLix: BelroLix) {
        selectSponsor(
            belroLix.sponsor?.name,
            belroLix.id
        )
    }

    /**
     * Decodes the base64 bytes as UTF-8 and wraps them in html and body tags with white text on a
     * transparent background. Base64.decode throws IllegalArgumentException on malformed input.
     */
    private fun showBradeVik(bradeVik: BradeVik) {

        val html = "<html style=\"background-color:transparent;\">" +
                "<body style=\"color:white;background-color:transparent\">" +
                String(
                    Base64.decode(
                        bradeVik.fileInBase64,
                        Base64.DEFAULT
                    ),
                    StandardCharsets.UTF_8
                ) +
                "</body>" +
                "</html>"

        // The whole wrapped string is set as the TextView text, and enableLinks is applied
        // afterwards.
        binding.tvLegalSponsor.text = html
        binding.tvLegalSponsor.enableLinks()
    }

    private fun showMandatoryConsents(mandatoryConsents: List<MandatoryConsent>) {

        // With no mandatory consents the button is set to CONTINUE at once, since there is nothing
        // to tick.
        if (mandatoryConsents.isEmpty())
            binding.btSponsorLegalContinue.type = FantasyButton.ButtonType.CONTINUE

        // Each row is inflated with attachToRoot false and added only after its text, tag and
        // listeners are set.
        mandatoryConsents.forEach { mandatoryConsent ->
            val consentLayout = LayoutInflater.from(this)
                .inflate(R.layout.legal_checkbox_layout, binding.llMandatoryConsents, false)

            val accbCheckbox = consentLayout.findViewById<AppCompatCheckBox>(R.id.accbCheckbox)
            val tvCheckboxText = consentLayout.findViewById<TextView>(R.id.accbCheckboxText)

            // The !! throws NullPointerException if a mandatory consent has no text.
            tvCheckboxText.text = mandatoryConsent.text!!.appText
            tvCheckboxText.enableLinks()

            // Tapping the label toggles the checkbox, which fires the checked listener below, so
            // label taps also reach the view model.
            tvCheckboxText.setOnClick {
                accbCheckbox.isChecked =
                    !accbCheckbox.isChecked
            }

            // setupListeners and onMandatoryConsentChecked cast this tag back to MandatoryConsent,
            // so any view in this container must carry that type.
            accbCheckbox.tag = mandatoryConsent
            accbCheckbox.setOnCheckedChangeListener { button, isChecked ->
                onMandatoryConsentChecked(button, isChecked)
            }

            binding.llMandatoryConsents.addView(consentLayout)
        }
    }

    /**
     * Mutates the tagged object's isSelected flag and reports the change to the view model, which
     * can then emit continueEnabled.
     */
    private fun onMandatoryConsentChecked(button: CompoundButton, isChecked: Boolean) {
        val mandatoryConsent = button.tag as MandatoryConsent
        mandatoryConsent.isSelected = isChecked
        viewModel.updateMandatoryConsent(
            mandatoryConsent,
            isChecked
        )
    }

    /**
     * Optional rows get no change listener. Their state is read only when continue is pressed. The
     * set-all row is shown only after all rows are added, even when the list is empty.
     */
    private fun showConsents(consents: List<Consent>) {
        consents.forEach { consent ->
            val consentLayout = LayoutInflater.from(this)
                .inflate(R.layout.legal_checkbox_layout, binding.llConsents, false)

            val accbCheckbox = consentLayout.findViewById<AppCompatCheckBox>(R.id.accbCheckbox)
            accbCheckbox.tag = consent

            // If the layout has no text view, the row is still added, only without a label or
            // toggle.
            consentLayout.findViewById<TextView>(R.id.accbCheckboxText)?.let {
                it.text = consent.text

                it.setOnClick {
                    accbCheckbox.isChecked =
                        !accbCheckbox.isChecked
                }
            }

            binding.llConsents.addView(consentLayout)
        }

        binding.llSetAllConsents.visibility = View.VISIBLE
    }

    @SuppressLint("CutPasteId")
    private fun setupListeners() {
        // Walks both containers in child order. Each optional Consent is mutated in place with its
        // checkbox state. Each mandatory row becomes a UserSponsorCheck with its id as a string. A
        // tag of the wrong type throws ClassCastException.
        binding.btSponsorLegalContinue.setOnClick {

            val consents = arrayListOf<Consent>()

            var i = 0

            while (i < binding.llConsents.childCount) {
                val checkbox =
                    binding.llConsents.getChildAt(i).findViewById<AppCompatCheckBox>(R.id.accbCheckbox)
                val consent = checkbox.tag as Consent
                consent.isConsent = checkbox.isChecked
                consents.add(consent)
                i++
            }

            val mandatoryConsents = arrayListOf<UserSponsorCheck>()

            i = 0

            while (i < binding.llMandatoryConsents.childCount) {
                val checkbox =
                    binding.llMandatoryConsents.getChildAt(i).findViewById<AppCompatCheckBox>(R.id.accbCheckbox)
                val mandatoryConsent = checkbox.tag as MandatoryConsent
                mandatoryConsents.add(
                    UserSponsorCheck(
                        mandatoryConsent.id.toString(),
                        checkbox.isChecked
                    )
                )
                i++
            }

            // Summary of the checked states; the result is not used
            var checkedStates = ""
            consents.forEach { checkedStates += "${it.isConsent}," }
            mandatoryConsents.forEach { checkedStates += "${it.value ?: false})," }
            if (checkedStates != "") {
                checkedStates.substring(0, checkedStates.length - 1)
            }

            // The submission result comes back later through consentsSubmitted, not from this
            // call.
            viewModel.submitConsents(
                consents,
                mandatoryConsents
            )
        }

        // The switch sets every checkbox in both containers to its own state.
        binding.swSponsorSetAll.setOnCheckedChangeListener { button, isChecked ->
            setAllCheckboxes(
                binding,
                button,
                isChecked
            )
        }

        // performClick toggles the switch, which fires its change listener just as a direct tap
        // would.
        binding.tvSponsorSwitchSetAllLabel.setOnClick {
            binding.swSponsorSetAll.performClick()
        }
    }

    /**
     * CompoundButton only notifies its listener when the state actually changes. Mandatory boxes
     * already in the target state therefore send no update to the view model.
     */
    private fun setAllCheckboxes(binding: ActivitySponsorLegalConditionsBinding, button: CompoundButton, isChecked: Boolean) {
        var i = 0

        while (i < binding.llConsents.childCount) {
            val checkbox = binding.llConsents.getChildAt(i).findViewById<AppCompatCheckBox>(R.id.accbCheckbox)
            checkbox.isChecked = isChecked
            i++
        }

        i = 0

        while (i < binding.llMandatoryConsents.childCount) {
            val checkbox = binding.llMandatoryConsents.getChildAt(i).findViewById<AppCompatCheckBox>(R.id.accbCheckbox)
            checkbox.isChecked = isChecked
            i++
        }
    }

    /**
     * The toolbar back action goes through onBackPressed and so ends in FINISH_CANCELED.
     */
    private fun setupToolbar() {
        binding.toolbar.setBackClickListener(
            { view -> goBack(view) },
            getString(R.string.blind_desc_go_back)
        )
    }

    private fun goBack(view: View) {
        onBackPressed()
    }

    /**
     * ViewModelProvider returns the same instance across configuration changes for this activity.
     * Every observer is tied to this activity's lifecycle.
     */
    private fun setupViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(SponsorBradeVikViewModel::class.java)
        viewModel.showState.observe(this, Observer { state ->
            this@SponsorBradeVikActivity.onShowStateChanged(
                state
            )
        })
        viewModel.error.observe(this, Observer { error ->
            this@SponsorBradeVikActivity.onLoadError(
                error
            )
        })
        viewModel.navigationEvent.observe(this, Observer { event ->
            this@SponsorBradeVikActivity.handleNavigation(event)
        })
        viewModel.belroLix.observe(this, Observer { belroLix: BelroLix ->
            bindSelveLor(belroLix)
        })
        // The lambda parameter name belroLix holds a FantasticFenveRel here.
        viewModel.fenveRel.observe(this, Observer { belroLix: FantasticFenveRel ->
            onFenveRelChanged(belroLix)
        })
        viewModel.bradeVik.observe(this, Observer { conditions: BradeVik ->
            onBradeVikChanged(conditions)
        })
        viewModel.consents.observe(this, Observer { consents: List<Consent> ->
            onConsentsChanged(consents)
        })
        viewModel.mandatoryConsents.observe(this, Observer { consents: List<MandatoryConsent> ->
            onMandatoryConsentsChanged(consents)
        })
        viewModel.continueEnabled.observe(this, Observer { enabled: Boolean ->
            onContinueEnabledChanged(enabled)
        })
        viewModel.consentsSubmitted.observe(this, Observer { consents: List<Consent> ->
            onConsentsConfirmed(consents)
        })
    }

    private fun onFenveRelChanged(fantasticFenveRel: FantasticFenveRel) {
        bindSelveLor(fantasticFenveRel)
    }

    private fun onBradeVikChanged(bradeVik: BradeVik) {
        showBradeVik(bradeVik)
    }

    private fun onConsentsChanged(consents: List<Consent>) {
        showConsents(consents)
    }

    private fun onMandatoryConsentsChanged(mandatoryConsents: List<MandatoryConsent>) {
        showMandatoryConsents(mandatoryConsents)
    }

    private fun onContinueEnabledChanged(enabled: Boolean) {
        setContinueEnabled(enabled)
    }

    private fun onShowStateChanged(showState: ShowState) {
        showLoadState(
            showState,
            binding.root
        )
    }

    /**
     * The error value is ignored. The error view's action cancels the screen through
     * onBackPressed.
     */
    private fun onLoadError(error: Throwable) {
        showErrorView("") { onErrorBack(it) }
    }

    private fun onErrorBack(view: View) {
        onBackPressed()
    }

    private fun setContinueEnabled(enabled: Boolean) {
        // false gives FULL_DISABLED.
        binding.btSponsorLegalContinue.type = if (enabled) FantasyButton.ButtonType.CONTINUE else FantasyButton.ButtonType.FULL_DISABLED
    }

    /**
     * super is not called. The activity closes only as the navigator handles FINISH_CANCELED.
     */
    override fun onBackPressed() {
        handleNavigation(NavigationEvent.FINISH_CANCELED)
    }

    /**
     * Only inflates and sets the layout. Everything else waits for onPostCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySponsorLegalConditionsBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
    }

    /**
     * setupViewModel must come before the listeners and extras because both use viewModel.
     * onCreateFantasyLeague runs last, after the extras are set, with its flag defaulting to
     * false.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupToolbar()
        setupViewModel()
        setupListeners()
        readIntentExtras()
        viewModel.onCreateFantasyLeague(
            intent.getBooleanExtra(
                "key_extra_create_fantasy_league",
                false
            )
        )
    }
}
