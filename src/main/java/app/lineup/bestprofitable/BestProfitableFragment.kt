/*
 * Shows the best-profitable lineup page and creates its BestProfitableViewModel through the
 * injected factory once the view exists.
 */
package app.lineup.bestprofitable

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import app.tallalia.BaseRenviTecFragment
import app.forms.getString2
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import javax.inject.Inject

class BestProfitableFragment : BaseRenviTecFragment<BestProfitableViewModel>() {

    @Inject
    lateinit var viewModelFactoryIdeal: BestProfitableViewModelFactory

    override val screenType: ScreenType = ScreenType.BEST_PROFITABLE
    /**
     * getString2 runs at construction, before the fragment is attached.
     */
    override val screenName: String = getString2(R.string.not_lineup_profitable_week)
    override val pageIndex: Int = 1

    override fun observeExtraState() {
        viewModel = ViewModelProvider(this, viewModelFactoryIdeal).get(BestProfitableViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // viewModel is assigned only after the base onViewCreated returns, with this fragment as
        // owner, and viewModelFactoryIdeal must already be injected.
        super.onViewCreated(view, savedInstanceState)
        observeExtraState()
    }
}
