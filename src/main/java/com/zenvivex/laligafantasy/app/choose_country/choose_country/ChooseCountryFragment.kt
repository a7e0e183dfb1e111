/*
 * Shows a searchable, pull-to-refresh list of countries and saves the one the user picks as their
 * country. onViewCreated sets up the LiveData observers, list, toolbar, search bar and continue
 * button, then loads countries in the cached language. The continue button shows a warning, asks
 * for a region change, or updates country and region directly, depending on the selection and on
 * activityViewModel.originScreen. A successful update starts a flag-lock check. Its result decides
 * whether to finish, show a blocker screen, or move to the tutorial, all through
 * activityViewModel.
 */
package com.zenvivex.laligafantasy.app.choose_country.choose_country

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.blocker_prompt.BlockerPromptActivity
import com.zenvivex.laligafantasy.app.choose_country.activity.ChooseCountryActivityViewModel
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.Country
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import com.zenvivex.laligafantasy.business.utils.UIUtils
import app.binding.ChooseCountryFragmentBinding
import app.fantasy.ui.ButtonDialog
import app.forms.setDebouncedClickAction
import app.forms.setOnRefreshDebounced
import app.dalnelio.ChooseCountryListFragment
import app.util.LocaleUtils
import app.choosecountry.di.CountrySelectionViewModel
import app.choosecountry.di.RegionViewModelFactory
import javax.inject.Inject

class ChooseCountryFragment : ChooseCountryListFragment(), CountryListAdapter.CountryItemListener {

    private var _binding: ChooseCountryFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws,
     * because of the !! assertion.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: RegionViewModelFactory

    private lateinit var viewModel: CountrySelectionViewModel

    @Inject
    lateinit var rvAdapter: CountryListAdapter

    /**
     * Recomputed on every read, so it reflects originScreen at the moment onResume reports it.
     */
    private val screenType: ScreenType
        get() = if (activityViewModel.originScreen == OriginScreen.CONFIGURATION) {
            ScreenType.USER_CONFIGURATION_CHOOSE_COUNTRY
        } else {
            ScreenType.CREATE_ACCOUNT_CHOOSE_COUNTRY
        }

