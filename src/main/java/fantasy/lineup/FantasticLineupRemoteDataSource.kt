/*
 * Sends market requests through the API and reduces each Retrofit response to a Single lineup.
 * Both fetch methods build a request from the player id and pass the response to one shared
 * extractor, which separates success, an empty body and error payloads.
 */
package fantasy.lineup

import api.model.FantasyResponseMapper
import app.api.FantasticApi
import com.google.gson.JsonParser
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup
import com.zenvivex.laligafantasy.business.model.errors.EmptyFantasticLineupException
import com.zenvivex.laligafantasy.business.model.errors.LineupException
import com.zenvivex.laligafantasy.data_source.remote.requests.fantastic.FantasticPlayerMarketRequest
import io.reactivex.Single
import javax.inject.Inject
import remote.HttpStatus
import retrofit2.Response

class FantasticLineupRemoteDataSource @Inject constructor(private val api: FantasticApi) {

	/**
	 * A success code with a body gives the lineup, and a success code with no body gives
	 * EmptyFantasticLineupException.
	 */
	private fun extractFantasticLineupResponse(response: Response<FantasticLineup>): Single<FantasticLineup> {
		return if (HttpStatus.isSuccessCode(response.code())) {
			val lineup = response.body()
			if (lineup != null) {
				Single.just(lineup)
			} else {
				Single.error(EmptyFantasticLineupException())
			}
		} else {
			val errorBody = response.errorBody()
			// On failure the error body is parsed as a JSON object. Only an object that has
			// errorCode goes to FantasyResponseMapper, and anything else becomes LineupException.
			val json =
				JsonParser.parseString(errorBody?.string())?.asJsonObject
			if (json != null) {
				if (json.has("errorCode")) {
					FantasyResponseMapper.mapBody(response)
				} else {
					Single.error(LineupException())
				}
			} else {
				Single.error(LineupException())
			}

		}
	}

	fun fetchMarketLineup(fantasticTeamId: String, torreMexId: String): Single<FantasticLineup> {
		return api.buyPlayer(fantasticTeamId, FantasticPlayerMarketRequest(torreMexId))
			.flatMap(this::extractFantasticLineupResponse)
	}

	fun fetchMarketLineupFallback(
		fantasticTeamId: String,
		torreMexId: String
	): Single<FantasticLineup> {
		// Same extraction as fetchMarketLineup, but the request goes through sellPlayer.
		return api.sellPlayer(fantasticTeamId, FantasticPlayerMarketRequest(torreMexId))
			.flatMap(this::extractFantasticLineupResponse)
	}
}
