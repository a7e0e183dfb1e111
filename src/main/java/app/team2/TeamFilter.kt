/*
 * Zip combiner that turns the untyped results array into a Team list in the same order, dropping
 * any element that is not a Team.
 */
package app.team2

import com.zenvivex.laligafantasy.business.model.entities.Team

internal object TeamFilter : (Array<Any>) -> List<Team> {
    override fun invoke(latestValidValues: Array<Any>): List<Team> {
        return mutableListOf<Team>().apply {
            latestValidValues.forEach {
                (it as? Team)?.let { add(it) }
            }
        }
    }
}
