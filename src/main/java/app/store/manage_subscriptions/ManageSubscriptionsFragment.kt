/*
 * Screen that lists subscription products and sends the actions taken on them to the shared store
 * activity view model. The view model is created in onViewCreated, and its LiveData feeds the
 * progress view and the list adapter. Products are reloaded on every resume and on
 * swipe-to-refresh. Each loaded item gets this fragment as its listener, so row clicks come back
 * here, store the chosen product and switch the StoreState.
 */
package app.store.manage_subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.app.binding.ManageSubscriptionsBinding
import app.forms.setOnRefreshDebounced
import com.zenvivex.laligafantasy.app.store.activity.StoreViewModel.StoreState
import app.storefragment.StoreSharedViewModelScreen
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.store.StoreProduct
import com.zenvivex.laligafantasy.business.model.enums.EmptyStateType
import javax.inject.Inject

class ManageSubscriptionsFragment : StoreSharedViewModelScreen(),
    SubscriptionProductItem.SubscriptionActionListener {

    private var _binding: ManageSubscriptionsBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; the !! throws if the view is used outside
     * that window.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: ManageSubscriptionsViewModel

    @Inject
    lateinit var viewModelFactory: ManageSubscriptionsViewModelFactory

    @Inject
    lateinit var rvAdapter: ManageSubscriptionsAdapter

    private fun setupToolbar() {
        binding.toolbar.setLeftButtonOnClickListener { activityViewModel.finish() }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            ManageSubscriptionsViewModel::class.java
        )
        // The observers are tied to viewLifecycleOwner, so they stop before onDestroyView clears
        // the binding they write to.
        viewModel.error.observe(viewLifecycleOwner, Observer(::showThrowableError))
        viewModel.showState.observe(viewLifecycleOwner, Observer {
            binding.progressView.setShowState(it)
        })


        viewModel.products.observe(viewLifecycleOwner, Observer { showItems(it) })

    }

    private fun showItems(items: List<SubscriptionProductItem>) {
        // Listeners are set before the items reach the adapter, so every row can forward its
        // clicks to this fragment.
        items.forEach { it.setListener(this) }
        rvAdapter.setCollection(items)
        binding.recyclerView.refreshDrawableState()
    }

    private fun setupRecyclerView() {

        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(false)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this.activity)
        recyclerView.layoutManager = layoutManager

        rvAdapter.setEmptyStateType(EmptyStateType.PURCHASES_HISTORICAL)
        recyclerView.adapter = rvAdapter

    }

    private fun setupSwipeRefresh() {

        binding.srlManageSubscriptionst.setOnRefreshDebounced(binding.srlManageSubscriptionst) {

            viewModel.loadSubscriptionProducts()

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ManageSubscriptionsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // viewModel is assigned in onViewCreated, which runs before onResume, so this lateinit is
        // already set; each return to the screen reloads the list.
        viewModel.loadSubscriptionProducts()
        activityViewModel.trackScreen(
            ScreenType.USER_MANAGE_SUBSCRIPTIONS
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupToolbar()
        // Assigns the lateinit viewModel, which the refresh callback and onResume both use.
        observeViewModel()
        setupSwipeRefresh()
    }

    override fun onManageSubscriptionClick(storeProduct: StoreProduct) {
        activityViewModel.trackInteraction(
            ScreenType.USER_MANAGE_SUBSCRIPTIONS,
            EventType.USER_MANAGE_SUBSCRIPTION.eventTitle
        )
        // The product is stored on the activity view model before navigateTo, so it is already set
        // when the state changes.
        activityViewModel.selectedProduct = storeProduct
        activityViewModel.navigateTo(StoreState.PLAY_STORE_ACCOUNT)
    }

    override fun onRequestRefundClick(storeProduct: StoreProduct) {
        activityViewModel.selectedProduct = storeProduct
        activityViewModel.navigateTo(StoreState.PURCHASE_REFUND)
    }

    override fun onSubscribeClick(storeProduct: StoreProduct) {
        activityViewModel.selectedProduct = storeProduct
        // Unlike the other two actions, subscribing also sets subscriptionFlow before it opens the
        // product detail state.
        activityViewModel.subscriptionFlow = true
        activityViewModel.navigateTo(StoreState.SUBSCRIPTION_PRODUCT_DETAIL)
    }


}
