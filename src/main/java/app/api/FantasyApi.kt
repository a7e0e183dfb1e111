/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps one annotated verb
 * and path to a typed call: @Path values are substituted into the URL, @Query values are appended,
 * and @Body objects are serialized as the payload. Every method but one returns an RxJava Single
 * that runs the request when subscribed. A Single of Response<T> emits a value for every HTTP
 * status and leaves the status check to the caller, while a Single of the bare type or List emits
 * an error for non-2xx replies. Several endpoints share a path and differ only in body, query or
 * return type, and the interface holds no state of its own.
 */
package app.api

import com.zenvivex.laligafantasy.business.model.entities.AbsenceClub
import com.zenvivex.laligafantasy.business.model.entities.AppConfig
import com.zenvivex.laligafantasy.business.model.entities.RenviTec
import com.zenvivex.laligafantasy.business.model.entities.Bid
import com.zenvivex.laligafantasy.business.model.entities.BuyOffer
import com.zenvivex.laligafantasy.business.model.entities.PrivoRaValueResponse
import com.zenvivex.laligafantasy.business.model.entities.CalendarItem
import com.zenvivex.laligafantasy.business.model.entities.CheckVersionResponse
import com.zenvivex.laligafantasy.business.model.entities.Clubs
import com.zenvivex.laligafantasy.business.model.entities.CollectedReward
import com.zenvivex.laligafantasy.business.model.entities.FantasyConsentStatus
import com.zenvivex.laligafantasy.business.model.entities.FantasyConsents
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.FantasyRanking
import com.zenvivex.laligafantasy.business.model.entities.LorroLioInfo
import com.zenvivex.laligafantasy.business.model.entities.RaldaRo
import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import com.zenvivex.laligafantasy.business.model.entities.ImportedTeam
import com.zenvivex.laligafantasy.business.model.entities.SelnoRoLog
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationOption
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.entities.Lineup
import com.zenvivex.laligafantasy.business.model.entities.LoanOffer
import com.zenvivex.laligafantasy.business.model.entities.MarketGeneralStats
import com.zenvivex.laligafantasy.business.model.entities.ZalmeNia
import com.zenvivex.laligafantasy.business.model.entities.MatchItem
import com.zenvivex.laligafantasy.business.model.entities.Month
import com.zenvivex.laligafantasy.business.model.entities.NotificationsFamily
import com.zenvivex.laligafantasy.business.model.entities.PlayerHistoricalValue
import com.zenvivex.laligafantasy.business.model.entities.PlayerInfo
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.Region
import com.zenvivex.laligafantasy.business.model.entities.Report
import com.zenvivex.laligafantasy.business.model.entities.ReportSuccess
import com.zenvivex.laligafantasy.business.model.entities.Reward
import com.zenvivex.laligafantasy.business.model.entities.RssFeed
import com.zenvivex.laligafantasy.business.model.entities.SeasonResponse
import com.zenvivex.laligafantasy.business.model.entities.ServerTime
import com.zenvivex.laligafantasy.business.model.entities.Sponsor
import com.zenvivex.laligafantasy.business.model.entities.TacticalFormation
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.model.entities.TeamFinance
import com.zenvivex.laligafantasy.business.model.entities.UserFantasy
import com.zenvivex.laligafantasy.business.model.entities.Week
import com.zenvivex.laligafantasy.business.model.entities.store.CarouselCard
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumableItem
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumablePurchaseHistorical
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProduct
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStorePurchase
import com.zenvivex.laligafantasy.business.model.requests.RaldaRoRequest
import com.zenvivex.laligafantasy.business.model.requests.JalviVioRequest
import com.zenvivex.laligafantasy.business.model.requests.ImportedTeamDataRequest
import com.zenvivex.laligafantasy.business.model.requests.LastSeasonLeagueRequest
import com.zenvivex.laligafantasy.business.model.requests.UserFantasyPrepareByEmailRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.AcceptABuyOfferRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.AcceptALoanOfferRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.ConsumePurchaseRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.CountryCode
import com.zenvivex.laligafantasy.data_source.remote.requests.CreateLeagueRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.EditALoanOfferRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.IncreaseClauseRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.JudgeReportRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.MakeABidRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.MakeABuyOfferRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.MakeADirectOfferRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.MakeALoanOfferRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.NotificationRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.NotifyPurchaseRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.PayPrivoRaRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.ReportRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.RequestRefundRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.SellRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.UpdateFavoritePlayer
import com.zenvivex.laligafantasy.data_source.remote.requests.UpdateLeagueRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.UpdateLineupRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.UpgradeLeagueToPremiumRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.UserFantasyAliasUpdateRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.UserFantasyAvatarUpdateRequest
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations at runtime. A path without a leading
 * slash, such as api/v4/leagues/{id}/keep or most importer/v1 paths, is resolved relative to the
 * base URL's path, while one starting with / replaces that path. The two forms therefore reach
 * different URLs whenever the base URL carries a path segment.
 */
interface FantasyApi {

    // region USERS SERVICES

