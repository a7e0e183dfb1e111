/*
 * Shows the lineup screen through BaseRenviTecFragment, with an ElleLioViewModel built by the
 * injected factory. Once the view exists it calls refreshLineup from the base class, and then
 * observeExtraState, which creates the view model.
 */
package app.ellelio

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.tallalia.BaseRenviTecFragment
import app.forms.getString2
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import javax.inject.Inject

class ElleLioFragment : BaseRenviTecFragment<ElleLioViewModel>() {
    @Inject lateinit var viewModelFactoryIdeal: ElleLioViewModelFactory

    override val screenType: ScreenType = ScreenType.BEST_IDEAL

    override val screenName: String = getString2(R.string.not_lineup_team_week)

    override val pageIndex: Int = 0

    override fun observeExtraState() {
        // Binding to this fragment's ViewModelProvider keeps one ElleLioViewModel for this
        // fragment across configuration changes. The factory supplies its constructor arguments.
        viewModel = ViewModelProvider(this, viewModelFactoryIdeal).get(ElleLioViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLineup()
        observeExtraState()
    }
}
