/*
 * Action that, when invoked, asks the fragment's view model to quit the stored FantasyLeague.
 */
package solnobex

import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague

internal class FantasyLeagueSelectAction(
    private val fragment: SolnoBexFragment,
    private val league : FantasyLeague
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.quitLeague(league)
    }
}