    @PUT("/api/v3/user/me")
    fun updateUserAlias(@Body userUpdateRequest: UserFantasyAliasUpdateRequest): Single<Response<Void?>>

    /**
     * Shares PUT /api/v3/user/me with updateUserAlias, so the two requests differ only in the
     * serialized body type. The Void reply body is discarded, and success is known only from
     * isSuccessful on the Response.
     */
    @PUT("/api/v3/user/me")
    fun updateUserAvatar(@Body userUpdateRequest: UserFantasyAvatarUpdateRequest): Single<Response<Void?>>

    /**
     * Wrapped in Response, so a 401 or 404 arrives as a value with a null body rather than as an
     * error. Test isSuccessful before reading body().
     */
    @GET("/api/v3/user/me")
    fun getUser(): Single<Response<UserFantasy>>

    /**
     * Sends a POST with no body, whereas prepareUserByEmail posts to the same path with a
     * serialized request object.
     */
    @POST("/api/v3/user/prepare")
    fun prepareUser(): Single<Response<Void?>>

    @POST("/api/v3/user/prepare")
    fun prepareUserByEmail(@Body body: UserFantasyPrepareByEmailRequest): Single<Response<Void?>>

    /**
     * regionId is written into the path as decimal text; for example, 7 gives
     * /api/v3/user/region/7.
     */
    @PUT("/api/v3/user/region/{regionId}")
    fun setUserRegion(@Path("regionId") regionId: Int): Single<Response<Void?>>

    /**
     * Unlike setUserRegion, the region is picked from a country code carried in the JSON body
     * rather than from a path id.
     */
    @POST("/api/v3/user/region-by-country")
    fun setRegionByCountry(@Body codeRequest: CountryCode): Single<Response<Void?>>

    // endregion

    // region LEAGUE SERVICES

    @PUT("/api/v3/leagues/{leagueId}")
    fun updateLeague(
        @Path("leagueId") leagueId: String,
        @Body updateLeagueRequest: UpdateLeagueRequest,
        @Query("allow-update") isInFirstPremiumConfigsEdition: Boolean?,
    ): Single<Response<Void?>>

    /**
     * Returns the bare list, so a non-2xx status reaches the subscriber as an HttpException in
     * onError, not as an empty list.
     */
    @GET("/api/v4/leagues/last-season")
    fun getSolleRio(): Single<List<FantasyLeague>>

    @GET("/api/v4/leagues")
    fun getLeagues(): Single<List<FantasyLeague>>

    /**
     * On success the created league is in body(); on failure body() is null and the server reply
     * is only in errorBody().
     */
    @POST("/api/v4/leagues")
    fun createLeague(@Body request: CreateLeagueRequest): Single<Response<FantasyLeague>>

    /**
     * No leading slash, so this resolves against the base URL's path, unlike the neighbouring
     * /api/v4 calls. The league id goes in the path and the options go in LastSeasonLeagueRequest.
     */
    @POST("api/v4/leagues/{id}/keep")
    fun keepLastSeasonLeague(
        @Path("id") lastSeasonLeagueId: String,
        @Body lastSeasonLeagueRequest: LastSeasonLeagueRequest
    ): Single<Response<Void?>>

    /**
     * The body type is nullable, so even a 2xx reply can yield a null league, for example from an
     * empty 204 response.
     */
    @POST("/api/v4/leagues-public/{sponsorId}/me")
    fun joinPublicLeague(@Path("sponsorId") sponsorId: String): Single<Response<FantasyLeague?>>

    /**
     * Plain Single, so any non-2xx reply for this id surfaces as an HttpException rather than as a
     * value.
     */
    @GET("/api/v4/leagues/{leagueId}")
    fun getLeague(@Path("leagueId") leagueId: String): Single<FantasyLeague>

    /**
     * Also relative (no leading slash), like keepLastSeasonLeague. Only the status tells whether
     * archiving succeeded.
     */
    @POST("api/v4/leagues/{id}/archive")
    fun archiveLeague(@Path("id") leagueId: String): Single<Response<Void?>>

    @PUT("/api/v4/leagues/{leagueToken}/users/me")
    fun joinLeague(@Path("leagueToken") leagueToken: String): Single<Response<FantasyLeague>>

    /**
     * Emits the JSON boolean parsed from the reply. A non-2xx status, or a body that does not
     * convert to a boolean, ends in onError.
     */
    @POST("/api/v3/leagues/{leagueId}/duplicate")
    fun vellaNix(@Path("leagueId") leagueId: String): Single<Boolean>

    @GET("/api/v4/division/month-progress")
    fun getMonthProgress(): Single<Month>

    // endregion

    // region REPORTS CONTROLLER

    @POST("/api/v3/teams/{teamReported}/report/new")
    fun createTeamReport(
        @Path("teamReported") teamReported: String,
        @Body request: ReportRequest,
    ): Single<Response<ReportSuccess>>

    /**
     * Same report prefix as createTeamReport, but ending in resolve and sending a
     * JudgeReportRequest; the resulting Report is read from body().
     */
    @POST("/api/v3/teams/{teamReported}/report/resolve")
    fun resolveTeamReport(
        @Path("teamReported") teamReported: String,
        @Body request: JudgeReportRequest,
    ): Single<Response<Report>>

