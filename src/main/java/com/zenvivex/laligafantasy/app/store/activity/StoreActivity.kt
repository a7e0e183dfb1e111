/*
 * Hosts the store flow and lets a view model decide which store screen is shown. onCreate only
 * inflates the layout. onPostCreate gets the view model, subscribes to its streams and picks the
 * first screen from the launching intent. Each screen the view model emits is passed to
 * StoreNavigator, which swaps fragments or finishes the activity. A product fetched by id comes
 * back through productLiveDataObservable and is routed to the consumable product detail screen.
 */
package com.zenvivex.laligafantasy.app.store.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import com.zenvivex.laligafantasy.business.model.entities.store.StoreProduct
import app.binding.ActivityStoreBinding
import app.store.viewmodel.StoreViewModelFactory
import javax.inject.Inject

class StoreActivity : LoadingStateActivity() {

    private lateinit var activityBinding: ActivityStoreBinding
    @Inject lateinit var navigator: StoreNavigator
    @Inject lateinit var viewModelFactory: StoreViewModelFactory

    private lateinit var viewModel: StoreViewModel

    /**
     * This lambda reads viewModel, which is only assigned in onPostCreate. It tells the view model
     * to finish, then plays the same slide-out animation used when navigating to MainActivity.
     */
    private val backPressAction = {
        viewModel.finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = ActivityStoreBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
    }

    /**
     * The base class runs this lambda when the user presses back.
     */
    override fun getBackPressAction() = backPressAction

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // observeViewModel assigns viewModel. It must run before handleInitialScreen and the
        // pending assignment, or those lateinit reads throw.
        observeViewModel()
        handleInitialScreen()
        // The navigator reads this flag on FINISH_OK: true opens MainActivity, false returns
        // RESULT_OK. A missing extra counts as false.
        viewModel.pending =
            intent.getBooleanExtra(
                KEY_IS_COMING_FROM_TUTORIAL,
                false
            )
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(StoreViewModel::class.java)
        viewModel.showState.observe(this, Observer { showState -> activityBinding.progressView.setShowState(showState) })
        viewModel.error.observe(this, Observer { error -> showThrowableError(error) })
        viewModel.screenLiveData.observe(this, Observer { screen ->
            navigator.navigate(this, screen, viewModel)
        })
        // Each emitted string is parsed as a URI and handed to whatever app handles ACTION_VIEW.
        viewModel.productIdLiveDataObservable.observe(this, Observer {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        })
        viewModel.productLiveDataObservable.observe(this, Observer { product ->
            showConsumableProduct(product)
        })

    }

    private fun handleInitialScreen() {
        // The safe cast turns a missing or mistyped extra into null, so the flow falls back to
        // STORE.
        val screen = intent.getSerializableExtra(KEY_STORE_SCREEN_DESTINATION) as? StoreViewModel.StoreState
            ?: StoreViewModel.StoreState.STORE
        if (screen == StoreViewModel.StoreState.CONSUMABLE_PRODUCT_DETAIL) {
            // A missing id arrives as -1 and is still passed to fetchProductById.
            val productId = intent.getIntExtra(KEY_CONSUMABLE_PRODUCT_ID, -1)
            viewModel.fetchProductById(productId)
        } else {
            viewModel.navigateTo(screen)
        }
    }

    private fun showConsumableProduct(it: StoreProduct?) {
        // A null product is ignored. Otherwise the product is stored as the selection, and the
        // navigator maps CONSUMABLE_PRODUCT_DETAIL to WelriTixFragment.
        it?.let { product ->
            viewModel.cancelled = true
            viewModel.selectedProduct = product
            viewModel.navigateTo(StoreViewModel.StoreState.CONSUMABLE_PRODUCT_DETAIL)
        }
    }

    companion object {
        const val KEY_STORE_SCREEN_DESTINATION = "key_store_screen_destination"
        const val KEY_CONSUMABLE_PRODUCT_ID = "key_consumable_product_id"
        const val KEY_IS_COMING_FROM_TUTORIAL = "key_is_coming_from_tutorial"
    }
}
