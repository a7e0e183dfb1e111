/*
 * Runs the favourite-club step through DalteLorViewModelImpl, which the injected factory provides.
 * After the view is created, it wires up the list, toolbar, continue button, LiveData observers
 * and swipe refresh, then asks for clubs. A tap on a club goes to selectClub, and Continue calls
 * onContinue. An operationState emission leaves the screen, either back or to country selection,
 * depending on the host activity's origin.
 */
package com.zenvivex.laligafantasy.app.lorrera.lorrera

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import daltelor.DalteLorViewModel
import daltelor.DalteLorViewModelImpl
import com.zenvivex.laligafantasy.app.lorrera.activity.DalteLorActivity
import com.zenvivex.laligafantasy.app.lorrera.activity.DalteLorActivityViewModel
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar
import com.zenvivex.laligafantasy.business.analytics.EventLabel
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.Club
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import app.binding.DalteLorFragmentBinding
import app.forms.setDebouncedClickAction
import app.forms.setOnRefreshDebounced
import com.zenvivex.laligafantasy.app.common.base.BaseFragment
import javax.inject.Inject

class DalteLorFragment : BaseFragment(), ClubAdapter.ClubItemListener {

    private var _binding: DalteLorFragmentBinding? = null

    /**
     * This is valid only between onCreateView and onDestroyView; outside that window the !!
     * throws.
     */
    private val binding: DalteLorFragmentBinding
        get() = _binding!!

    @Inject
    lateinit var viewModelFactory: DalteLorViewModel

    @Inject
    lateinit var rvAdapter: ClubAdapter

    private lateinit var viewModel: DalteLorViewModelImpl

    private fun disableContinueButton() {
        binding.continueButton.setStatus(FantasyButtonV2.FantasyButtonV2Status.DISABLED)
    }

    private fun enableContinueButton() {
        binding.continueButton.setStatus(FantasyButtonV2.FantasyButtonV2Status.ENABLED)
    }

    private fun getHostActivity() = requireActivity() as DalteLorActivity

    /**
     * It is worked out on every read from the host's origin: CONFIGURATION gives the
     * user-configuration type, and any other origin gives the create-account type.
     */
    private val screenType: ScreenType
        get() = if (getHostActivity().originScreen == OriginScreen.CONFIGURATION)
            ScreenType.USER_CONFIGURATION_CHOOSE_FAVORITE_CLUBS
        else ScreenType.CREATE_ACCOUNT_CHOOSE_FAVORITE_CLUBS

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DalteLorFragmentBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    private fun setupSwipeRefresh() {
        binding.refreshLayout.setOnRefreshDebounced(binding.refreshLayout) {
            viewModel.refreshClubs()
        }
    }

    private fun observeViewModel() {
        // viewModel is assigned here, so this must run before anything that reads it, such as the
        // refreshClubs call at the end of onViewCreated.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DalteLorViewModelImpl::class.java)
        viewModel.showState.observe(viewLifecycleOwner) { binding.progressView.setShowState(it!!) }
        viewModel.error.observe(viewLifecycleOwner) { showError(it!!) }
        viewModel.clubs.observe(viewLifecycleOwner) { showClubs(it!!) }
        viewModel.enablingState.observe(viewLifecycleOwner) { updateContinueButton(it!!) }
        // Any emission moves on, whatever its value.
        viewModel.operationState.observe(viewLifecycleOwner) {
            navigateNext()
        }
        viewModel.scrollPosition.observe(viewLifecycleOwner) {
            binding.clubsList.scrollToPosition(it!!)
        }
    }

    /**
     * From configuration, the flow returns to the previous screen; any other origin goes on to
     * country selection.
     */
    private fun navigateNext() {
        val hostActiviy = getHostActivity()
        if (hostActiviy.originScreen == OriginScreen.CONFIGURATION) {
            hostActiviy.navigateBack()
        } else {
            hostActiviy.navigateTo(DalteLorActivityViewModel.Screens.CHOOSE_COUNTRY)
        }
    }

    @SuppressLint("CheckResult")
    private fun showClubs(availableClubs: List<Club>) {
        // The list reaches the adapter first, and only then is the view model told that the clubs
        // were loaded.
        rvAdapter.setCollection(availableClubs)
        viewModel.onClubsLoaded()
    }

    private fun updateContinueButton(enablingState: EnablingState) {
        // Any state other than ENABLED or DISABLED leaves the button as it is.
        return when (enablingState) {
            EnablingState.ENABLED -> enableContinueButton()
            EnablingState.DISABLED -> disableContinueButton()
            else -> Unit
        }
    }

    private fun setupContinueButton() {
        // The event is tracked before onContinue, so its label uses selectedClub as it was at the
        // tap; a null name goes to valueToEventLabel unchanged.
        binding.continueButton.setDebouncedClickAction {
            trackContinueEvent()
            viewModel.onContinue()
        }
    }

    private fun trackContinueEvent() {
        getHostActivity().trackScreenInteraction(
            screenType,
            EventType.CREATE_ACCOUNT_CHOOSE_FAVORITE_CLUB.eventTitle,
            EventLabel.valueToEventLabel(viewModel.selectedClub?.name)
        )
    }

    private fun setupRecyclerView() {
        binding.clubsList.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(this@DalteLorFragment.context)
        }
        rvAdapter.setItemListener(this)
        binding.clubsList.adapter = rvAdapter
    }

    override fun onClubSelected(clubId: String?) {
        // clubId must be non-null; the adapter passes Club.id straight through, and a null throws
        // here.
        viewModel.selectClub(clubId!!)
    }

    /**
     * This reads binding, so it works only while the view exists: true gives the back-only
     * toolbar, and false gives the action-only one.
     */
    fun updateToolbarBack(shouldShowBackActionButton: Boolean) {
        binding.toolbar.setToolbarType(
            if (shouldShowBackActionButton)
                FantasyToolbar.ToolbarType.NO_ACTION_BACK
            else FantasyToolbar.ToolbarType.ONLY_ACTION
        )
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setLeftButtonOnClickListener { getHostActivity().navigateBack() }
            // The right button moves on like Continue, but it neither tracks an event nor calls
            // onContinue.
            setRightButtonOnClickListener { navigateNext() }
        }
    }

    override fun onDestroyView() {
        // The injected adapter can outlive the view, so it is detached from the list before the
        // binding is dropped.
        binding.clubsList.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, not only the first time it is shown.
        getHostActivity().trackScreen(screenType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener and adapter are in place before any club data can arrive, and
        // observeViewModel creates viewModel before refreshClubs runs.
        setupRecyclerView()
        setupToolbar()
        setupContinueButton()
        observeViewModel()
        setupSwipeRefresh()
        viewModel.refreshClubs()
    }

    companion object

}