    // endregion

    // region MARKET CONTROLLER

    @GET("/api/v3/league/{leagueId}/market")
    fun getLeagueMarket(@Path("leagueId") leagueId: String): Single<List<PlayerMarket>>

    /**
     * sellPlayerImmediate posts the same SellRequest type to market/immediate-sale, so only that
     * path segment separates the two.
     */
    @POST("/api/v3/league/{leagueId}/market/sell")
    fun sellPlayer(
        @Path("leagueId") leagueId: String,
        @Body request: SellRequest,
    ): Single<Response<PlayerMarket>>

    /**
     * marketPlayerId addresses the market entry. updateBid and cancelBid reuse the same leagueId
     * and marketPlayerId pair and add a bidId.
     */
    @POST("/api/v3/league/{leagueId}/market/{marketPlayerId}/bid")
    fun createBid(
        @Path("leagueId") leagueId: String,
        @Path("marketPlayerId") marketPlayerId: String,
        @Body request: MakeABidRequest,
    ): Single<Response<Bid>>

    /**
     * A PUT with a full MakeABidRequest body; leagueId, marketPlayerId and bidId fill the path in
     * that order.
     */
    @PUT("/api/v3/league/{leagueId}/market/{marketPlayerId}/bid/{bidId}")
    fun updateBid(
        @Path("leagueId") leagueId: String,
        @Path("marketPlayerId") marketPlayerId: String,
        @Path("bidId") bidId: String,
        @Body request: MakeABidRequest,
    ): Single<Response<Bid>>

    /**
     * Mirrors createBid under offer instead of bid. The created BuyOffer is read from body().
     */
    @POST("/api/v3/league/{leagueId}/market/{marketPlayerId}/offer")
    fun createBuyOffer(
        @Path("leagueId") leagueId: String,
        @Path("marketPlayerId") marketPlayerId: String,
        @Body request: MakeABuyOfferRequest,
    ): Single<Response<BuyOffer>>

    /**
     * The offer to change is chosen by all three path ids, and the whole MakeABuyOfferRequest is
     * sent again.
     */
    @PUT("/api/v3/league/{leagueId}/market/{marketPlayerId}/offer/{offerId}")
    fun updateBuyOffer(
        @Path("leagueId") leagueId: String,
        @Path("marketPlayerId") marketPlayerId: String,
        @Path("offerId") offerId: String,
        @Body request: MakeABuyOfferRequest,
    ): Single<Response<BuyOffer>>

    /**
     * The only offer action under /api/v4 in this group; create, update, reject and cancel for the
     * same offer stay on /api/v3. It also differs from them by sending an AcceptABuyOfferRequest
     * body.
     */
    @POST("/api/v4/league/{leagueId}/market/{marketPlayerId}/offer/{offerId}/accept")
    fun acceptBuyOffer(
        @Path("leagueId") leagueId: String,
        @Path("marketPlayerId") marketPlayerId: String,
        @Path("offerId") offerId: String,
        @Body request: AcceptABuyOfferRequest,
    ): Single<Response<BuyOffer>>

    /**
     * A POST with no body whose reply is discarded as Void, so the Response status is the only
     * result.
     */
    @POST("/api/v3/league/{leagueId}/market/{marketPlayerId}/offer/{offerId}/reject")
    fun rejectBuyOffer(
        @Path("leagueId") leagueId: String,
        @Path("marketPlayerId") marketPlayerId: String,
        @Path("offerId") offerId: String,
    ): Single<Response<Void?>>

    /**
     * A DELETE that still returns the BuyOffer in its body, unlike rejectBuyOffer.
     */
    @DELETE("/api/v3/league/{leagueId}/market/{marketPlayerId}/offer/{offerId}/cancel")
    fun cancelBuyOffer(
        @Path("leagueId") leagueId: String,
        @Path("marketPlayerId") marketPlayerId: String,
        @Path("offerId") offerId: String,
    ): Single<Response<BuyOffer>>

    /**
     * The path has no marketPlayerId, so the target is described entirely by
     * MakeADirectOfferRequest.
     */
    @POST("/api/v3/league/{leagueId}/market/direct-offer")
    fun createDirectOffer(
        @Path("leagueId") leagueId: String,
        @Body request: MakeADirectOfferRequest,
    ): Single<Response<BuyOffer>>

    @POST("/api/v3/league/{leagueId}/market/immediate-sale")
    fun sellPlayerImmediate(
        @Path("leagueId") leagueId: String,
        @Body request: SellRequest,
    ): Single<Response<PlayerMarket>>

    /**
     * A DELETE on the bid's cancel path that returns the Bid in body().
     */
    @DELETE("/api/v3/league/{leagueId}/market/{marketPlayerId}/bid/{bidId}/cancel")
    fun cancelBid(
        @Path("leagueId") leagueId: String,
        @Path("marketPlayerId") marketPlayerId: String,
        @Path("bidId") bidId: String,
    ): Single<Response<Bid>>

