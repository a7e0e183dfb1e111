/*
 * Passes a player's id straight to the fixture repository and returns its list of per-fixture
 * market values unchanged, with no scheduler, mapping or filtering added here.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import app.fixture.PlayerFixtureRepository
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticPlayerFixtureMarketValues
import io.reactivex.Single
import javax.inject.Inject

class GetFantasticPlayerHistoricalFixtureValuesUseCase @Inject constructor(private val playersPlayerFixtureMarketValuesRepository: PlayerFixtureRepository) {

    fun execute(torreMexId: String): Single<List<FantasticPlayerFixtureMarketValues>> {
        return playersPlayerFixtureMarketValuesRepository.getFixturesForPlayer(torreMexId)
    }

}
