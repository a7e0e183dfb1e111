/*
 * Shows a league's market history in a RecyclerView, with ad slots mixed in. onViewCreated wires
 * the sources: the activity's isLeagueSaved, a pull to refresh and the parent's selectedIndex each
 * trigger loadMarketHistory on the fragment-scoped AdvertisingMarketViewModel. Its errors,
 * progress state, ad data and history list then flow back through observers into the progress view
 * and the injected adapter. Ads stay off in the adapter until the parent reports index 2.
 */
package app.zalmenia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ZalmeNiaBinding
import app.forms.setOnRefreshDebounced
import app.market2.HomeViewModelFactory
import app.market2.MarketBubbleViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.ZalmeNia
import com.zenvivex.laligafantasy.business.model.enums.EmptyStateType
import ui.fragment.BaseActivityViewModelFragment
import javax.inject.Inject

/**
 * CLASE QUE CONTIENE LA VISTA HISTORICAL DE LAS TRANSACCIONES DEL MERCADO DE LA LIGA
 */
class ZalmeNiaFragment: BaseActivityViewModelFragment() {

    //***********************************************************************************************
    // CAMPOS Y DECLARACIONES
    //***********************************************************************************************
    private var _binding: ZalmeNiaBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window _binding is null and
     * this getter throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var parentViewModelFactory: HomeViewModelFactory
    private lateinit var parentViewModel: MarketBubbleViewModel

    @Inject
    lateinit var viewModelFactory: AdvertisingMarketViewModelFactory
    private lateinit var viewModel: AdvertisingMarketViewModel

    @Inject
    lateinit var rvAdapter: ZalmeNiaAdapter

    //***********************************************************************************************
    // FUNCIONES
    //***********************************************************************************************
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ZalmeNiaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is an injected field that outlives each view, so it is detached here before
        // the binding is dropped.
        binding.historicalList.adapter = null

        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lambdas below use viewModel, which is assigned in observeViewModel; LiveData
        // delivers nothing until the view lifecycle is started, so they run after that assignment.
        initActivityViewModel()
        observeViewModel()
        setupParentViewModel()
        setupRecyclerView()
        setupSwipeRefresh()
    }

    /**
     * OBSERVAMOS EL VIEWMODEL DE ACTIVITY
     */
    private fun initActivityViewModel() {
        activityViewModel.isLeagueSaved.observe(viewLifecycleOwner) {
            // Runs on every emission, including the current value once the view becomes active, so
            // history reloads whenever a league is saved.
            viewModel.loadMarketHistory()
        }
    }

    /**
     * OBSERVAMOS LOS CAMBIOS DEL VIEWMODEL
     */
    private fun observeViewModel() {
        // Scoped to this fragment rather than its view, so the same instance and its loaded data
        // survive view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory)[AdvertisingMarketViewModel::class.java]

        viewModel.error.observe(viewLifecycleOwner) { showError(it) }
        viewModel.showState.observe(viewLifecycleOwner) { binding.progressView.setShowState(it) }

        viewModel.advertisingData.observe(viewLifecycleOwner) { handleAdvertisingData(it) }
        viewModel.marketHistory.observe(viewLifecycleOwner) { setMarketHistoricals(it) }
    }

    /**
     * INICIALIZAMOS EL VIEWMODEL DE PADRE
     */
    private fun setupParentViewModel() {
        // Falls back to the market fragment held by the activity view model; if both are null, the
        // !! throws a NullPointerException.
        val parentOwner: Fragment = (parentFragment ?: activityViewModel.getMarketFragment())!!
        // Using the parent as owner shares one MarketBubbleViewModel with the parent and its other
        // child screens.
        parentViewModel = ViewModelProvider(parentOwner, parentViewModelFactory)[MarketBubbleViewModel::class.java]

        parentViewModel.selectedIndex.observe(viewLifecycleOwner) { handleScreenChange(it) }
    }

    /**
     * INICIALIZAMOS EL RECYCLERVIEW
     */
    private fun setupRecyclerView() {
        binding.historicalList.setHasFixedSize(false)
        binding.historicalList.layoutManager = LinearLayoutManager(context)
        rvAdapter.setEmptyStateType(EmptyStateType.LEAGUE_ACTIVITY)
        // Ads start disabled and are switched on only by handleScreenChange.
        rvAdapter.setAdEnabled(false)
        binding.historicalList.adapter = rvAdapter
    }

    /**
     * INICIALIZAMOS EL SWIPE REFRESH
     */
    private fun setupSwipeRefresh() {
        binding.refreshLayout.setOnRefreshDebounced(binding.refreshLayout) {
            viewModel.loadMarketHistory()
        }
    }

    /**
     * SETEAMOS EL HISTORICO DEL MERCADO
     * @param marketHistoricals: EL HISTORICO
     */
    private fun setMarketHistoricals(marketHistoricals: List<ZalmeNia>) {
        // Each emission replaces the adapter's whole collection.
        rvAdapter.setCollection(marketHistoricals)
    }

    /**
     * CUANDO CAMBIA EL SCREEN
     * @param currentScreenIndex: PARAMETRO QUE INDICA EL NUEVO INDICE DE LA VISTA
     */
    private fun handleScreenChange(currentScreenIndex: Int) {
        // Any other index leaves ad state unchanged, so ads stay enabled after first reaching
        // index 2.
        if (currentScreenIndex == 2) {
            rvAdapter.setAdEnabled(true)
            viewModel.loadMarketHistory()
            viewModel.loadAdvertising(ScreenType.MARKET_HISTORY, AdType.ROBA)
        }
    }

    /**
     * GESTIONA LOS DATOS DE ANUNCIOS
     * @param advertisingData: DATOS DE PUBLICIDAD
     */
    private fun handleAdvertisingData(advertisingData: AppAdvertisingData) {
        // With the no-ads subscription active, nothing is passed on and the adapter keeps any ad
        // data it already had.
        if (!advertisingData.isNoAdsSubscriptionActive) {
            rvAdapter.updateAdData(advertisingData)
        }
    }
}