    /**
     * Removes the market entry itself, not a bid or offer on it, and discards the reply body.
     */
    @DELETE("/api/v3/league/{leagueId}/market/{marketPlayerId}/delete")
    fun deleteMarketPlayer(
        @Path("leagueId") leagueId: String,
        @Path("marketPlayerId") marketPlayerId: String,
    ): Single<Response<Void?>>

    @GET("/api/v3/league/{leagueId}/market/history")
    fun getMarketHistory(@Path("leagueId") leagueId: String): Single<List<ZalmeNia>>

    // endregion

    // region CARDS SERVICE

    @GET("/classic/v1/cardCarousel")
    fun getCarouselCards(): Single<List<CarouselCard>>

    // endregion

    // region DSP SERVICE

    @Headers("No-Authentication: true")
    @GET("/dsp/v3/token")
    fun getLorroLioInfo(): Single<LorroLioInfo>

    // endregion

    // region MY TEAMS CONTROLLER

    @GET("/api/v3/teams/{teamId}/lineup")
    fun getTeamLineup(@Path("teamId") teamId: String): Single<Lineup>

    /**
     * Unlike getTeamLineup (v3, bare Lineup, errors on non-2xx), this v4 call wraps the Response,
     * so error statuses arrive as values. For example, week 12 gives
     * /api/v4/teams/{teamId}/lineup/week/12.
     */
    @GET("/api/v4/teams/{teamId}/lineup/week/{weekNumber}")
    fun getTeamLineupByWeek(
        @Path("teamId") teamId: String,
        @Path("weekNumber") weekNumber: Int,
    ): Single<Response<Lineup>>

    /**
     * Plain Single, so a failed status goes to onError.
     */
    @GET("/api/v3/teams/{teamId}/money")
    fun getTeamFinance(@Path("teamId") teamId: String): Single<TeamFinance>

    // endregion

    // region SPONSOR CONTROLLER

    @GET("/api/v3/sponsors")
    fun getSponsors(): Single<List<Sponsor>>

    // endregion

    // region PLAYERS CONTROLLER

    @GET("/api/v3/players/league/{leagueId}")
    fun getLeaguePlayers(@Path("leagueId") leagueId: String): Single<List<TorreMex>>

    /**
     * Adds the literal request header No-Authentication: true, as four other endpoints here do. It
     * is also served under /stats/v1 rather than /api.
     */
    @Headers("No-Authentication: true")
    @GET("/stats/v1/players/status")
    fun getAbsenceClubs(): Single<List<AbsenceClub>>

    // endregion

    // region NOTIFICATIONS CONTROLLER

    @POST("/api/v3/notifications/subscribe")
    fun subscribeNotifications(
        @Body request: NotificationRequest,
    ): Single<Response<Void?>>

    /**
     * Takes the same NotificationRequest type as subscribeNotifications; only the last path
     * segment chooses subscribe or unsubscribe.
     */
    @POST("/api/v3/notifications/unsubscribe")
    fun unsubscribeNotifications(
        @Body request: NotificationRequest,
    ): Single<Response<Void?>>

    /**
     * RxJava form of the subscriptions read. fetchNotificationSubscriptions sends the identical
     * GET.
     */
    @GET("/api/v3/notifications/subscriptions")
    fun getNotificationSubscriptions(): Single<List<NotificationsFamily>>

    /**
     * Coroutine form of the same GET. It returns the list directly and throws HttpException on a
     * non-2xx status, so call it inside a coroutine and catch there; it does not use the RxJava
     * adapter.
     */
    @GET("/api/v3/notifications/subscriptions")
    suspend fun fetchNotificationSubscriptions(): List<NotificationsFamily>

    // endregion

    // region WEEKS CONTROLLER

    @GET("/api/v3/week/current")
    fun getCurrentWeek(): Single<Week>

    // endregion

    // region CHECK VERSION CONTROLLER

    @Headers("No-Authentication: true")
    @GET("/check-version")
    fun getCheckVersion(): Single<CheckVersionResponse>

    // endregion

    // region LEAGUE TYPES CONTROLLER

    @GET("/api/v4/leagues-types")
    fun getLeagueTypes(): Single<Response<List<BelroLix>>>

    /**
     * Looks up one entry by a league token in the path, instead of listing them all like
     * getLeagueTypes.
     */
    @GET("/api/v4/league-type/token/{leagueToken}")
    fun getBelroLixByToken(@Path("leagueToken") leagueToken: String): Single<Response<BelroLix>>

    /**
     * A null privacyType drops the type parameter entirely, producing exactly the request
     * getLeagueTypes sends. A value v gives /api/v4/leagues-types?type=v.
     */
    @GET("/api/v4/leagues-types")
    fun getLeagueTypesByPrivacy(@Query("type") privacyType: String?): Single<Response<List<BelroLix>>>

    @GET("/api/v4/leagues/configuration")
    fun getLeagueConfigurations(): Single<Response<List<LeagueConfigurationOption>>>

