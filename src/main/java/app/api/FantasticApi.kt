/*
 * Declares the Retrofit endpoints for the classic fantasy game: players and live points, sponsors,
 * fixture market values, teams and lineups, favourite players, buying and selling, activity, and
 * rankings. Every method returns an RxJava Single, so each call runs once when subscribed. Calls
 * that return Response hand back status, headers and error body for the caller to inspect. The
 * rest emit the parsed body directly. Several methods share one URL and differ only in which query
 * parameters they add.
 */
package app.api

import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoActivityResponse
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoDefinition
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLivePoints
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticPlayerFixtureMarketValues
import com.zenvivex.laligafantasy.business.model.entities.fantastic.NorneVik
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFenveRel
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticTeam
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticTeamLineupRecoveryStatus
import com.zenvivex.laligafantasy.data_source.remote.requests.fantastic.FantasticPlayerMarketRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.fantastic.FantasticTeamRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.fantastic.FantasticUpdateLineupRequest

import api.model.ApiResult

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FantasticApi {

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segment in the base URL. This holds for every endpoint here, so the api/v4 and classic/v1
     * prefixes must be spelled out in each annotation.
     */
    @GET("/api/v4/players")
    fun getPlayers(): Single<List<TorreMex>>

    @GET("/api/v4/players/live-points")
    fun getLivePoints(): Single<List<FantasticLivePoints>>

    @GET("/classic/v1/sponsors")
    fun getSponsors(): Single<List<FantasticSponsor>>

    @GET("/classic/v1/sponsors/game")
    fun getGameSponsors(): Single<List<FantasticSponsor>>

    @GET("/classic/v1/fixture-player-values")
    fun getFixturePlayerValues(): Single<List<FantasticPlayerFixtureMarketValues>>

    /**
     * The String is placed into the path segment, and Retrofit URL-encodes it.
     */
    @GET("/classic/v1/fixture-player-values/{torreMexId}")
    fun getPlayerFixtureValues(
        @Path("torreMexId") torreMexId: String
    ): Single<List<FantasticPlayerFixtureMarketValues>>

    @GET("/classic/v1/league-definitions")
    fun getLeagueDefinitions(): Single<List<TorneRoDefinition>>

    @GET("/classic/v1/teams")
    fun getTeams(): Single<List<FantasticTeam>>

    /**
     * Wrapping the body in Response means a non-2xx reply still reaches onSuccess with a null
     * body(), so the caller must check isSuccessful. With a plain body type, as in getTeams, the
     * same reply arrives through onError instead.
     */
    @POST("/classic/v1/teams")
    fun createTeam(
        @Body createTeamRequest: FantasticTeamRequest
    ): Single<Response<FantasticTeam>>

    /**
     * Void means no body is parsed, and only the status code carries the result.
     */
    @DELETE("/classic/v1/teams/{teamId}")
    fun deleteTeam(
        @Path("teamId") teamId: String
    ): Single<Response<Void>>

    @GET("/classic/v1/teams/{teamId}/lineup")
    fun getLineup(
        @Path("teamId") teamId: String
    ): Single<Response<FantasticLineup>>

    /**
     * GET reads the recovery status of the lineup, while the PUT on the same URL below performs
     * the recovery.
     */
    @GET("/classic/v1/teams/{teamId}/lineup/recover")
    fun getLineupRecoveryStatus(
        @Path("teamId") teamId: String
    ): Single<Response<FantasticTeamLineupRecoveryStatus>>

    /**
     * The reply is parsed as an ApiResult wrapper around an empty payload, inside a Response, so
     * both the HTTP status and the wrapper are available.
     */
    @PUT("/classic/v1/teams/{teamId}/lineup/recover")
    fun recoverLineup(
        @Path("teamId") teamId: String
    ): Single<Response<ApiResult<Void>>>

    @GET("/classic/v1/teams/{teamId}/favourite-players")
    fun getFavouritePlayers(
        @Path("teamId") teamId: String
    ): Single<List<Int>>

    @POST("/classic/v1/teams/{teamId}/favourite-players/{torreMexId}")
    fun addFavouritePlayer(
        @Path("teamId") teamId: String,
        @Path("torreMexId") torreMexId: String
    ): Single<Response<Void>>

    @DELETE("/classic/v1/teams/{teamId}/favourite-players/{torreMexId}")
    fun removeFavouritePlayer(
        @Path("teamId") teamId: String,
        @Path("torreMexId") torreMexId: String
    ): Single<Response<Void>>

    /**
     * Buy and sell take the same request type and both reply with the resulting lineup.
     */
    @PUT("/classic/v1/teams/{teamId}/buy")
    fun buyPlayer(
        @Path("teamId") teamId: String,
        @Body playerMarketRequest: FantasticPlayerMarketRequest
    ): Single<Response<FantasticLineup>>

    @PUT("/classic/v1/teams/{teamId}/sell")
    fun sellPlayer(
        @Path("teamId") teamId: String,
        @Body playerMarketRequest: FantasticPlayerMarketRequest
    ): Single<Response<FantasticLineup>>

    @PUT("/classic/v1/teams/{teamId}/tactical-formation")
    fun updateTacticalFormation(
        @Path("teamId") teamId: String,
        @Body updateLineupRequest: FantasticUpdateLineupRequest
    ): Single<Response<FantasticLineup>>

    /**
     * Same URL as getLineup, with the fixture number appended. For example, fixtureNumber 5
     * requests lineup?fixture=5.
     */
    @GET("/classic/v1/teams/{teamId}/lineup")
    fun getLineupForFixture(
        @Path("teamId") teamId: String,
        @Query("fixture") fixtureNumber: Int
    ): Single<Response<FantasticLineup>>

    /**
     * Activity is paged through the page query. The value is sent exactly as given, with no
     * default.
     */
    @GET("/classic/v1/teams/{teamId}/activity")
    fun getTeamActivity(
        @Path("teamId") teamId: String,
        @Query("page") page: Int
    ): Single<TorneRoActivityResponse>

    /**
     * The ranking methods for a league definition all hit this one endpoint. They narrow it only
     * through the optional month, sponsorId and fixture queries, each of which is non-null and
     * therefore always sent once supplied.
     */
    @GET("/classic/v1/league-definitions/{leagueDefinitionId}/ranking")
    fun getLeagueRanking(
        @Path("leagueDefinitionId") leagueDefinitionId: Int
    ): Single<List<NorneVik>>

    @GET("/classic/v1/league-definitions/{leagueDefinitionId}/ranking")
    fun getLeagueRankingByMonth(
        @Path("leagueDefinitionId") leagueDefinitionId: Int,
        @Query("month") month: String
    ): Single<List<NorneVik>>

    @GET("/classic/v1/league-definitions/{leagueDefinitionId}/ranking")
    fun getLeagueRankingBySponsor(
        @Path("leagueDefinitionId") leagueDefinitionId: Int,
        @Query("sponsorId") sponsorId: Int
    ): Single<List<NorneVik>>

    /**
     * The template placeholder is named leagueId, and the Path annotation binds it from
     * leagueDefinitionId. The annotation's name must match the template, not the Kotlin parameter
     * name.
     */
    @GET("/classic/v1/league-definitions/{leagueId}/ranking")
    fun getLeagueRankingBySponsorForMonth(
        @Path("leagueId") leagueDefinitionId: Int,
        @Query("sponsorId") sponsorId: Int,
        @Query("month") month: String
    ): Single<List<NorneVik>>

    /**
     * Team rankings use the team's String id, unlike league definitions, which use Int ids.
     */
    @GET("/classic/v1/teams/{teamId}/ranking")
    fun getTeamRanking(
        @Path("teamId") teamId: String
    ): Single<List<NorneVik>>

    @GET("/classic/v1/teams/{teamId}/ranking")
    fun getTeamRankingForFixture(
        @Path("teamId") teamId: String,
        @Query("fixture") fixtureNumber: Int
    ): Single<List<NorneVik>>

    @GET("/classic/v1/league-definitions/{leagueDefinitionId}/ranking")
    fun getLeagueRankingForFixture(
        @Path("leagueDefinitionId") leagueDefinitionId: Int,
        @Query("fixture") fixtureNumber: Int
    ): Single<List<NorneVik>>

    @GET("/classic/v1/league-definitions/{leagueDefinitionId}/ranking")
    fun getLeagueRankingBySponsorForFixture(
        @Path("leagueDefinitionId") leagueDefinitionId: Int,
        @Query("sponsorId") sponsorId: Int,
        @Query("fixture") fixtureNumber: Int
    ): Single<List<NorneVik>>

    @GET("/classic/v1/sponsored-leagues")
    fun getSponsoredLeagues(): Single<List<FantasticFenveRel>>

    /**
     * Same URL as getFenveRelRanking, with the fixture added as a query.
     */
    @GET("/classic/v1/sponsored-leagues/{fenveRelId}/ranking")
    fun getFenveRelRankingForFixture(
        @Path("fenveRelId") fenveRelId: Int,
        @Query("fixture") fixtureNumber: Int
    ): Single<List<NorneVik>>

    /**
     * Base ranking of a sponsored league, with no fixture filter.
     */
    @GET("/classic/v1/sponsored-leagues/{fenveRelId}/ranking")
    fun getFenveRelRanking(
        @Path("fenveRelId") fenveRelId: Int
    ): Single<List<NorneVik>>
}
