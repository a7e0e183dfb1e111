/*
 * Provides one shared callback taking a player, a position and view-to-name pairs, usable wherever
 * that three-argument function type is expected.
 */
package app.lineup

import android.view.View

import androidx.core.util.Pair

import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition

internal object PlayerDropHandler : (PlayerTeam?, PlayerPosition?, Array<out Pair<View, String>>) -> Unit {
    /**
     * Forwards all three arguments unchanged to onPlayerChanged, which ignores them.
     */
    override fun invoke(
        p1: PlayerTeam?,
        p2: PlayerPosition?,
        p3: Array<out Pair<View, String>>
    ) = onPlayerChanged(p1, p2, p3)

    private fun onPlayerChanged(
        player: PlayerTeam?,
        position: PlayerPosition?,
        views: Array<out Pair<View, String>>
    ) {
        // Intentionally does nothing.
    }
}