    /**
     * Same response shape as getLeagueConfigurations, read from the premium-configuration path
     * instead.
     */
    @GET("/api/v4/leagues/premium-configuration")
    fun getPremiumLeagueConfigurations(): Single<Response<List<LeagueConfigurationOption>>>

    /**
     * A PUT whose body is UpgradeLeagueToPremiumRequest; the Void reply leaves success to the
     * status code.
     */
    @PUT("/api/v4/leagues/{leagueId}/upgrade")
    fun upgradeLeague(
        @Path("leagueId") leagueId: String,
        @Body upgradeLeagueToPremiumRequest: UpgradeLeagueToPremiumRequest,
    ): Single<Response<Void?>>

    // endregion

    // region RANKING CONTROLLER

    @GET("/api/v3/ranking/global")
    fun getGarleNia(): Single<List<FantasyRanking>>

    /**
     * The word order differs from getWeekGarleNia, which uses week/{n}/global. The two paths
     * are not interchangeable.
     */
    @GET("/api/v3/ranking/global/week/{weekNumber}")
    fun getGarleNiaByWeek(@Path("weekNumber") weekNumber: Int): Single<List<FantasyRanking>>

    /**
     * month is inserted as the caller's text after URL-encoding, with no format conversion here.
     */
    @GET("/api/v3/ranking/global/month/{month}")
    fun getGarleNiaByMonth(@Path("month") month: String): Single<List<FantasyRanking>>

    /**
     * One of the few v5 routes; the league id is the only path value.
     */
    @GET("/api/v5/leagues/{leagueId}/ranking")
    fun getLeagueRanking(@Path("leagueId") leagueId: String): Single<List<FantasyRanking>>

    /**
     * Same v5 prefix as getLeagueRanking with the week appended as a bare number; for example,
     * week 3 gives /api/v5/leagues/{leagueId}/ranking/3.
     */
    @GET("/api/v5/leagues/{leagueId}/ranking/{week}")
    fun getLeagueRankingByWeek(
        @Path("leagueId") leagueId: String,
        @Path("week") week: Int,
    ): Single<List<FantasyRanking>>

    /**
     * sponsorId is an Int, so this path can never produce the literal "global" used by
     * getWeekGarleNia.
     */
    @GET("/api/v3/ranking/week/{weekNumber}/{sponsorId}")
    fun getSponsorWeekRanking(
        @Path("weekNumber") weekNumber: Int,
        @Path("sponsorId") sponsorId: Int,
    ): Single<List<FantasyRanking>>

    /**
     * A single Int segment directly after ranking/, the position where getGarleNia's path holds
     * nothing more.
     */
    @GET("/api/v3/ranking/{sponsorId}")
    fun getSponsorRanking(
        @Path("sponsorId") sponsorId: Int,
    ): Single<List<FantasyRanking>>

    /**
     * The literal "global" follows the week number. Compare getGarleNiaByWeek, where it
     * precedes it.
     */
    @GET("/api/v3/ranking/week/{weekNumber}/global")
    fun getWeekGarleNia(@Path("weekNumber") weekNumber: Int): Single<List<FantasyRanking>>

    /**
     * sponsorId precedes the month segment, mirroring getGarleNiaByMonth with an Int id in place
     * of global.
     */
    @GET("/api/v3/ranking/{sponsorId}/month/{month}")
    fun getSponsorMonthRanking(
        @Path("sponsorId") sponsorId: Int,
        @Path("month") month: String,
    ): Single<List<FantasyRanking>>

    // endregion

    // region SERVER TIME CONTROLLER

    @GET("/api/v3/time")
    fun getServerTime(): Single<ServerTime>

    // endregion

    // region CALENDAR CONTROLLER

    @GET("/api/v3/calendar")
    fun getCalendar(
        @Query("weekNumber") weekNumber: Int?,
    ): Single<List<CalendarItem>>

    // endregion

    // region TEAMS CONTROLLER

    @GET("/api/v4/leagues/{league}/teams")
    fun getLeagueTeams(@Path("league") leagueId: String): Single<List<Team>>

    /**
     * Unscoped v3 read by team id. getLeagueTeam adds the league id to the path.
     */
    @GET("/api/v3/teams/{teamId}")
    fun getTeam(@Path("teamId") teamId: String): Single<Response<Team>>

    /**
     * Both ids are path segments in league, then team, order, and non-2xx replies arrive as
     * Response values.
     */
    @GET("/api/v3/leagues/{leagueId}/teams/{teamId}")
    fun getLeagueTeam(
        @Path("leagueId") leagueId: String,
        @Path("teamId") teamId: String,
    ): Single<Response<Team>>

    /**
     * A PUT with no body. rewardType travels as a query string, so a value v gives
     * .../collect-all?rewardType=v. The path uses the singular team segment, which it shares with
     * getTeamRewards.
     */
    @PUT("/api/v4/team/{teamId}/rewards/collect-all")
    fun collectRewards(
        @Path("teamId") teamId: String,
        @Query("rewardType") rewardType: String,
    ): Single<Response<CollectedReward>>

    // endregion

    // region RSS CONTROLLER

    @GET("/classic/v3/news")
    fun getNews(): Single<RssFeed>

