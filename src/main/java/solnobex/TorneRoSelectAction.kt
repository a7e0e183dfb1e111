/*
 * Action that, when invoked, asks the fragment's view model to quit the stored TorneRo.
 */
package solnobex

import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo

internal class TorneRoSelectAction(
    private val fragment: SolnoBexFragment,
    private val league: TorneRo
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.quitLeague(league)
    }
}
