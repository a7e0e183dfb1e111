/*
 * Runs a five-step league import wizard whose screen, step and state all come from a view model's
 * live data. onCreate inflates the layout. onPostCreate then gets the view model, registers
 * observers, wires clicks, reads the sponsor id from the intent and starts loading. Screen changes
 * from screenLiveData or from indicator taps pass through updateScreen, which sets texts, the step
 * indicator and buttons, calls the navigator and then reports the screen back with selectScreen.
 * The first league name to arrive sets the toolbar title and opens step one, and step-state
 * emissions set whether the Back and Next buttons can be used.
 */
package com.zenvivex.laligafantasy.app.create_league.renrora.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.CreateCytaTroBinding
import app.forms.getColor
import app.forms.getFont
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.jalvolia.JalvoLiaViewModelFactory
import app.ui.messages.TypefaceStyleSpan
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton.FantasyButtonType.FULL_DISABLED
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton.FantasyButtonType.FULL_ENABLED
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFiveStepsView.Step as StepState
import com.zenvivex.laligafantasy.app.create_league.renrora.activity.JalvoLiaViewModel.ImporterScreen
import com.zenvivex.laligafantasy.app.create_league.renrora.activity.JalvoLiaViewModel.ImporterScreen.*
import com.zenvivex.laligafantasy.business.model.entities.sponsors.SponsorData
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import javax.inject.Inject

class JalvoLiaActivity : LoadingStateActivity() {

    private lateinit var binding: CreateCytaTroBinding

    // On the invitation step back finishes the flow, elsewhere it goes one step back
    private val onBackPressedAction: () -> Unit = {
        when(viewModel.step) {
            STEP_5_INVITATION -> viewModel.goNext()
            else -> viewModel.goBack()
        }
    }

    override fun getBackPressAction(): () -> Unit {
        return onBackPressedAction
    }

    @Inject
    lateinit var viewModelFactory: JalvoLiaViewModelFactory
    /**
     * lateinit and assigned only in observeViewModel, so any use before onPostCreate, including
     * the back action above, throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: JalvoLiaViewModel

    @Inject
    lateinit var navigator: JalvoLiaNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding exists before onPostCreate, so the observers registered there can reach the
        // views as soon as they fire.
        binding = CreateCytaTroBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
    }

    /**
     * observeViewModel must run first because it assigns viewModel, which setupListeners,
     * loadSponsor and loadRaldaRo all use.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        observeViewModel()
        setupListeners()
        loadSponsor()
        viewModel.loadRaldaRo()
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(JalvoLiaViewModel::class.java)
        // Every observer unwraps with !!, so a null emitted on any of these live data throws a
        // NullPointerException instead of being skipped.
        viewModel.showState.observe(this, { showState: ShowState? ->
            updateState(showState!!, binding.root)
        })
        viewModel.error.observe(this, { throwable: Throwable? ->
            showThrowableError(throwable!!)
        })
        viewModel.screenLiveData.observe(this, {
            updateScreen(it!!)
        })
        viewModel.leagueName.observe(this, { leagueName: String? ->
           showLeagueTitle(leagueName!!)
        })
        viewModel.stepLiveData.observe(this, { stepState: StepState? ->
            updateStepState(stepState!!)
        })
    }

    private fun loadSponsor() {
      // A missing extra gives -1, which is passed unchanged to getFantasySponsorData.
      val extraSponsorId =  intent.getIntExtra("key_extra_sponsor_id", -1)
        viewModel.sponsor = SponsorData.getFantasySponsorData(extraSponsorId)
    }

    private fun setupListeners() {
        // Indicator taps go through updateScreen, the same path as view-model screen changes, so
        // the navigator and selectScreen run for them too.
        binding.ffsvJalvoLiaSteps.setOnStepClickListener {
            when (it) {
                StepState.STEP_5 -> updateScreen(STEP_5_INVITATION)
                StepState.STEP_4 -> updateScreen(STEP_4_PREVIEW)
                StepState.STEP_3 -> updateScreen(STEP_3_BALANCE_AND_POINTS)
                StepState.STEP_2 -> updateScreen(STEP_2_PLAYERS)
                StepState.STEP_1 -> updateScreen(STEP_1_MANAGERS)
                else -> Unit
            }
        }
        binding.ivJalvoLiaAddFriend.setDebouncedClickAction {
            viewModel.navigateTo(ADD_MANAGER)
        }
        binding.fbJalvoLiaBack.setDebouncedClickAction {
            viewModel.goBack()
        }
        // On both preview screens Next submits the invitations instead of moving forward, and
        // every other screen uses goNext.
        binding.fbJalvoLiaNext.setDebouncedClickAction {
            when(viewModel.step) {
                STEP_4_PREVIEW, PREVIEW_DETAIL -> {
                    viewModel.sendInvitations()
                }
                else -> viewModel.goNext()
            }
        }
    }

    private fun updateScreen(importerScreen: ImporterScreen) {
        // CONFIRM_LEAVE leaves the add-friend icon as it was. It also falls to the else branch
        // below, so headers, indicator and Back stay unchanged while the navigator still receives
        // it.
        if(importerScreen != CONFIRM_LEAVE) {
            binding.ivJalvoLiaAddFriend.visibility = if (importerScreen == STEP_1_MANAGERS ||
                importerScreen == ADD_MANAGER
            ) View.VISIBLE else View.GONE
        }
        // This runs before the when so the preview branch can replace the label. For example,
        // STEP_4_PREVIEW first gets next and then create_league.
        if(importerScreen == STEP_5_INVITATION) {
            binding.fbJalvoLiaNext.text = getString(R.string.start)
            binding.tvJalvoLiaHeaderDescriptionShort.visibility = View.VISIBLE
        } else {
            binding.fbJalvoLiaNext.text = getString(R.string.next)
            binding.tvJalvoLiaHeaderDescriptionShort.visibility = View.GONE
        }
        when (importerScreen) {
            STEP_1_MANAGERS, ADD_MANAGER -> {
                binding.tvJalvoLiaHeaderDescription.text = getString(R.string.add_friends)
                binding.ivJalvoLiaAddFriend.visibility = View.VISIBLE
                binding.ffsvJalvoLiaSteps.showStep(StepState.STEP_1)
                binding.fbJalvoLiaBack.visibility = View.GONE
            }
            STEP_2_PLAYERS, ADD_PLAYERS -> {
                binding.tvJalvoLiaHeaderDescription.text = getString(R.string.complete_managers_players)
                binding.ffsvJalvoLiaSteps.showStep(StepState.STEP_2)
                binding.fbJalvoLiaBack.visibility = View.VISIBLE
            }
            STEP_3_BALANCE_AND_POINTS, ADD_BALANCE_AND_POINTS -> {
                binding.tvJalvoLiaHeaderDescription.text = getString(R.string.assingn_balance_and_points)
                binding.ffsvJalvoLiaSteps.showStep(StepState.STEP_3)
                binding.fbJalvoLiaBack.visibility = View.VISIBLE
            }
            STEP_4_PREVIEW, PREVIEW_DETAIL -> {
                binding.fbJalvoLiaNext.text = getString(R.string.create_league)
                binding.tvJalvoLiaHeaderDescription.text = getString(R.string.league_import_alet_review)
                binding.ffsvJalvoLiaSteps.showStep(StepState.STEP_4)
                binding.fbJalvoLiaBack.visibility = View.VISIBLE
            }
            STEP_5_INVITATION -> {
                binding.tvJalvoLiaHeaderDescriptionShort.text = getString(R.string.invite_your_friends)
                binding.tvJalvoLiaHeaderDescription.text = getString(R.string.invitation_description)
                binding.ffsvJalvoLiaSteps.showStep(StepState.STEP_5)
                binding.fbJalvoLiaBack.visibility = View.GONE
                // Nothing in this activity shows the right toolbar button again or re-enables the
                // indicator, so both stay off once the invitation screen appears.
                binding.ftJalvoLiaToolbar.setRightButtonVisibility(View.GONE)
                binding.ffsvJalvoLiaSteps.setIsEnable(false)
            }
            else -> Unit
        }
        // The navigator acts first, and the view model learns the selected screen only afterwards.
        navigator.navigate(this, viewModel, importerScreen)
        viewModel.selectScreen(importerScreen)
    }

    private fun updateStepState(stepState: StepState) {
        when (stepState) {
            StepState.STEP_1 -> updateStepOneButton()
            StepState.STEP_2, StepState.STEP_3, StepState.STEP_4 -> handleStepTwoToFour()
            StepState.STEP_5 -> handleStepFive()
            else -> Unit
        }
    }

    /**
     * A null managers value counts as zero. With one manager Next is FULL_DISABLED, and with two
     * or more it is FULL_ENABLED. The button type is recomputed only when a STEP_1 state is
     * emitted, not when managers change.
     */
    private fun updateStepOneButton() {
        if (binding.fbJalvoLiaBack.visibility != View.GONE) {
            binding.fbJalvoLiaBack.visibility = View.GONE
        }
        // At least two managers are needed to go on
        binding.fbJalvoLiaNext.type = if ((viewModel.managers.value?.size ?: 0) >= 2)
            FULL_ENABLED
        else
            FULL_DISABLED
    }