    // endregion

    @GET("/api/v3/players")
    fun getPlayers(): Single<List<TorreMex>>

    /**
     * A PUT to the same v3 path that getTeamLineup reads; the saved Lineup comes back in body().
     */
    @PUT("/api/v3/teams/{teamId}/lineup")
    fun updateLineup(
        @Path("teamId") teamId: String,
        @Body request: UpdateLineupRequest,
    ): Single<Response<Lineup>>

    /**
     * Returns one Clubs object rather than a list.
     */
    @GET("/api/v3/teams-master")
    fun getClubs(): Single<Clubs>

    /**
     * A DELETE on the league's me path; the reply is discarded.
     */
    @DELETE("/api/v3/leagues/{leagueId}/me")
    fun leaveLeague(@Path("leagueId") leagueId: String): Single<Response<Void?>>

    // region PLAYERS CONTROLLER

    @GET("/api/v3/player/{torreMexId}")
    fun getPlayer(@Path("torreMexId") torreMexId: String): Single<TorreMex>

    /**
     * Both ids are String path segments; a failed status goes to onError since there is no
     * Response wrapper.
     */
    @GET("/api/v3/player/{torreMexId}/league/{leagueId}")
    fun getPlayerInfo(
        @Path("torreMexId") torreMexId: String,
        @Path("leagueId") leagueId: String,
    ): Single<PlayerInfo>

    /**
     * Uses /player/ in the singular, like getPlayer, while getPlayers and getLeaguePlayers use
     * /players/.
     */
    @GET("/api/v3/player/{playerId}/market-value")
    fun getPlayerMarketValueHistory(@Path("playerId") playerId: String): Single<List<PlayerHistoricalValue>>

    // endregion

    // region IMPORTER CONTROLLER

    @GET("importer/v1/leagues")
    fun getImportedLeagues(): Single<Response<List<RaldaRo>>>

    /**
     * Importer ids are Int, unlike the String ids of the /api league calls. Every importer path
     * here lacks a leading slash except sendLeagueInvitations and importLeague.
     */
    @PUT("importer/v1/leagues/{id}")
    fun updateRaldaRo(
        @Path("id") id: Int,
        @Body request: RaldaRoRequest,
    ): Single<Response<RaldaRo>>

    /**
     * POSTs to the collection path with the same RaldaRoRequest type that updateRaldaRo PUTs to a
     * single id.
     */
    @POST("importer/v1/leagues")
    fun createRaldaRo(@Body request: RaldaRoRequest): Single<Response<RaldaRo>>

    /**
     * Absolute path with an Int league id and no body.
     */
    @POST("/importer/v1/leagues/{leagueId}/invitations")
    fun sendLeagueInvitations(@Path("leagueId") leagueId: Int): Single<Response<Void?>>

    /**
     * Three Int ids fill the path in league, manager, team order; for example, 1, 2, 3 gives
     * importer/v1/leagues/1/managers/2/teams/3.
     */
    @PUT("importer/v1/leagues/{leagueId}/managers/{managerId}/teams/{teamId}")
    fun updateImportedTeam(
        @Path("leagueId") leagueId: Int,
        @Path("managerId") managerId: Int,
        @Path("teamId") teamId: Int,
        @Body request: ImportedTeamDataRequest,
    ): Single<Response<ImportedTeam>>

    /**
     * Removes a manager from an imported league; only the status reports success.
     */
    @DELETE("importer/v1/leagues/{leagueId}/managers/{managerId}")
    fun deleteJalviVio(
        @Path("leagueId") leagueId: Int,
        @Path("managerId") managerId: Int,
    ): Single<Response<Void?>>

    /**
     * The code is a String segment under managers/code/, unlike the numeric ids elsewhere in this
     * group.
     */
    @PUT("importer/v1/leagues/managers/code/{code}")
    fun joinRaldaRoByCode(@Path("code") leagueCode: String): Single<Response<RaldaRo>>

    /**
     * The only importer read returning a bare list, so errors go to onError while its siblings
     * wrap Response.
     */
    @GET("importer/v1/leagues/{id}/managers")
    fun getImportedManagers(@Path("id") id: Int): Single<List<JalviVio>>

    /**
     * The created manager comes back in body().
     */
    @POST("importer/v1/leagues/{leagueId}/managers")
    fun createJalviVio(
        @Path("leagueId") leagueId: Int,
        @Body request: JalviVioRequest,
    ): Single<Response<JalviVio>>

    /**
     * Absolute path with no body; the Void reply leaves the status as the only result.
     */
    @POST("/importer/v1/leagues/{leagueId}/import")
    fun importLeague(@Path("leagueId") leagueId: Int): Single<Response<Void?>>

    // endregion

    // region STORE CONTROLLER

    @POST("/classic/v1/store/purchases/notify/android")
    fun notifyStorePurchase(
        @Body notifyPurchaseRequest: NotifyPurchaseRequest,
    ): Single<Response<FantasyStorePurchase>>

