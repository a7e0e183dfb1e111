/*
 * Configures the shared CalneVik screen for market rises. initListeners creates a
 * SelveLinViewModel through the injected factory, and loadStats switches the adapter to the rise
 * type. Selecting the first page loads native advertising for the rises screen.
 */
package selvelin

import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import javax.inject.Inject
import market.BaseCalneVikFragment
import market.CalneVikAdapter

class SelveLinFragment : BaseCalneVikFragment() {

  @Inject
  public lateinit var viewModelFactory: SelveLinViewModelFactory

  override fun initListeners() {
    viewModel = ViewModelProvider(this, viewModelFactory)[SelveLinViewModel::class.java]
  }

  override fun loadStats() {
    rvAdapter.setCalneVikType(CalneVikAdapter.CalneVikType.MARKET_RISE)
  }

  override fun onPageSelected(pageIndex: Int) {
    if (pageIndex == 0) {
      viewModel.loadAdvertisingData(ScreenType.MARKET_RISES, AdType.NATIVE)
    }
  }
}
