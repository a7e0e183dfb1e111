/*
 * Lists the user's consumable purchases, filtered by a period spinner and reloaded by
 * pull-to-refresh. Binding lives from onCreateView to onDestroyView, and onViewCreated wires the
 * widgets and subscribes to two view models. The parent fragment's PurchaseViewModel reports page
 * indices, and index 1 makes this fragment's own view model reload. That view model sends errors,
 * show states and the purchase collection back through LiveData.
 */
package purchases.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentPurchasesHistoricalBinding
import app.forms.getDrawable
import app.forms.setOnRefreshDebounced
import app.store.ui.PurchaseViewModel
import app.store.ui.PurchaseViewModelFactory
import app.storefragment.StoreSharedViewModelScreen
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.enums.ConsumablePurchasesHistoricalPeriodTypes
import com.zenvivex.laligafantasy.business.model.enums.EmptyStateType
import javax.inject.Inject

class PurchasesHistoricalFragment : StoreSharedViewModelScreen() {

    companion object

    private var _binding: FragmentPurchasesHistoricalBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding: FragmentPurchasesHistoricalBinding
        get() = _binding!!

    @Inject
    lateinit var parentViewModelFactory: PurchaseViewModelFactory
    private lateinit var parentViewModel: PurchaseViewModel


    @Inject
    lateinit var viewModelFactory: ConsumablePurchasesHistoricalViewModelFactory
    private lateinit var viewModel: ConsumablePurchasesHistoricalViewModel

    @Inject
    lateinit var rvAdapter: ConsumablePurchasesHistoricalAdapter


    /**
     * Initialized with the fragment instance, before any view exists; setupRecyclerView asserts it
     * is non-null.
     */
    private val dividerDrawable = getDrawable(R.drawable.shape_rv_divider_transparent)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These listeners read viewModel and parentViewModel only when invoked; both are assigned
        // by the two observe calls below.
        setupPeriodSpinner()
        setupRecyclerView()
        setupSwipeRefresh()
        observeParentViewModel()
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPurchasesHistoricalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not kept while the fragment
        // instance lives on.
        _binding = null
    }

    private fun observeParentViewModel() {
        // Scoped to the parent fragment, so this instance is shared with anything else that
        // requests the same class from that parent.
        parentViewModel = ViewModelProvider(requireParentFragment(), parentViewModelFactory)[PurchaseViewModel::class.java]
        parentViewModel.selectedIndex.observe(viewLifecycleOwner) {
            onPageSelected(it)
        }
        // Both selectedIndex and cachedIndex lead to a reload, but only when their value is 1.
        parentViewModel.cachedIndex.observe(viewLifecycleOwner) { currentScreenIndex ->
            onPageSelectedRefresh(currentScreenIndex)
        }
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so the instance survives view recreation for as long as the
        // fragment exists.
        viewModel = ViewModelProvider(this, viewModelFactory)[ConsumablePurchasesHistoricalViewModel::class.java]
        viewModel.error.observe(viewLifecycleOwner) { error ->
            showError(error)
        }
        viewModel.showState.observe(viewLifecycleOwner) { showState ->
            activityViewModel.postShowState(showState)
        }
        viewModel.collectionLiveData.observe(viewLifecycleOwner) { collection ->
            rvAdapter.setCollection(collection)
        }
    }

    private fun setupPeriodSpinner() {
        binding.periodSpinner.setItems(
            listOf(
                getString(R.string.last_month),
                getString(R.string.last_six_months),
                getString(R.string.since_ever)
            )
        ).setOnItemSelected { _, index ->
            when (index) {
                // Positions follow list order: 0 is last month, 1 is six months, and any other
                // index falls to since ever.
                0 -> viewModel.selectPeriod(ConsumablePurchasesHistoricalPeriodTypes.LAST_MONTH)
                1 -> viewModel.selectPeriod(ConsumablePurchasesHistoricalPeriodTypes.LAST_6_MONTHS)
                else -> viewModel.selectPeriod(ConsumablePurchasesHistoricalPeriodTypes.SINCE_EVER)
            }
        }
    }

    private fun setupRecyclerView() {
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(dividerDrawable!!)

        with(binding) {
            rvStoreConsumablePurchasesHistorical.addItemDecoration(dividerItemDecoration)
            // States that adapter changes never resize the list itself, so RecyclerView can skip
            // relayout.
            rvStoreConsumablePurchasesHistorical.setHasFixedSize(true)
            rvStoreConsumablePurchasesHistorical.layoutManager = LinearLayoutManager(context)
            rvStoreConsumablePurchasesHistorical.adapter = rvAdapter
            rvAdapter.setEmptyStateType(EmptyStateType.PURCHASES_HISTORICAL)
        }
    }

    private fun setupSwipeRefresh() {
        with(binding) {
            // A single pull reloads both this page's purchases and the parent's data.
            srlStoreConsumablePurchasesHistorical.setOnRefreshDebounced(
                srlStoreConsumablePurchasesHistorical
            ) {
                viewModel.refreshPurchases()
                parentViewModel.refreshData()
            }
        }
    }

    private fun onPageSelected(currentScreenIndex: Int){
        // If the parent reports index 1, purchases reload; index 0 or 2 leaves the list as it is.
        if (currentScreenIndex == 1) viewModel.refreshPurchases()
    }

    private fun onPageSelectedRefresh(currentScreenIndex: Int){
        // Same rule as onPageSelected, driven by cachedIndex instead of selectedIndex.
        if (currentScreenIndex == 1) viewModel.refreshPurchases()
    }
}