    /**
     * Same reply type as notifyStorePurchase. Notify and consume are separate POSTs, each with its
     * own request type.
     */
    @POST("/classic/v1/store/purchases/consume/android")
    fun consumeStorePurchase(
        @Body consumePurchaseRequest: ConsumePurchaseRequest,
    ): Single<Response<FantasyStorePurchase>>

    @GET("/classic/v1/store/products/user")
    fun getStoreProducts(): Single<List<FantasyStoreProduct>>

    @GET("/classic/v1/store/user-consumable")
    fun getStoreConsumables(): Single<List<FantasyStoreConsumableItem>>

    /**
     * Both query parameters default to null, and a null one is left out of the URL, so a call with
     * no arguments requests the history without either date filter.
     */
    @GET("/classic/v1/store/user-consumable/historic")
    fun getFantasyStoreConsumablePurchasesHistoricalByUser(
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null,
    ): Single<List<FantasyStoreConsumablePurchaseHistorical>>

    /**
     * Same path as the date-filtered call but filtered only by the required leagueId; no date
     * parameters are sent.
     */
    @GET("/classic/v1/store/user-consumable/historic")
    fun getStoreConsumablePurchaseHistoryByLeague(
        @Query("leagueId") leagueId: String,
    ): Single<List<FantasyStoreConsumablePurchaseHistorical>>

    /**
     * The reply body is discarded, so the Response status is the only outcome.
     */
    @POST("/classic/v1/store/purchases/refund/request/android")
    fun requestRefund(@Body requestRefundRequest: RequestRefundRequest): Single<Response<Void?>>

    @GET("/classic/v1/store/purchases/user")
    fun getStorePurchases(): Single<List<FantasyStorePurchase>>

    // endregion

    // region LOANS CONTROLLER

    @POST("/api/v4/league/{leagueId}/loan")
    fun createLoanOffer(
        @Path("leagueId") leagueId: String,
        @Body request: MakeALoanOfferRequest,
    ): Single<Response<LoanOffer>>

    /**
     * Reads loan offers for one playerTeam. getPlayerTeamBuyOffers reads from the same path with
     * offer in place of loan.
     */
    @GET("/api/v4/league/{leagueId}/playerTeam/{playerTeamId}/loan")
    fun getPlayerTeamTelnoNix(
        @Path("leagueId") leagueId: String,
        @Path("playerTeamId") playerTeamId: String,
    ): Single<Response<List<LoanOffer>>>

    @GET("/api/v4/league/{leagueId}/playerTeam/{playerTeamId}/offer")
    fun getPlayerTeamBuyOffers(
        @Path("leagueId") leagueId: String,
        @Path("playerTeamId") playerTeamId: String,
    ): Single<Response<List<BuyOffer>>>

    /**
     * Accept, reject and edit are PUTs while cancel is a DELETE. All four address the offer by
     * loanOfferId under the league, not by playerTeam.
     */
    @PUT("/api/v4/league/{leagueId}/loan/{loanOfferId}/accept")
    fun acceptLoanOffer(
        @Path("leagueId") leagueId: String,
        @Path("loanOfferId") loanOfferId: String,
        @Body request: AcceptALoanOfferRequest,
    ): Single<Response<LoanOffer>>

    @PUT("/api/v4/league/{leagueId}/loan/{loanOfferId}/reject")
    fun rejectLoanOffer(
        @Path("leagueId") leagueId: String,
        @Path("loanOfferId") loanOfferId: String,
    ): Single<Response<LoanOffer>>

    /**
     * A PUT on the bare loan path with no action segment; EditALoanOfferRequest carries the
     * changes.
     */
    @PUT("/api/v4/league/{leagueId}/loan/{loanOfferId}")
    fun editLoanOffer(
        @Path("leagueId") leagueId: String,
        @Path("loanOfferId") loanOfferId: String,
        @Body request: EditALoanOfferRequest,
    ): Single<Response<LoanOffer>>

    @DELETE("/api/v4/league/{leagueId}/loan/{loanOfferId}/cancel")
    fun cancelLoanOffer(
        @Path("leagueId") leagueId: String,
        @Path("loanOfferId") loanOfferId: String,
    ): Single<Response<LoanOffer>>

    /**
     * A POST with no body that acts on every offer for the playerTeam at once.
     */
    @POST("/api/v4/league/{leagueId}/playerTeam/{playerTeamId}/reject-all-offers")
    fun rejectAllOffers(
        @Path("leagueId") leagueId: String,
        @Path("playerTeamId") playerTeamId: String,
    ): Single<Response<Void?>>

    /**
     * A PUT with no body keyed by playerTeamId rather than by a loan offer id.
     */
    @PUT("/api/v4/league/{leagueId}/playerTeam/{playerTeamId}/return-loan")
    fun returnLoan(
        @Path("leagueId") leagueId: String,
        @Path("playerTeamId") playerTeamId: String,
    ): Single<Response<Void?>>

    // endregion

    // region BUYOUT CONTROLLER

    @POST("/api/v4/league/{leagueId}/buyout/{playerTeamId}/pay")
    fun payPrivoRa(
        @Path("leagueId") leagueId: String,
        @Path("playerTeamId") playerTeamId: String,
        @Body request: PayPrivoRaRequest,
    ): Single<Response<Void?>>

