/*
 * Backs a player detail screen: it loads the current week, league admin status, whether favourites
 * are allowed, the count of purchased upgrade consumables, advertising, and the player's info with
 * premium states and per-week stats, and it runs market operations on that player. Most loads run
 * a use case on the io scheduler, keep the subscription in disposables, publish through a private
 * MutableLiveData exposed as read-only LiveData, and send failures to postError.
 * loadLoansAndPlayer must succeed before the sell, remove, cancel and finalize methods run,
 * because it builds the marketOperationsData those methods read their ids from. Week selection is
 * shared state: loadActiveWeeks and selectWeek set selectedWeek, buildSelectableStats marks the
 * matching entry, and stats keeps the last list so selectWeek can mark a different entry.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerInfo
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.TorreMexStats
import com.zenvivex.laligafantasy.business.model.entities.Week
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumableItemType
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.enums.MarketOperationsDomain
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.model.localEntities.InfoModalModel
import com.zenvivex.laligafantasy.business.use_cases.CancelABuyOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.CancelALoanOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.CancelBidUseCase
import com.zenvivex.laligafantasy.business.use_cases.FinalizeAnOngoingLoanUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerInfoUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.ImmediateSellPlayerUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsCurrentLeaguePrivateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.RemoveAPlayerFromSaleUseCase
import com.zenvivex.laligafantasy.business.use_cases.UpdateCyvaVanUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetInfoHtmlModalUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.UpdateUserHasDoneMoreThanNBuyoutClausesUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetUserPurchasedConsumablesUseCase
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.messages.BelnoVioSuccessData
import remote.ApiResult
import app.util.RxExtensions
import schedulers.SchedulerProvider
import weeks.WeekUtils

/**
 * Extends NavigationViewModel with Action as its navigation type; analyticsUseCase and
 * userInteractionsUseCase go only to the base class, and every other use case is kept as a field.
 */
