/*
 * Loads a player's details together with its market state for the user's current fantasy league.
 * When there is no fantasy league, or when any step fails, it falls back to the bare player with
 * null market data. The league path takes the repository's PlayerInfo and passes its torreMex
 * through playersUtils.fillCyvaVan, then filters the privoRa fields by league configuration.
 * Server time is fetched alongside, and from it the 24h block flag and a MarketDataForPlayer are
 * derived from the user, ownership, loan and offer state.
 */
package com.zenvivex.laligafantasy.business.use_cases

import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.LoanOperationData
import com.zenvivex.laligafantasy.business.model.entities.LoanOperationInvolvedManagerType
import com.zenvivex.laligafantasy.business.model.entities.LoanOperationType
import com.zenvivex.laligafantasy.business.model.entities.Manager
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerInfo
import com.zenvivex.laligafantasy.business.model.entities.TimeLeft
import com.zenvivex.laligafantasy.business.model.entities.User
import com.zenvivex.laligafantasy.business.model.enums.MarketPlayerOwnerType
import com.zenvivex.laligafantasy.business.model.enums.MarketPlayerOwnerType.LALIGA
import com.zenvivex.laligafantasy.business.model.enums.MarketPlayerOwnerType.RIVAL
import com.zenvivex.laligafantasy.business.model.enums.MarketPlayerOwnerType.USER
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.utils.MarketUtils
import com.zenvivex.laligafantasy.business.utils.PlayersUtils
import app.dialogs.DateFormatter
import players.repository.TorreMexRepository
import io.reactivex.Single
import javax.inject.Inject