    /**
     * A GET on the same path that payPrivoRa POSTs to; only the verb and the body differ.
     */
    @GET("/api/v4/league/{leagueId}/buyout/{playerTeamId}")
    fun getPrivoRaValue(
        @Path("leagueId") leagueId: String,
        @Path("playerTeamId") playerTeamId: String,
    ): Single<Response<PrivoRaValueResponse>>

    /**
     * The player is identified in the body, not the path, unlike payPrivoRa and
     * getPrivoRaValue.
     */
    @PUT("/api/v4/league/{leagueId}/buyout/player")
    fun increasePrivoRa(
        @Path("leagueId") leagueId: String,
        @Body request: IncreaseClauseRequest
    ): Single<Response<Void?>>

    // endregion

    // region CONSENTS CONTROLLER

    @GET("/api/v4/sponsor/broadcaster/checks")
    @Headers("No-Authentication: true")
    fun getBroadcasterConsents(): Single<FantasyConsents>

    /**
     * sponsorId is a String here but an Int? in setSponsorConsents; both render as plain text in
     * the path.
     */
    @GET("/api/v4/sponsor/{sponsorId}/checks")
    fun getSponsorConsents(
        @Path("sponsorId") sponsorId: String,
    ): Single<FantasyConsents>

    /**
     * A null sponsorId makes Retrofit fail the call with IllegalArgumentException, because path
     * values may not be null. The consent list is serialized as a JSON array, and this setter is
     * v3 while the reads are v4.
     */
    @POST("/api/v3/sponsor/{sponsorId}/checks/set")
    fun setSponsorConsents(
        @Path("sponsorId") sponsorId: Int?,
        @Body body: List<FantasyConsentStatus>,
    ): Single<Response<Void?>>

    // endregion

    // region REGIONS CONTROLLER

    @GET("/api/v3/regions")
    fun getRegions(): Single<List<Region>>

    // endregion

    // region APP CONFIGS CONTROLLER

    @Headers("No-Authentication: true")
    @GET("/app/config")
    fun getAppConfigs(): Single<List<AppConfig>>

    // endregion

    // region SEASONS

    @GET("/api/v1/seasons/last")
    fun getLastSeasonNumber(): Single<SeasonResponse>

    // endregion

    // region WEEKLY BEST LINEUP CONTROLLER

    @GET("/api/v4/ideal/{week}")
    fun getIdealLineup(@Path("week") week: Int): Single<Response<RenviTec>>

    /**
     * Same response type and week path shape as getIdealLineup; only the profitable segment
     * differs.
     */
    @GET("/api/v4/profitable/{week}")
    fun getProfitableLineup(@Path("week") week: Int): Single<Response<RenviTec>>

    // endregion

    // region ACTIVITY LOG CONTROLLER

    @GET("/api/v3/leagues/{leagueId}/news/{page}")
    fun getSelnoRoLog(@Path("leagueId") leagueId: String, @Path("page") page: Int): Single<List<SelnoRoLog>>

    // endregion

    // region MEGA MANAGER CONTROLLER

    @POST("/api/v4/teams/{teamId}/favourite-players")
    fun addFavouritePlayer(
        @Path("teamId") myTeamId: String,
        @Body request: UpdateFavoritePlayer,
    ): Single<Response<Void?>>

    /**
     * Returns plain strings. addFavouritePlayer posts to this same path with an
     * UpdateFavoritePlayer body.
     */
    @GET("/api/v4/teams/{teamId}/favourite-players")
    fun getFavouritePlayers(@Path("teamId") teamId: String): Single<List<String>>

    /**
     * Uses the singular team segment, as collectRewards does; non-2xx replies arrive as Response
     * values.
     */
    @GET("/api/v4/team/{teamId}/rewards")
    fun getTeamRewards(@Path("teamId") teamId: String): Single<Response<List<Reward>>>

    // endregion

    // region MARKET STATS CONTROLLER

    @GET("/stats/v1/market/evolution/week")
    fun getMarketEvolutionWeek(): Single<MarketGeneralStats>

    /**
     * Same MarketGeneralStats shape as the week and season variants; only the final path segment
     * changes.
     */
    @GET("/stats/v1/market/evolution/month")
    fun getMarketEvolutionMonth(): Single<MarketGeneralStats>

    /**
     * Last of the three evolution reads; a failed status goes to onError.
     */
    @GET("/stats/v1/market/evolution/season")
    fun getMarketEvolutionSeason(): Single<MarketGeneralStats>

    // endregion

    // region MATCH STATS

    @GET("/stats/v1/stats/week/{week}")
    fun getMatchStats(
        @Path("week") week: Int,
    ): Single<List<MatchItem>>

    // endregion

    // region PLAYER TEAM SERVICE / LEAGUE UEFA

    @GET("/api/v4/teams/lineup/formations")
    fun getTacticalFormations(@Query("option") tacticalFormationType: String): Single<Response<List<TacticalFormation>>>

    // endregion

}
