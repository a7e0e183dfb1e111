package app.util

import com.zenvivex.laligafantasy.business.model.entities.TorreMexStats

object PlayerStatsUtils {

    fun filterStatsByWeeks(
        allPlayerStats: List<TorreMexStats>,
        fixturesList: List<Int>
    ): List<TorreMexStats> {
        // Gives one entry per fixture among the last five, in fixture order. Weeks without stats
        // get an empty TorreMexStats.
        val recentWeeks = fixturesList.takeLast(5)

        return recentWeeks.map { weekNumber ->
            val existingStats = allPlayerStats.find { it.weekNumber == weekNumber }
            existingStats ?: TorreMexStats(weekNumber)
        }
    }
}
