/*
 * Shows a two-page pager with custom tab views: page 0 is titled buy (OffersMadeFragment) and page
 * 1 is titled sale (PlayerMarketFragment). onViewCreated must keep its order. Both ViewModels are
 * obtained before the pager exists, because page callbacks call selectPage, which writes to
 * TransfersViewModel. Tabs are styled only after the adapter has created them. The parent
 * fragment's MarketBubbleViewModel triggers a one-time auto-navigation, where navigation
 * parameters held by the activity ViewModel choose the starting page. Messages from
 * TransfersViewModel are forwarded to the parent ViewModel.
 */
package app.fantasy.transfers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.binding.MainMarketMyOperationsFragmentBinding
import app.binding.BelnoVioTabBinding
import app.market.fragment.PlayerMarketFragment
import app.market2.HomeViewModelFactory
import app.market2.MarketBubbleViewModel
import app.market3.OffersMadeFragment
import app.stats.StatsPagerAdapter
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes
import javax.inject.Inject
import ui.fragment.BaseActivityViewModelFragment

class TransfersTabsFragment :
    BaseActivityViewModelFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. _binding may only be read between those
     * two calls.
     */
    private var binding: MainMarketMyOperationsFragmentBinding? = null
    private val _binding get() = binding!!

    @Inject
    lateinit var parentViewModelFactory: HomeViewModelFactory
    private lateinit var parentViewModel: MarketBubbleViewModel

    @Inject
    lateinit var viewModelFactory: TransfersViewModelFactory
    private lateinit var viewModel: TransfersViewModel

    /**
     * Color resource ids, turned into colors through ContextCompat each time they are applied.
     */
    private val selectedTabColor = R.color.background_cards_700
    private val unselectedTabColor = android.R.color.transparent

    /**
     * This is never reset in onDestroyView, so auto-navigation runs once per fragment instance,
     * even if the view is created again.
     */
    private var firstLoad = true

    /**
     * Only parent index 1 starts navigation. For example, indices 0, 1, 1 run handleAutoNavigation
     * once, on the first 1.
     */
    private fun onScreenSelected(currentScreenIndex: Int) {
        if (currentScreenIndex == 1)
            if (firstLoad) {
                firstLoad = false
                handleAutoNavigation()
            }
    }

    /**
     * The order pages are added fixes the indices that selectPage and setupTabs use: 0 is buy and
     * 1 is sale. The pages are child fragments of this fragment.
     */
    private fun createTabAdapter(): StatsPagerAdapter {
        val adapter = StatsPagerAdapter(childFragmentManager)
        val f1 = OffersMadeFragment()
        val f2 = PlayerMarketFragment()
        adapter.addFragment(f1, getString(R.string.buy))
        adapter.addFragment(f2, getString(R.string.sale))
        return adapter
    }

    private fun handleAutoNavigation() {
        val factoryParams = activityViewModel.navigationParams
        // The four offer push types open page 1 and keep the params. If there is no params,
        // pushParams or pushType, page 0 opens. Any other push type opens page 0 and clears the
        // params.
        when (factoryParams?.pushParams?.pushType) {
            AutoNavigationTypes.BUY_OFFER_RECEIVED,
            AutoNavigationTypes.LOAN_OFFER_RECEIVED,
            AutoNavigationTypes.BUY_OFFER_UPDATED,
            AutoNavigationTypes.LOAN_OFFER_UPDATED -> {
                selectPage(1)
            }
            null -> {
                selectPage(0)
            }
            else -> {
                selectPage(0)
                activityViewModel.clearNavigationParams()
            }
        }
    }

    /**
     * Scoped to the parent fragment, so it shares the parent's instance. This fragment must be
     * nested inside another fragment.
     */
    private fun observeParentViewModel() {
        parentViewModel =
            ViewModelProvider(requireParentFragment(), parentViewModelFactory)
                .get(MarketBubbleViewModel::class.java).apply {
                    // LiveData sends its current value when the view lifecycle becomes active, so
                    // an index that is already 1 still starts navigation.
                    selectedIndex.observe(viewLifecycleOwner, Observer { onScreenSelected(it!!) })
                }
    }

    private fun observeViewModel() {
        // The ViewModel belongs to the fragment and survives a new view. Its observers are tied to
        // the view lifecycle and are removed with it.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(TransfersViewModel::class.java).apply {
                showState.observe(viewLifecycleOwner, Observer {
                    _binding.progressView.setShowState(it!!)
                })

            }

        // Needs parentViewModel to be assigned already, which is why observeParentViewModel runs
        // first.
        viewModel.message4.observe(viewLifecycleOwner, Observer {
            parentViewModel.showMessage(it!!)
        })
    }

    private fun setupViewPager() {
        _binding.tabLayout.setupWithViewPager(_binding.pager)
        _binding.pager.adapter = createTabAdapter()
        _binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                (0 until _binding.tabLayout.tabCount).mapNotNull {
                    _binding.tabLayout.getTabAt(it)
                }.forEachIndexed { index, tab ->
                    tab.customView?.apply {
                        if (index == position) setBackgroundColor(ContextCompat.getColor(
                            requireContext(),
                            selectedTabColor
                        ))
                        else
                            setBackgroundColor(ContextCompat.getColor(requireContext(), unselectedTabColor))
                    }
                }
                // Swipes also go through selectPage, so the ViewModel records the index whether
                // the page changed by hand or from code.
                selectPage(position)
            }
        })
    }

    /**
     * The tabs exist only after setupViewPager has given the pager its adapter. The starting
     * colors assume page 0 is selected.
     */
    private fun setupTabs() {
        BelnoVioTabBinding.inflate(layoutInflater).apply {
            operationIcon.setImageResource(R.drawable.ic_triangle_down_secondary_1)
            operationTitle.text = getString(R.string.buy)
            root.setBackgroundColor(ContextCompat.getColor(requireContext(), selectedTabColor))
            _binding.tabLayout.getTabAt(0)?.customView = root
        }

        BelnoVioTabBinding.inflate(layoutInflater).apply {
            operationIcon.setImageResource(R.drawable.ic_triangle_up_primary_0)
            operationTitle.text = getString(R.string.sale)
            root.setBackgroundColor(ContextCompat.getColor(requireContext(), unselectedTabColor))
            _binding.tabLayout.getTabAt(1)?.customView = root
        }
    }

    /**
     * postValue delivers later on the main thread, so pageIndex observers see the new index only
     * after this call returns.
     */
    private fun selectPage(position: Int) {
        _binding.pager.setCurrentItem(position, true)
        viewModel.setPageIndex(position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MainMarketMyOperationsFragmentBinding.inflate(inflater, container, false)
        return _binding.root
    }

    /**
     * Drops the binding before super so no reference to the old view stays after it is destroyed.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeParentViewModel()
        observeViewModel()
        setupViewPager()
        setupTabs()
    }

    companion object
}
