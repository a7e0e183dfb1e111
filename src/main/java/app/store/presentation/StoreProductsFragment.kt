/*
 * Shows the store product list as a page inside a parent fragment. It loads products through its
 * own StoreProductsViewModel and reacts to the selected index and cached index of the parent's
 * PurchaseViewModel. onViewCreated sets up the list and pull-to-refresh, then registers the
 * observers. A row click stores the product in the activity view model, resets one flag, and
 * navigates to the matching detail state.
 */
package app.store.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.R
import app.binding.StoreProductsListFragmentBinding
import app.forms.getDrawable
import app.forms.setOnRefreshDebounced
import com.zenvivex.laligafantasy.app.store.activity.StoreViewModel
import app.store.ui.PurchaseViewModel
import app.store.ui.PurchaseViewModelFactory
import app.storefragment.StoreSharedViewModelScreen
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProductTypes
import com.zenvivex.laligafantasy.business.model.entities.store.StoreProduct
import com.zenvivex.laligafantasy.business.model.enums.EmptyStateType
import javax.inject.Inject

class StoreProductsFragment : StoreSharedViewModelScreen() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: StoreProductsListFragmentBinding? = null
    private val binding: StoreProductsListFragmentBinding get() = _binding!!

    @Inject
    lateinit var parentViewModelFactory: PurchaseViewModelFactory
    private lateinit var parentViewModel: PurchaseViewModel

    @Inject
    lateinit var viewModelFactory: StoreProductsViewModelFactory
    private lateinit var viewModel: StoreProductsViewModel

    @Inject
    lateinit var rvAdapter: StoreProductsAdapter

    /**
     * Obtained when the fragment is constructed. setupRecyclerView asserts that it is not null.
     */
    private val dividerDrawable = getDrawable(R.drawable.shape_rv_divider_transparent)

    /**
     * Index 0 is taken as this page. Each time it is selected, the products are reloaded and the
     * screen view is tracked.
     */
    private fun onScreenSelected(currentScreenIndex: Int) {
        if (currentScreenIndex == 0) {
            viewModel.loadProducts()
            activityViewModel.trackScreen(ScreenType.STORE_PRODUCT_LIST)
        }
    }

    private fun observeParentViewModel() {
        requireParentFragment().let { parent ->
            parentViewModel = ViewModelProvider(parent, parentViewModelFactory)[PurchaseViewModel::class.java]
            // LiveData calls these observers only once the view lifecycle reaches STARTED, so
            // viewModel, which observeViewModel assigns right after this, is set by then.
            parentViewModel.selectedIndex.observe(viewLifecycleOwner, ::onScreenSelected)
            // A cached index of 0 reloads the products without tracking the screen.
            parentViewModel.cachedIndex.observe(viewLifecycleOwner, ::reloadOnFirstScreen)
        }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[StoreProductsViewModel::class.java]
        viewModel.error.observe(viewLifecycleOwner) { showError(it) }
        viewModel.showState.observe(viewLifecycleOwner) { activityViewModel.postShowState(it) }
        // Each emitted list replaces the adapter's whole collection.
        viewModel.products.observe(viewLifecycleOwner) { rvAdapter.setCollection(it) }
    }

    private fun setupPullToRefresh() {
        // One pull reloads this list and also asks the parent to refresh its data. parentViewModel
        // is assigned before the user can trigger this.
        binding.refreshLayout.setOnRefreshDebounced(binding.refreshLayout) {
            viewModel.loadProducts()
            parentViewModel.refreshData()
        }
    }

    private fun reloadOnFirstScreen(currentScreenIndex: Int) {
        if (currentScreenIndex == 0) viewModel.loadProducts()
    }

    private fun setupRecyclerView() {
        val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        dividerItemDecoration.setDrawable(dividerDrawable!!)

        binding.productsList.addItemDecoration(dividerItemDecoration)
        // Lets RecyclerView skip measuring itself again when the item count changes.
        binding.productsList.setHasFixedSize(true)
        binding.productsList.layoutManager = LinearLayoutManager(context)
        binding.productsList.adapter = rvAdapter
        rvAdapter.setEmptyStateType(EmptyStateType.DEFAULT)
        rvAdapter.setOnProductClickListener(
            object : StoreProductsAdapter.OnProductClickListener {
                override fun onProductClick(storeProduct: StoreProduct) {
                    activityViewModel.selectedProduct = storeProduct
                    // Subscriptions reset subscriptionFlow and go to the subscription detail; all
                    // other types, or a null product, reset cancelled and go to the consumable
                    // detail.
                    val newState: StoreViewModel.StoreState =
                        if (storeProduct.fantasyStoreProduct?.type == FantasyStoreProductTypes.SUBSCRIPTION) {
                            activityViewModel.subscriptionFlow = false
                            StoreViewModel.StoreState.SUBSCRIPTION_PRODUCT_DETAIL
                        } else {
                            activityViewModel.cancelled = false
                            StoreViewModel.StoreState.CONSUMABLE_PRODUCT_DETAIL
                        }
                    activityViewModel.navigateTo(newState)
                }
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = StoreProductsListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to the destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupPullToRefresh()
        observeParentViewModel()
        observeViewModel()
    }

    companion object

}
