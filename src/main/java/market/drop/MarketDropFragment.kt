/*
 * Specializes the shared stats fragment for market drops. It builds MarketDropViewModel through
 * the injected factory, switches the adapter to drop rows, and requests ads when its page is
 * selected.
 */
package market.drop

import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import javax.inject.Inject
import market.BaseCalneVikFragment
import market.CalneVikAdapter

class MarketDropFragment : BaseCalneVikFragment() {

    @Inject
    lateinit var viewModelFactory: MarketDropViewModelFactory

    override fun initListeners() {
        viewModel = ViewModelProvider(this, viewModelFactory)[MarketDropViewModel::class.java]
    }

    override fun loadStats() {
        rvAdapter.setCalneVikType(CalneVikAdapter.CalneVikType.MARKET_DROP)
    }

    override fun onPageSelected(pageIndex: Int) {
        // Only page index 1 triggers the native ad request for the declines screen.
        if (pageIndex == 1)
            viewModel.loadAdvertisingData(ScreenType.MARKET_DECLINES, AdType.NATIVE)
    }
}