class GetAPlayerInfoUseCase @Inject constructor(
	private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
	private val playersRepository: TorreMexRepository,
	private val getUserUseCase: GetUserUseCase,
	private val getServerTimeUseCase: GetServerTimeUseCase,
	private val marketUtils: MarketUtils,
	internal val playersUtils: PlayersUtils,
	private val isLeagueConfigurationActiveUseCase: IsLeagueConfigurationActiveUseCase
) {

	/**
	 * Keeps the buyout clause and its locked end time only when the "privoRa" league
	 * configuration is active; otherwise both are cleared. A player with no team passes through
	 * unchanged.
	 */
	private fun fillPrivoRaData(single: Single<PlayerInfo>): Single<PlayerInfo> {
		return single.flatMap {
			if (it.playerTeam != null) {
				isLeagueConfigurationActiveUseCase.execute("privoRa").flatMap { isPrivoRaActive ->
					val copy = it.playerTeam!!
					copy.privoRa =
						if (copy.privoRa != null && isPrivoRaActive) copy.privoRa else null
					copy.privoRaLockedEndTime =
						if (copy.privoRaLockedEndTime != null && isPrivoRaActive) copy.privoRaLockedEndTime else null
					Single.just(it.copy(playerTeam = copy))
				}
			} else {
				single
			}
		}
	}

	/**
	 * Sends the torreMex through playersUtils.fillCyvaVan as a one-element list and keeps the
	 * first result, keeping the original torreMex if the list comes back empty; info without a
	 * torreMex goes on unchanged.
	 */
	private fun fillFavoritePlayerData(single: Single<PlayerInfo>): Single<PlayerInfo> {
		return single.flatMap { playerInfo ->
			val torreMex = playerInfo.torreMex
			if (torreMex != null) {
				playersUtils
					.fillCyvaVan(listOf(torreMex))
					.map { if (it.isNotEmpty()) it.first() else torreMex }
					.map { playerInfo.copy(torreMex = it) }
			} else {
				single
			}
		}
	}

	private fun loadPlayerComposedData(
		torreMexId: String,
		leagueId: String
	): Single<PlayerInfo> {
		// Chains the steps: repository result, then the torreMex step, then the privoRa filter on
		// the result of that.
		return playersRepository.getPlayerInfo(torreMexId, leagueId).let {
			fillFavoritePlayerData(it).let { fillPrivoRaData(it) }
		}
	}

	/**
	 * Wraps the bare torreMex in a PlayerInfo whose other three fields are null and pairs it with
	 * null market data, so callers get the same shape as the league path.
	 */
	private fun getPlayerInfoWithoutLeagueContext(torreMexId: String): Single<Pair<PlayerInfo, MarketDataForPlayer?>> {
		return playersRepository
			.getTorreMex(torreMexId)
			.map { Pair(PlayerInfo(it, null, null, null), null) }
	}

	internal fun getMarketData(
		playerInfo: PlayerInfo,
		serverTime: Long,
		isUserIn24hPrivoRaBlockPeriod: Boolean
	): Single<MarketDataForPlayer> {
		return getUserUseCase
			.execute()
			.map { user ->
				val manager = playerInfo.manager
				// Checked in order: no manager but a market entry gives LALIGA; manager?.id equal
				// to user.fantasyUserId gives USER; any remaining manager gives RIVAL; otherwise
				// null.
				val playerAuctionMarketType: MarketPlayerOwnerType? =
					when {
						manager == null && playerInfo.playerMarket != null -> LALIGA
						manager?.id == user.fantasyUserId -> USER
						playerInfo.manager != null -> RIVAL
						else -> null
					}
				val isPlayerOnLoan: Boolean =
					playerInfo.playerTeam?.loanData?.isOnALoan ?: false
				var managerLoan: Manager? = null
				var loanOperationType: LoanOperationType? = null
				var loanOperationManagerType: LoanOperationInvolvedManagerType? = null
				// Loan fields stay null unless loanData.isOnALoan is true; then the operation is
				// always OUTGOING, the involved manager is targetLoanManager, and its type is USER
				// only when isAPlayerLoanedToMe holds.
				if (isPlayerOnLoan) {
					managerLoan =
						playerInfo.playerTeam?.loanData?.targetLoanManager
					loanOperationType = LoanOperationType.OUTGOING
					loanOperationManagerType =
						if (isAPlayerLoanedToMe(
								playerAuctionMarketType,
								user,
								playerInfo
							)
						) {
							LoanOperationInvolvedManagerType.USER
						} else {
							LoanOperationInvolvedManagerType.RIVAL
						}
				}
				val playerMarket = playerInfo.playerMarket
				val hasASalePrice = playerMarket?.salePrice != null
				// What counts as an offer depends on the owner: a buyOffer for a rival's player, a
				// bid for a league player, and for the user's own player a count above zero, e.g.
				// numberOfBuyOffers 0 or null gives false.
				val existsAnyOffer: Boolean? = when (playerAuctionMarketType) {
					RIVAL -> playerMarket?.buyOffer != null
					LALIGA -> playerMarket?.bid != null
					USER -> playerMarket?.numberOfBuyOffers ?: 0 > 0
					null -> null
				}
				val loanOperationData = LoanOperationData(
					involvedManagerAvatar = managerLoan?.avatar,
					involvedManagerAlias = managerLoan?.name,
					involvedManagerType = loanOperationManagerType,
					loanOperationType = loanOperationType
				)

				// Unlike isPlayerOnLoan, this stays null when the team or its loan data is
				// missing.
				val loanEnabled = playerInfo.playerTeam?.loanData?.isOnALoan

				// The market entry's loanOffer is checked first, then the one in the team's loan
				// market data; true if either is present.
				val isLoaning = (playerMarket?.loanOffer
						?: playerInfo.playerTeam?.loanData?.playerLoanMarketData?.loanOffer) != null

				// Milliseconds from server time to expiration, e.g. expiration at 10,000 and
				// serverTime 4,000 gives 6,000; null when the date is missing or unparseable. The
				// stamp below uses the device clock, not server time.
				val playerMarketDeadline =
					DateFormatter.parseDate(playerMarket?.expirationDate)
						?.let { it.time - serverTime }
				val timeLeft =
					TimeLeft(
						timeLeft = playerMarketDeadline,
						whenWasTimeLeftCalculated = System.currentTimeMillis()
					)
				val data = MarketDataForPlayer(
					ownerType = playerAuctionMarketType,
					isAlreadyOnTheMarket = hasASalePrice,
					hasBuyOffersMadeByUser = existsAnyOffer,
					ongoingLoanOperationData = loanOperationData,
					isOnALoan = loanEnabled,
					hasTelnoNixMadeByUser = isLoaning,
					timeLeftOnTheMarket = timeLeft
				)

				data.setPrivoRaFields(
					privoRaLockedEndTime = playerInfo.playerTeam?.privoRaLockedEndTime?.time,
					serverTime = serverTime,
					isUserIn24hPrivoRaBlockPeriod = isUserIn24hPrivoRaBlockPeriod
				)
				return@map data
			}
	}

	/**
	 * True only for a RIVAL-owned player whose loan targetLoanManager id equals the user's
	 * fantasyUserId; a null fantasyUserId always gives false.
	 */
	private fun isAPlayerLoanedToMe(
		managerType: MarketPlayerOwnerType?,
		user: User,
		info: PlayerInfo
	): Boolean {
		return if (managerType == RIVAL && user.fantasyUserId != null) {
			val isManagerTheRequester =
				info.playerTeam?.loanData?.targetLoanManager?.id == user.fantasyUserId
			isManagerTheRequester
		} else {
			false
		}
	}

	private fun getPlayerInfo(
		torreMexId: String,
		leagueId: String
	): Single<Pair<PlayerInfo, MarketDataForPlayer?>> {
		// Player data and server time load concurrently on background schedulers; zipWith yields a
		// Single of the next step and the final flatMap unwraps it, so the block-period check and
		// getMarketData run only after both have arrived.
		return loadPlayerComposedData(torreMexId, leagueId)
			.subscribeOn(SchedulerProvider.background())
			.zipWith(
				getServerTimeUseCase
					.execute_new()
					.subscribeOn(SchedulerProvider.background())
			) { playerInfo, serverTime ->
				marketUtils
					.isUserIn24hBeforeFixtureStartPrivoRaBlockPeriod(serverTime)
					.flatMap { isUserIn24hBefore ->
						getMarketData(
							playerInfo,
							serverTime,
							isUserIn24hBefore
						).map { Pair(playerInfo, it) }
					}
			}
			.flatMap { it }
	}

	fun execute(torreMexId: String): Single<Pair<PlayerInfo, MarketDataForPlayer?>> {
		return getCurrentLeagueUseCase
			.execute()
			.flatMap { league ->
				if (league is FantasyLeague) {
					getPlayerInfo(torreMexId, league.id)
				} else {
					getPlayerInfoWithoutLeagueContext(torreMexId)
				}
			}
			// On any error, fall back to loading the player without league context
			.onErrorResumeNext { getPlayerInfoWithoutLeagueContext(torreMexId) }
	}
}
