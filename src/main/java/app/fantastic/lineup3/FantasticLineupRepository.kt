/*
 * Reads, recovers and updates a team's fantastic lineup through FantasticApi, turning each
 * Retrofit Response into a Single that emits a result or fails with a domain exception. The three
 * lineup calls share one extractor that checks the HTTP status and body, while recovery has its
 * own extractor that reads the ApiResult success flag and code.
 */
package app.fantastic.lineup3

import app.api.FantasticApi
import com.google.gson.JsonParser
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup
import com.zenvivex.laligafantasy.business.model.errors.EmptyFantasticLineupException
import com.zenvivex.laligafantasy.business.model.errors.IncompleteRecoveredLineupException
import com.zenvivex.laligafantasy.business.model.errors.LineupException
import com.zenvivex.laligafantasy.data_source.remote.requests.fantastic.FantasticUpdateLineupRequest
import api.model.ApiResult
import api.model.FantasyResponseMapper
import io.reactivex.Single
import javax.inject.Inject
import remote.HttpStatus
import retrofit2.Response

class FantasticLineupRepository @Inject constructor(
    private val api: FantasticApi
) {
  fun getLineupByOwnerTeam(ownerFantasticTeamId: String): Single<FantasticLineup> {
    return api.getLineup(ownerFantasticTeamId)
        .flatMap(::extractFantasticLineupResponse)
  }

  fun getLineupByWeek(fantasticOwnerTeamId: String, week: Int): Single<FantasticLineup> {
    return api.getLineupForFixture(fantasticOwnerTeamId, week)
        .flatMap(::extractFantasticLineupResponse)
  }

  fun getIfRecoveredFromLastWeek(fantasticTeamId: String): Single<Boolean> {
    return api.recoverLineup(fantasticTeamId)
        .flatMap(::extractIfFantasticLineupWasRecoveredFromLastWeekResponse)
  }

  fun updateLineup(fantasticTeamId: String, tacticalFormation: List<Int>): Single<FantasticLineup> {
    return api.updateTacticalFormation(
        fantasticTeamId,
        FantasticUpdateLineupRequest(tacticalFormation)
    ).flatMap(::extractFantasticLineupResponse)
  }

  /**
   * A success code with a null body fails with EmptyFantasticLineupException, so subscribers never
   * receive null.
   */
  private fun extractFantasticLineupResponse(response: Response<FantasticLineup>): Single<FantasticLineup> {
    return if (HttpStatus.isSuccessCode(response.code())) {
      response.body()
          ?.let { Single.just(it) }
          ?: Single.error(EmptyFantasticLineupException())
    } else {
      // A missing error body, or one that is not a JSON object, makes this line throw, and RxJava
      // passes that throw from inside flatMap to subscribers as an error.
      val errorJson = JsonParser.parseString(response.errorBody()?.string()).asJsonObject
      errorJson?.let {
        // Only error bodies carrying an errorCode go to FantasyResponseMapper. Any other error
        // body ends as LineupException.
        if (it.has("errorCode")) {
          FantasyResponseMapper.mapBody(response)
        } else {
          Single.error(LineupException())
        }
      } ?: Single.error(LineupException())
    }
  }

  /**
   * The Single emits true or fails, never false: it needs a successful HTTP status and an
   * ApiResult success flag of true, and any other code then counts as full recovery.
   */
  private fun extractIfFantasticLineupWasRecoveredFromLastWeekResponse(response: Response<ApiResult<Void>>): Single<Boolean> {
    return if (response.isSuccessful && response.body()?.success == true) {
      // "200001" marks a lineup that was recovered only partially
      if (response.body()?.code == "200001") {
        Single.error(IncompleteRecoveredLineupException())
      } else {
        Single.just(true)
      }
    } else {
      // Covers a failed HTTP status, and also a successful one whose body is null or has success
      // set to false.
      Single.error(LineupException())
    }
  }

  companion object
}