    /**
     * Steps two to four carry no condition, so Next is always enabled there and Back is shown.
     */
    private fun handleStepTwoToFour() {
        if (binding.fbJalvoLiaBack.visibility != View.VISIBLE) {
            binding.fbJalvoLiaBack.visibility = View.VISIBLE
        }
        binding.fbJalvoLiaNext.type = FULL_ENABLED
    }

    private fun handleStepFive() {
        // Entering step five asks the view model to fetch the managers again, and Back is hidden
        // because this step cannot return.
        viewModel.retrieveManagers()
        binding.fbJalvoLiaBack.visibility = View.GONE
    }

    private fun showLeagueTitle(leagueName: String) {
        val leagueBaseText = getString(R.string.laliga)
        // The prefix and name are joined with no separator, so the name starts exactly at the
        // prefix length. With a 6-character prefix and a 6-character name, both spans cover
        // indices 6 to 12.
        val joinedString = String.format("%s%s", leagueBaseText, leagueName)
        val leagueNameWithColor = SpannableString(joinedString)
        val fragmentColor = getColor(R.color.yellow)
        leagueNameWithColor.setSpan(
            ForegroundColorSpan(fragmentColor),
            leagueBaseText.length,
            leagueBaseText.length + leagueName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val fontLaligaText = getFont(R.font.laligatext_regular_italic)
        // This span covers the same range as the colour span, so only the league name gets the
        // yellow italic style and the prefix keeps the toolbar's own look.
        leagueNameWithColor.setSpan(
            TypefaceStyleSpan("laligatext", fontLaligaText),
            leagueBaseText.length,
            leagueBaseText.length + leagueName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.ftJalvoLiaToolbar.setTitle(leagueNameWithColor)
        // Closing opens the CONFIRM_LEAVE screen instead of finishing at once.
        binding.ftJalvoLiaToolbar.setLeftActionListener({
            viewModel.navigateTo(CONFIRM_LEAVE)
        }, getString(R.string.blind_desc_close))

        // Every leagueName emission lands here, so the wizard starts only once a name arrives, and
        // any later emission sends it back to step one.
        viewModel.navigateTo(STEP_1_MANAGERS)
    }
}