    /**
     * Must run first in onViewCreated, since loadCountries and the click and search lambdas all
     * use the lateinit viewModel. Binding the observers to viewLifecycleOwner stops them when the
     * view is destroyed.
     */
    private fun observeViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelFactory)[CountrySelectionViewModel::class.java]

        viewModel.showState.observe(viewLifecycleOwner) { binding.progressView.setShowState(it) }
        viewModel.error.observe(viewLifecycleOwner) { showThrowableError(it) }
        viewModel.getCountriesLiveData().observe(viewLifecycleOwner) { showCountries(it) }
        viewModel.getEnablingState().observe(viewLifecycleOwner) { updateContinueButton(it) }
        viewModel.getRegionChangeLiveData().observe(viewLifecycleOwner) { handleRegionChange(it) }
        viewModel.getOperationStateLiveData().observe(viewLifecycleOwner) { onOperationSuccess(it) }
        // Receives the position posted after notifyScrollAfterDelay, once a new list has been
        // shown.
        viewModel.getScrollPositionLiveData().observe(viewLifecycleOwner) { binding.recyclerView.scrollToPosition(it) }
        viewModel.getFlagLockedLiveData().observe(viewLifecycleOwner) { navigateAfterAccessCheck(it) }
    }

    /**
     * The first value says whether a region change needs confirming; the second is the new region
     * id, which may be null. If true, a confirmation dialog opens with the selected country code
     * and region id as extras; if false, only the user's country is updated.
     */
    private fun handleRegionChange(isGoingToChangeRegionData: Pair<Boolean, Int?>) {
        val (isGoingToChangeRegion, newRegionId) = isGoingToChangeRegionData

        if (isGoingToChangeRegion) {
            val extras = Intent().apply {
                putExtra("KEY_INTENT_EXTRA_NEW_COUNTRY_CODE", viewModel.findSelectedCountry()?.countryCode)
                putExtra("KEY_INTENT_EXTRA_NEW_REGION_ID", newRegionId)
            }
            val dialogData = DialogNavigationData(extras) {
                // no-op
            }
            activityViewModel.navigateToDialog(ChooseCountryActivityViewModel.ChooseCountryScreen.CHANGE_REGION_CONFIRMATION, dialogData)
        } else {
            viewModel.updateUserCountry()
        }
    }

    private fun loadCountries() {
        // Both the first load and every pull-to-refresh use the cached language.
        viewModel.loadCountries(LocaleUtils.getCachedLanguage())
    }

    private fun updateContinueButton(enablingState: EnablingState) {
        // Every state other than ENABLED disables the button.
        binding.continueButton.setStatus(if (enablingState == EnablingState.ENABLED) {
            FantasyButtonV2.FantasyButtonV2Status.ENABLED
        } else {
            FantasyButtonV2.FantasyButtonV2Status.DISABLED
        })
    }

    private fun showCountries(countries: List<Country>) {
        // Replaces the adapter's items and then asks the view model to publish a scroll position
        // after a delay.
        rvAdapter.setCollection(countries)
        viewModel.notifyScrollAfterDelay()
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.apply {
            // Debounced, so repeated pulls in quick succession do not fire several reloads.
            setOnRefreshDebounced(this) {
                loadCountries()
            }
        }
    }

    /**
     * Also sets up the toolbar and search bar, so onViewCreated initialises all three through this
     * one call.
     */
    private fun setupContinueButton() {
        setupToolbar()
        setupSearchBar()

        binding.continueButton.setDebouncedClickAction {
            val selectedCountry = viewModel.findSelectedCountry()

            when {
                // A missing selection or a null country code only shows a warning and saves
                // nothing. From configuration, the request's answer comes back through
                // handleRegionChange; otherwise country and region are updated directly.
                selectedCountry == null || selectedCountry.countryCode == null -> showCountryUnavailableDialog()
                activityViewModel.originScreen == OriginScreen.CONFIGURATION -> viewModel.requestRegionChange()
                else -> viewModel.updateUserCountryAndRegion()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // The RecyclerView's size is not treated as fixed, so it re-measures when its content
            // changes.
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(this@ChooseCountryFragment.context)
            rvAdapter.apply {
                // Item taps reach this fragment through onCountrySelected.
                setCountryItemListener(this@ChooseCountryFragment)
            }
            adapter = this@ChooseCountryFragment.rvAdapter
        }
    }

    private fun showBlockerScreen() {
        val context = requireContext()
        // The bundle carries the blocker prompt's title, body, bottom text and icon resource.
        Bundle().apply {
            putString("BLOCKER_PROMPT_TITLE_MESSAGE", getString(R.string.locked_screen_title))
            putString("BLOCKER_PROMPT_BODY_MESSAGE", getString(R.string.locked_screen_description))
            putString("BLOCKER_PROMPT_BOTTOM_MESSAGE", getString(R.string.locked_screen_bottom_title))
            putInt("BLOCKER_PROMPT_ICON_MESSAGE", R.drawable.ic_prompt_fantasy)

            // Inside apply, this is the Bundle, passed as the new activity's extras. The host
            // activity is finished afterwards, so back navigation does not return here.
            UIUtils.navigateToActivity(context, BlockerPromptActivity::class.java, this)
            requireActivity().finish()
        }
    }

    private fun navigateAfterAccessCheck(shouldShowBlockerScreen: Boolean) {
        when {
            // A configuration origin always finishes, whatever the flag says. Otherwise a true
            // flag shows the blocker screen and false goes to the tutorial.
            activityViewModel.originScreen == OriginScreen.CONFIGURATION -> activityViewModel.navigateTo(ChooseCountryActivityViewModel.ChooseCountryScreen.FINISH)
            shouldShowBlockerScreen -> showBlockerScreen()
            else -> activityViewModel.navigateTo(ChooseCountryActivityViewModel.ChooseCountryScreen.TUTORIAL)
        }
    }

    private fun showCountryUnavailableDialog() {
        ButtonDialog(requireContext())
            .setDialogTitle(getString(R.string.warning))
            .setDescription(getString(R.string.country_not_available))
            .addButton(getString(R.string.close), { it.dismiss() }).show()
    }

    /**
     * Only SUCCESS starts the flag-lock check; other states are ignored.
     */
    private fun onOperationSuccess(operationState: OperationState) {
        if (operationState == OperationState.SUCCESS) {
            viewModel.observeFlagLocked()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ChooseCountryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The injected adapter outlives the view, so detaching it keeps it from holding on to the
        // destroyed RecyclerView.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reported on each resume, so the screen type is set again when the user returns to this
        // screen.
        activityViewModel.setScreenType(screenType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupRecyclerView()
        setupContinueButton()
        setupSwipeRefresh()
        loadCountries()
    }

    /**
     * The view model records the tapped country as the selection the continue button reads.
     */
    override fun onCountrySelected(country: Country) {
        viewModel.selectCountryAndFilter(country)
    }

    /**
     * Uses binding, so it can only be called while the view exists.
     */
    fun setBackButtonVisible(shouldShowBackActionButton: Boolean) {
        binding.toolbar.setToolbarType(if (shouldShowBackActionButton) {
            FantasyToolbar.ToolbarType.NO_ACTION_BACK
        } else {
            FantasyToolbar.ToolbarType.ONLY_TITLE
        })
    }

    /**
     * Private methods
     */
    private fun setupToolbar() {
        // The back action goes through the activity view model instead of the fragment manager.
        binding.toolbar.setLeftButtonOnClickListener {
            activityViewModel.navigateBack()
        }
    }

    private fun setupSearchBar() {
        binding.searchbar.apply {
            // The filter is applied on every text change.
            setHintText(getString(R.string.search_bar_placeholder)).setOnTextContentChange {
                viewModel.setFilter(it)
                // Pull-to-refresh is only available while no filter text is entered
                binding.swipeRefresh.isEnabled = it.isEmpty()
            }
        }
    }

    /**
     * Declared empty; it has no members.
     */
    companion object

}