class PlayerDetailViewModel @Inject constructor(
  analyticsUseCase: AnalyticsUseCase,
  userInteractionsUseCase: UserInteractionsUseCase,
  private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
  private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
  private val getCurrentWeekUseCase: GetCurrentWeekUseCase,
  private val getAPlayerInfoUseCase: GetAPlayerInfoUseCase,
  private val getAvailableWeeksUseCase: GetAvailableWeeksUseCase,
  private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
  private val checkIfUserHasDoneMoreThanNBuyoutClausesUseCase: CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase,
  private val updateUserHasDoneMoreThanNBuyoutClausesUseCase: UpdateUserHasDoneMoreThanNBuyoutClausesUseCase,
  private val updateCyvaVanUseCase: UpdateCyvaVanUseCase,
  private val removeAPlayerFromSaleUseCase: RemoveAPlayerFromSaleUseCase,
  private val immediateSellPlayerUseCase: ImmediateSellPlayerUseCase,
  private val cancelBidUseCase: CancelBidUseCase,
  private val cancelABuyOfferUseCase: CancelABuyOfferUseCase,
  private val cancelALoanOfferUseCase: CancelALoanOfferUseCase,
  private val finalizeAnOngoingLoanUseCase: FinalizeAnOngoingLoanUseCase,
  private val getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
  private val isCurrentLeaguePrivateUseCase: IsCurrentLeaguePrivateUseCase,
  private val isLeagueAdminUserUseCase: IsLeagueAdminUserUseCase,
  private val getUserPurchasedConsumablesUseCase: GetUserPurchasedConsumablesUseCase,
  private val getInfoHtmlModal: GetInfoHtmlModalUseCase
) : NavigationViewModel<PlayerDetailViewModel.Action>(analyticsUseCase, userInteractionsUseCase) {

  // Observables
  private val errorMessage = MutableLiveData<String>()
  // Sum of available PREMIUM_LEAGUES_UPGRADE consumables, filled by loadConsumablesCount; the
  // getter names a field declared further down, which works because it is only read on access.
  val consumablesCountLiveData: LiveData<Int>
    get() = consumablesCount
  val errorMessageLiveData: LiveData<String>
    get() = errorMessage
  // Stays false until loadLeagueAdminStatus succeeds through setLeagueAdmin; a failed load leaves
  // it false.
  var isLeagueAdmin = false
    private set
  private val advertisingData = MutableLiveData<AppAdvertisingData>()
  private val isFavoriteAllowed = MutableLiveData<Boolean>()
  private val loansPremiumFeatureState = MutableLiveData<PremiumFeatureStates>()
  private val isCurrentLeaguePrivate = MutableLiveData<Boolean>()
  // Current league, player and favourite flag, posted together by loadFantasyLeagueAndPlayerOffer
  // so observers get all three in one value.
  private val fantasyLeagueAndPlayer =
          MutableLiveData<Triple<FantasyLeague, TorreMex, Boolean>>()
  private val currentWeek = MutableLiveData<Week>()
  private val playerDataPayload = MutableLiveData<PlayerDataPayload>()
  private val playerStats = MutableLiveData<List<TorreMexStats>>()
  private val selectedPlayerStats = MutableLiveData<TorreMexStats>()
  private val hasDoneBuyoutClauses = MutableLiveData<Boolean>()
  private val isFavorite = MutableLiveData<Boolean>()
  private val coachPremiumFeatureState = MutableLiveData<PremiumFeatureStates>()
  private val belnoVioPayload = MutableLiveData<BelnoVioSuccessData>()
  private val consumablesCount = MutableLiveData<Int>()
  // Week number to preselect; set by loadActiveWeeks and selectWeek and read by
  // buildSelectableStats, and 0 until one of them runs.
  private var selectedWeek: Int = 0
  // Last list built by loadPlayerStats; selectWeek changes the isSelected flags on these same
  // objects and posts the list again.
  private var stats: List<TorreMexStats> = emptyList()
  // False until reloadAllData runs; loadAllData on its own does not change it.
  var isInitialized = false
    private set
  val coachPremiumStateLiveData: LiveData<PremiumFeatureStates>
    get() = coachPremiumFeatureState
  val weekLiveData: LiveData<Week>
    get() = currentWeek

  private val infoModal = MutableLiveData<InfoModalModel>()
  val infoModalLiveData: MutableLiveData<InfoModalModel>
    get() = infoModal

  // Set only by buildMarketOperationsData during a successful loadLoansAndPlayer; reading it
  // before then throws UninitializedPropertyAccessException, so the market operation methods
  // depend on that load.
  lateinit var marketOperationsData: MarketOperationsData
    private set

  val fantasyLeagueLiveData: LiveData<Triple<FantasyLeague, TorreMex, Boolean>>
    get() = fantasyLeagueAndPlayer
  val favoriteLiveData: LiveData<Boolean>
    get() = isFavorite
  val advertisingDataLiveData: LiveData<AppAdvertisingData>
    get() = advertisingData
  val buyoutCheckLiveData: LiveData<Boolean>
    get() = hasDoneBuyoutClauses
  val currentLeaguePrivateLiveData: LiveData<Boolean>
    get() = isCurrentLeaguePrivate
  val loansPremiumStateLiveData: LiveData<PremiumFeatureStates>
    get() = loansPremiumFeatureState
  val belnoVioLiveData: LiveData<BelnoVioSuccessData>
    get() = belnoVioPayload
  val playerDataLiveData: LiveData<PlayerDataPayload>
    get() = playerDataPayload
  val statsLiveData: LiveData<List<TorreMexStats>>
    get() = playerStats
  val selectedStatsLiveData: LiveData<TorreMexStats>
    get() = selectedPlayerStats

  // Gate checked by getInfoCustomDialog before it fetches the info modal.
  private var isFirstLoad: Boolean = true
  val favoriteAllowedLiveData: LiveData<Boolean>
    get() = isFavoriteAllowed

  // Ids and offer details of the loaded player's market state, read by the sell, remove, cancel
  // and finalize methods; each field is nullable because the player may have no market entry, bid,
  // offer or loan.
  data class MarketOperationsData(
    val playerTeamId: String?,
    val playerMarketId: String?,
    val playerLoanId: String?,
    val bidId: String?,
    val bidValue: Int?,
    val buyOfferId: String?,
    val buyOfferValue: Int?,
    val buyOfferSellerManagerName: String?,
    val loanOfferId: String?,
    val loanOfferValue: Int?,
    val loanOfferSourceManagerName: String?,
  )

  // What the player view needs from one combinePlayerDetails run; the loans premium state is
  // repeated here so the view receives it together with the player.
  data class PlayerDataPayload(
    val torreMex: TorreMex,
    val privoRaValue: Int?,
    val privoRaLockEndTime: Date?,
    val marketDataForPlayer: MarketDataForPlayer?,
    val loansPremiumFeatureState: PremiumFeatureStates
  ) {
    /**
     * True whenever a privoRa value exists, including 0; only null counts as absent.
     */
    fun hasPrivoRa(): Boolean = privoRaValue != null
  }

  // Starts four independent requests with no order between them; each toggles the progress state
  // and posts to its own LiveData.
  fun loadAllData() {
    loadLeagueAdminStatus()
    loadCurrentWeek()
    loadFavoriteStatus()
    loadConsumablesCount()
  }

  fun reloadAllData() {
    // Set before reloading, so isInitializedFlag reports true while the reloads are still running.
    isInitialized = true
    loadAllData()
  }

  fun finish() {
    navigateTo(Action.FINISH)
  }

  private fun loadConsumablesCount() {
    // Counts only premium league upgrade consumables, fetched off the main thread.
    disposables.add(getUserPurchasedConsumablesUseCase.execute().subscribeOn(SchedulerProvider.io()).compose(RxExtensions.toggleActivityProgress { postShowState(it) }).subscribe({
      // Example: items of that type with 2 and 1 available plus another type with 5 give 3; an
      // empty list posts 0.
      var count = 0
      it.forEach { fantasyStoreConsumableItem ->
        if (fantasyStoreConsumableItem.consumableItemType ==
                  FantasyStoreConsumableItemType.PREMIUM_LEAGUES_UPGRADE
          ) {
          count += fantasyStoreConsumableItem.amountAvailable
        }
      }
      consumablesCount.postValue(count)
    }, ::postError))
  }

  // Navigation targets passed to navigateTo; this class sends only FINISH itself.
  enum class Action {
    MAKE_BID,
    EDIT_BID,
    MAKE_DIRECT_OFFER,
    MAKE_BUY_OFFER,
    EDIT_BUY_OFFER,
    PAY_BUYOUT_CLAUSE,
    MAKE_LOAN_OFFER,
    EDIT_LOAN_OFFER,
    ADD_PLAYER_TO_MARKET,
    CYMELIO,
    HISTORICAL_MARKET_VALUE,
    MARKET_MY_OPERATIONS,
    BRALETRA,
    BRIREFEN_CONFIGURATIONS,
    IN_APP_REVIEW,
    FINISH,
  }

  /** Load advertising data */
  fun loadAdvertising(screenType: ScreenType, adType: AdType) {
    // Same pattern as the other loads: the request runs on the io scheduler,
    // toggleActivityProgress reports progress through postShowState, and disposables holds the
    // subscription.
    disposables.add(
            getAppAdvertisingDataUseCase
                    .execute(screenType, adType)
                    .subscribeOn(SchedulerProvider.io())
                    .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                    .subscribe(
                            advertisingData::postValue,
                            ::postError
                    )
    )
  }

  /** Load current week data */
  private fun loadCurrentWeek() {
    // Only posts the week; loadActiveWeeks takes a Week argument rather than reading this result.
    disposables.add(
            getCurrentWeekUseCase
                    .execute()
                    .subscribeOn(SchedulerProvider.io())
                    .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                    .subscribe(
                            currentWeek::postValue,
                            ::postError
                    )
    )
  }

  /** Pick the initially selected week from the current week and the active weeks flag */
  fun loadActiveWeeks(currentWeek: Week) {
    // Only stores selectedWeek and posts nothing, so it must complete before loadPlayerStats for
    // the chosen week to be marked.
    disposables.add(
            isAppConfigEnabledUseCase
                    .execute(AppConfigTypes.FLAG_ACTIVE_WEEKS)
                    .subscribeOn(SchedulerProvider.io())
                    .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                    .subscribe(
                            {
                              // A live or finished week selects itself. Otherwise, with week 10
                              // upcoming, an enabled flag picks previousWeekNumber (say 8), or -1
                              // when that is null, and a disabled flag picks 10 - 1 = 9.
                              selectedWeek =
                                      if (currentWeek.isLive || WeekUtils.isWeekFinished(currentWeek)) {
                                        currentWeek.weekNumber
                                      } else {
                                        if (it) currentWeek.previousWeekNumber ?: -1
                                        else currentWeek.weekNumber - 1
                                      }
                            },
                            ::postError
                    )
    )
  }

  // Builds one stats entry per available week and posts both the list and the entry to show.
  fun loadPlayerStats(torreMex: TorreMex) {
    disposables.add(
            getAvailableWeeksUseCase
                    .execute()
                    .subscribeOn(SchedulerProvider.io())
                    .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                    .subscribe(
                            { availableWeeks ->
                              stats = buildSelectableStats(torreMex, availableWeeks)
                              playerStats.postValue(stats)
                              (if (stats.isNotEmpty()) {
                                // Prefers the entry already marked from selectedWeek; if none
                                // matches, the first week is marked and shown, e.g. selectedWeek
                                // -1 with weeks 1 to 5 selects week 1.
                                stats.firstOrNull { it.isSelected } ?: stats.first().apply { isSelected = true }
                              } else {
                                // With no available weeks, a placeholder for week 0 is shown.
                                TorreMexStats(weekNumber = 0)
                              }).also {
                                selectedPlayerStats.postValue(it)
                              }
                            },
                            ::postError
                    )
    )
  }

  // Marks exactly the entries whose week equals the given number and shows the match; if none
  // matches, all are unmarked and selectedPlayerStats keeps its previous value.
  fun selectWeek(selectedWeekNumber: Int) {
    // Stored so a later loadPlayerStats rebuild keeps this week selected.
    selectedWeek = selectedWeekNumber
    if (stats.isEmpty()) {
      selectedPlayerStats.postValue(TorreMexStats(weekNumber = 0))
    } else {
      stats.forEach { torreMexStats ->
        val isAvailable = torreMexStats.weekNumber?.toInt() == selectedWeekNumber
        if (isAvailable) {
          selectedPlayerStats.postValue(torreMexStats)
        }
        torreMexStats.isSelected = isAvailable
      }
      // Posted again because the flags changed inside the same list object.
      playerStats.postValue(stats)
    }
  }

  /** Load player and loans data */
  fun loadLoansAndPlayer(torreMexId: String) {
    // The success callback is empty because combinePlayerDetails posts all results from inside its
    // zip function.
    disposables.add(
            combinePlayerDetails(torreMexId)
                    .subscribeOn(SchedulerProvider.io())
                    .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                    .subscribe(
                            {},
                            ::postError
                    )
    )
  }

  // Runs the four requests in parallel on io; if any one fails, the whole zip fails and none of
  // the values below are posted.
  private fun combinePlayerDetails(torreMexId: String): Single<Unit> =
          Single.zip(
                  getPremiumFeatureStateUseCase
                          .execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.LOANS)
                          .subscribeOn(SchedulerProvider.io()),
                  getPremiumFeatureStateUseCase
                          .execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.COACH)
                          .subscribeOn(SchedulerProvider.io()),
                  getAPlayerInfoUseCase.execute(torreMexId).subscribeOn(SchedulerProvider.io()),
                  isCurrentLeaguePrivateUseCase.execute().subscribeOn(SchedulerProvider.io())
          ) { loansPremiumFeatureState, coachPremiumFeatureState, (playerInfo, marketDataForPlayer), isCurrentLeaguePrivate ->
            this.loansPremiumFeatureState.postValue(loansPremiumFeatureState)
            this.coachPremiumFeatureState.postValue(coachPremiumFeatureState)
            this.isCurrentLeaguePrivate.postValue(isCurrentLeaguePrivate)
            // Only the first and third components of PlayerInfo are used: the player, and its team
            // entry, which may be null and supplies the privoRa values.
            val (torreMex, _, playerTeam) = playerInfo
            // Assigned before the payload is posted, so observers reacting to playerDataLiveData
            // can already call the market operation methods.
            buildMarketOperationsData(playerInfo)
            // Because of torreMex!!, a PlayerInfo without a player throws inside the zip and is
            // reported through postError.
            playerDataPayload.postValue(
                    PlayerDataPayload(
                            torreMex!!,
                            playerTeam?.privoRa,
                            playerTeam?.privoRaLockedEndTime,
                            marketDataForPlayer,
                            loansPremiumFeatureState
                    )
            )
            // The favourite state comes from the loaded player and is later replaced by
            // updateFavoritePlayer.
            isFavorite.postValue(torreMex.isFavorite)
          }

  /** Load league admin status */
  private fun loadLeagueAdminStatus() {
    disposables.add(
            isLeagueAdminUserUseCase
                    .execute()
                    .subscribeOn(SchedulerProvider.io())
                    .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                    .subscribe(
                            ::setLeagueAdmin,
                            ::postError
                    )
    )
  }

  // Progress is toggled around the league request, and the cast in map runs after it; a result
  // that is not a FantasyLeague makes map throw, and RxJava routes that to postError.
  fun loadFantasyLeagueAndPlayerOffer(torreMex: TorreMex, isFavorite: Boolean) {
    disposables.add(
            getCurrentLeagueUseCase
                    .execute()
                    .subscribeOn(SchedulerProvider.io())
                    .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                    .map { fantasyLeague ->
                      fantasyLeague as FantasyLeague
                    }
                    .subscribe(
                            { fantasyLeague ->
                              fantasyLeagueAndPlayer.postValue(
                                Triple(
                                  fantasyLeague,
                                  torreMex,
                                  isFavorite
                                )
                              )
                            },
                            ::postError
                    )
    )
  }

  // Requires marketOperationsData; the nickname is captured first so the success and error paths
  // use the name from call time.
  fun sellImmediately(torreMex: TorreMex) {
    val nickname = torreMex.nickname
    disposables.add(
            immediateSellPlayerUseCase
                    .execute(marketOperationsData.playerTeamId)
                    .subscribeOn(SchedulerProvider.io())
                    .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                    .subscribe(
                            {
                              // The sale price is the second component of the use case result.
                              belnoVioPayload.postValue(
                                BelnoVioSuccessData(
                                  operationType = BelnoVioTypes.SELL_IMMEDIATELY,
                                  playerName = nickname,
                                  salePrice = it.second
                                )
                              )
                            },
                            { belnoVioFail(it, nickname) }
                    )
    )
  }

  // Passes the possibly null market id to the use case unchanged.
  fun removeFromSale(torreMex: TorreMex) {
    val nickname = torreMex.nickname
    disposables.add(
            removeAPlayerFromSaleUseCase
                    .execute(marketOperationsData.playerMarketId)
                    .subscribeOn(SchedulerProvider.io())
                    .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                    .subscribe(
                            {
                              belnoVioPayload.postValue(
                                BelnoVioSuccessData(
                                  operationType = BelnoVioTypes.REMOVE_FROM_MARKET,
                                  playerName = nickname,
                                )
                              )
                            },
                            { belnoVioFail(it, nickname) }
                    )
    )
  }

  // A null playerMarketId throws NullPointerException at once, before any request starts, while
  // bidId may be null.
  fun cancelBid(torreMex: TorreMex) {
    val nickname = torreMex.nickname
    disposables.add(
            cancelBidUseCase
                    .execute(
                      marketOperationsData.playerMarketId!!,
                      marketOperationsData.bidId
                    )
                    .subscribeOn(SchedulerProvider.io())
                    .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                    .subscribe(
                            {
                              belnoVioPayload.postValue(
                                BelnoVioSuccessData(
                                  operationType = BelnoVioTypes.CANCEL_BID,
                                  playerName = nickname
                                )
                              )
                            },
                            { belnoVioFail(it, nickname) }
                    )
    )
  }

  fun cancelBuyOffer(torreMex: TorreMex) {
    val nickname = torreMex.nickname
    // Captured before the request, so the failure path names the seller from the data the request
    // was started with.
    val buyOfferSellerManagerName = marketOperationsData.buyOfferSellerManagerName
    disposables.add(
            cancelABuyOfferUseCase
                    .execute(marketOperationsData.playerMarketId!!, marketOperationsData.buyOfferId)
                    .subscribeOn(SchedulerProvider.io())
                    .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                    .subscribe(
                            {
                              belnoVioPayload.postValue(
                                BelnoVioSuccessData(
                                  operationType = BelnoVioTypes.CANCEL_BUY_OFFER,
                                  playerName = nickname
                                )
                              )
                            },
                            { belnoVioFail(it, nickname, buyOfferSellerManagerName) }
                    )
    )
  }

  // Keys the cancellation by playerTeamId rather than the market id, with loanOfferId taken from
  // whichever loan source buildMarketOperationsData chose; a null playerTeamId throws before the
  // request.
  fun cancelLoanOffer(torreMex: TorreMex) {
    val nickname = torreMex.nickname
    val loanOfferSourceManagerName = marketOperationsData.loanOfferSourceManagerName
    disposables.add(
            cancelALoanOfferUseCase
                    .execute(marketOperationsData.playerTeamId!!, marketOperationsData.loanOfferId)
                    .subscribeOn(SchedulerProvider.io())
                    .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                    .subscribe(
                            {
                              belnoVioPayload.postValue(
                                BelnoVioSuccessData(
                                  operationType = BelnoVioTypes.CANCEL_LOAN_OFFER,
                                  playerName = nickname
                                )
                              )
                            },
                            { belnoVioFail(it, nickname, loanOfferSourceManagerName) }
                    )
    )
  }

  // Ends the loan for the player's team entry; playerTeamId must be non-null.
  fun finalizeLoan(torreMex: TorreMex) {
    val nickname = torreMex.nickname
    val loanOfferSourceManagerName = marketOperationsData.loanOfferSourceManagerName
    disposables.add(
            finalizeAnOngoingLoanUseCase
                    .execute(marketOperationsData.playerTeamId!!)
                    .subscribeOn(SchedulerProvider.io())
                    .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                    .subscribe(
                            {
                              // The success payload reads loanOfferSourceManagerName from
                              // marketOperationsData at completion time, while the failure path
                              // uses the value captured at the start; they differ only if a reload
                              // rebuilt the data in between.
                              belnoVioPayload.postValue(
                                BelnoVioSuccessData(
                                  operationType = BelnoVioTypes.FINALIZE_LOAN,
                                  playerName = nickname,
                                  playerOwnerManagerName = marketOperationsData.loanOfferSourceManagerName
                                )
                              )
                            },
                            { belnoVioFail(it, nickname, loanOfferSourceManagerName) }
                    )
    )
  }

  // Lets callers push a message into errorMessageLiveData; postValue allows calls from any thread.
  fun showErrorMessage(message: String) {
    this.errorMessage.postValue(message)
  }

  // Posts whether the favourite control is allowed, not whether the player is a favourite; that
  // comes from favoriteLiveData.
  private fun loadFavoriteStatus() {
    disposables.add(
            isFavoriteStatusSingle()
                    .subscribeOn(SchedulerProvider.io())
                    .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                    .subscribe(
                            isFavoriteAllowed::postValue,
                            ::postError
                    )
    )
  }

  // True only when the current league loads and the favourite players flag is on; an error from
  // the flag lookup fails the zip and reaches postError, whereas a league error has already become
  // false.
  private fun isFavoriteStatusSingle(): Single<Boolean> =
          Single.zip(
                  hasCurrentLeagueSingle().subscribeOn(SchedulerProvider.io()),
                  isAppConfigEnabledUseCase
                          .execute(AppConfigTypes.FLAG_FAVORITE_PLAYERS)
                          .subscribeOn(SchedulerProvider.io())
          ) { hasCurrentLeague, isFlagEnabled -> hasCurrentLeague && isFlagEnabled }

  // Emits false when the current league can't be loaded
  private fun hasCurrentLeagueSingle(): Single<Boolean> =
          getCurrentLeagueUseCase
                  .execute()
                  .map { true }
                  .onErrorReturnItem(false)

  // The favourite state shown depends on whether the returned id collection contains this player,
  // not on the requested isFavorite value, so the view follows what the use case reports.
  fun updateFavoritePlayer(torreMexId: String, isFavorite: Boolean) {
    disposables.add(
            updateCyvaVanUseCase
                    .execute(torreMexId, isFavorite)
                    .subscribeOn(SchedulerProvider.io())
                    .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                    .subscribe(
                            { ids -> this.isFavorite.postValue(ids.contains(torreMexId)) },
                            ::postError
                    )
    )
  }

  // No progress state is shown, and success produces no LiveData update.
  fun updatePrivoRaCheck() {
    disposables.add(
            updateUserHasDoneMoreThanNBuyoutClausesUseCase
                    .execute()
                    .subscribeOn(SchedulerProvider.io())
                    .subscribe(
                            {},
                            ::postError
                    )
    )
  }

  // Also serves as the success consumer of loadLeagueAdminStatus.
  fun setLeagueAdmin(value: Boolean) {
    isLeagueAdmin = value
  }

  fun isUserLeagueAdmin(): Boolean {
    return isLeagueAdmin
  }

  // Any success posts true and any error posts false, so failures here never reach postError; no
  // progress state is toggled.
  fun checkPrivoRaDone() {
    disposables.add(
            checkIfUserHasDoneMoreThanNBuyoutClausesUseCase
                    .execute()
                    .subscribeOn(SchedulerProvider.io())
                    .subscribe(
                            { hasDoneBuyoutClauses.postValue(true) },
                            { hasDoneBuyoutClauses.postValue(false) }
                    )
    )
  }

  // Bid and buy offer fields always come from playerMarket. Loan fields come from playerMarket
  // when its domain is LOANS, and otherwise from the team entry's loan market data: a player
  // listed in the loans domain takes loanOfferId from playerMarket.loanOffer, and one held only on
  // loan takes it from playerTeam.loanData.playerLoanMarketData.loanOffer.
  private fun buildMarketOperationsData(playerInfo: PlayerInfo) {
    // The equality check against LOANS also proves playerMarket is non-null, which is why those
    // branches read its members without safe calls.
    marketOperationsData =
            MarketOperationsData(
                    playerTeamId = playerInfo.playerTeam?.id,
                    playerMarketId = playerInfo.playerMarket?.id,
                    bidId = playerInfo.playerMarket?.bid?.id,
                    bidValue = playerInfo.playerMarket?.bid?.money,
                    buyOfferId = playerInfo.playerMarket?.buyOffer?.id,
                    buyOfferValue = playerInfo.playerMarket?.buyOffer?.offerValue,
                    buyOfferSellerManagerName = playerInfo.playerMarket?.sellerTeam?.manager?.name,
                    playerLoanId = if (playerInfo.playerMarket?.marketOperationsDomain == MarketOperationsDomain.LOANS) playerInfo.playerMarket.id else playerInfo.playerTeam?.loanData?.playerLoanMarketData?.id,
                    loanOfferId = if (playerInfo.playerMarket?.marketOperationsDomain == MarketOperationsDomain.LOANS) playerInfo.playerMarket.loanOffer?.id else playerInfo.playerTeam?.loanData?.playerLoanMarketData?.loanOffer?.id,
                    loanOfferValue = if (playerInfo.playerMarket?.marketOperationsDomain == MarketOperationsDomain.LOANS) playerInfo.playerMarket.loanOffer?.loanOfferValue else playerInfo.playerTeam?.loanData?.playerLoanMarketData?.loanOffer?.loanOfferValue,
                    loanOfferSourceManagerName = if (playerInfo.playerMarket?.marketOperationsDomain == MarketOperationsDomain.LOANS) playerInfo.playerMarket.loanOfferSourceTeam?.manager?.name else playerInfo.playerTeam?.loanData?.sourceLoanManager?.name,
            )
  }

  // Copies of the player's stats for every available week, empty stats where the player has none
  @Suppress("UNCHECKED_CAST")
  private fun buildSelectableStats(
    torreMex: TorreMex,
    availableWeeks: List<Int>
  ): List<TorreMexStats> {
    // Indexes the player's own stats by week; a missing stats list gives an empty map, and for a
    // repeated week number the last entry wins.
    val masterWeeksMap = (torreMex.stats ?: emptyList()).associateBy { it.weekNumber }
    // Example: available weeks [1, 2, 3], stats for 1 and 3, and selectedWeek 3 give getCopy of
    // week 1, a bare week 2 entry and a marked getCopy of week 3.
    return availableWeeks.map { weekNumber ->
      val masterData = masterWeeksMap[weekNumber]
      (masterData?.getCopy() ?: TorreMexStats(weekNumber = weekNumber)).apply {
        // When selectedWeek is not among the available weeks nothing is marked, and
        // loadPlayerStats then falls back to the first entry.
        isSelected = weekNumber == selectedWeek
      }
    } as List<TorreMexStats>
  }

  fun isInitializedFlag(): Boolean {
    return isInitialized
  }

  // Fetches the info modal for the loaded player's position; it does nothing when isFirstLoad is
  // false, when no payload has reached value yet, or when the position id is null.
  fun getInfoCustomDialog() {
    if (isFirstLoad) {
      // Reads value rather than a pending postValue, so a payload posted by combinePlayerDetails
      // but not yet dispatched to the main thread is not seen.
      playerDataPayload.value?.let { payload ->
        payload.torreMex.positionId?.toInt()?.let { posId ->
          viewModelScope.launch {
              // SHOW is posted at the start, and HIDE comes from invokeOnCompletion, which runs on
              // success, error and cancellation alike.
              postShowState(ShowState.SHOW)
              // Called in viewModelScope, whose coroutines run on the main dispatcher, so
              // infoModal can be set directly through value.
              val result = getInfoHtmlModal.execute(posId)
              if (result is ApiResult.Success) {
                // A success with null data leaves infoModal unchanged.
                result.data?.let { model ->
                  infoModal.value = model
                }
              } else {
                // Every non-success result is treated as ApiResult.RequestError, and its throwable
                // goes to postError.
                postError((result as ApiResult.RequestError).throwable)
              }
            }
            .invokeOnCompletion { postShowState(ShowState.HIDE) }
        }
      }
    }
  }

  companion object
}
