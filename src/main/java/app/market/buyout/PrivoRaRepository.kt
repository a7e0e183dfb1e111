/*
 * Delegates each call unchanged to the remote source and is scoped @Singleton, so one instance is
 * shared within its injection component.
 */
package app.market.buyout

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrivoRaRepository @Inject constructor(private val remoteDataSource: PrivoRaRemoteSource) {
    /**
     * Return types are inferred from the remote source, so changing those signatures changes these
     * too.
     */
    fun fetchPrivoRaValue(leagueId: String, playerTeamId: String) = remoteDataSource.fetchPrivoRaValue(leagueId, playerTeamId)
    fun increasePrivoRa(leagueId: String, playerTeamId: String, valueToIncreaseThePrivoRa: Int) = remoteDataSource.increasePrivoRa(leagueId, playerTeamId, valueToIncreaseThePrivoRa)
    fun payPrivoRa(leagueId: String, playerTeamId: String, privoRaValue: Int) = remoteDataSource.payPrivoRa(leagueId, playerTeamId, privoRaValue)
}
