/*
 * Specialises the generic in-memory store for league-and-intention pairs, which the create-league
 * repository writes, reads and clears.
 */
package app.createleague

import app.repository.MemoryDataSource
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType
import javax.inject.Inject
import kotlin.Pair

class LeagueIntentionMemoryDataSource @Inject constructor():
    MemoryDataSource<Pair<FantasyLeague, CreateLeagueIntentionType>>()
