/*
 * Stores lineup recovery statuses for all teams as one map under a single preferences key and
 * exposes reads and writes as RxJava Singles. Every operation except clearing starts from
 * loadRecoveryStatusMap, and save and remove write the whole modified map back. Reads treat
 * entries older than an hour as absent.
 */
package app.lineup2

import app.preferences.SharedPreferencesStore
import com.google.gson.reflect.TypeToken
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticTeamLineupRecoveryStatus
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import io.reactivex.Single
import java.util.Date
import java.util.HashMap
import javax.inject.Inject

class TeamLineupRecoveryRepository @Inject constructor(
    private val sharedPreferencesUtils2: SharedPreferencesStore
){

    /**
     * Fails with FantasyElementNotFoundException both when the team has no entry and when the
     * entry is stale. For example, a status saved at 10:00 is returned at 10:59 and rejected at
     * 11:01.
     */
    fun getRecoveryStatus(teamId: String): Single<FantasticTeamLineupRecoveryStatus> {
        return loadRecoveryStatusMap().map {
            val recoveryStatusForTeamsMap = it
            val requestedRecoveryStatus = recoveryStatusForTeamsMap[teamId]
                ?: throw FantasyElementNotFoundException("${this.javaClass.simpleName} -> get(teamId: $teamId)")

            val currentTimeInMillis = Date().time
            val differenceInMilliseconds = currentTimeInMillis - requestedRecoveryStatus.lastCheckDate
            // A stored status is only valid for one hour
            if(differenceInMilliseconds < 3600000L) {
                requestedRecoveryStatus
            } else {
                throw FantasyElementNotFoundException("${this.javaClass.simpleName} -> get(teamId: $teamId)")
            }
        }.also { Logger.d("DataStore debug - requestedRecoveryStatus: $it") }
    }

    /**
     * Deletes the shared key, which drops the statuses of every team at once.
     */
    fun clearRecoveryStatuses(): Single<Unit> {
        return sharedPreferencesUtils2.removeData(
            "fantastic_team_lineup_recovery_status_key"
        ).map {  }
    }

    fun removeRecoveryStatus(teamId: String): Single<Unit> {
        return loadRecoveryStatusMap().flatMap {
            val recoveryStatusForTeamsMap = it
            // Removing a team with no entry leaves the map unchanged, but it is still stored
            // again.
            recoveryStatusForTeamsMap.remove(teamId)
            sharedPreferencesUtils2.storeData(
                "fantastic_team_lineup_recovery_status_key", recoveryStatusForTeamsMap
            ).map {  }
        }
    }

    fun saveRecoveryStatus(teamId: String, recoveryStatus: FantasticTeamLineupRecoveryStatus): Single<FantasticTeamLineupRecoveryStatus> {
        return loadRecoveryStatusMap().flatMap {
            val recoveryStatusForTeamsMap = it
            // Stamps the caller's object in place, so the returned status is that same instance
            // carrying the new time.
            recoveryStatus.lastCheckDate = Date().time
            recoveryStatusForTeamsMap[teamId] = recoveryStatus
                sharedPreferencesUtils2.storeData(
                    "fantastic_team_lineup_recovery_status_key", recoveryStatusForTeamsMap
                ).map { recoveryStatus }
        }
    }

    private fun loadRecoveryStatusMap(): Single<HashMap<String, FantasticTeamLineupRecoveryStatus>> {
        // The anonymous TypeToken subclass keeps the generic key and value types for Gson
        // deserialization, and an empty HashMap is the default when nothing is stored.
        val type = object: TypeToken<HashMap<String, FantasticTeamLineupRecoveryStatus>>(){}.type

        return sharedPreferencesUtils2.getDataByType(
            "fantastic_team_lineup_recovery_status_key",
            type,
            HashMap()
        )
    }

    companion object {
    }
}
