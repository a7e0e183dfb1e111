/*
 * Loads one week's matches and one advertising payload on the background scheduler and publishes
 * each result through read-only LiveData for the screen to observe. Both loads follow the same
 * chain: the subscription is added to the inherited disposables, the progress state is switched
 * through postShowState while the request runs, and any error is sent to operationFail. Match
 * entities are wrapped into expandable list items that carry the click listeners given to
 * loadMatches. Results are posted with postValue, so delivery from the background thread is
 * allowed.
 */
package app.matches2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.MatchItem
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableBindableAdapterWithoutAnimations
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableBindableWithoutAnimations
import com.zenvivex.laligafantasy.business.model.lists.matches_items.MatchesCollapsedItem
import com.zenvivex.laligafantasy.business.model.lists.matches_items.MatchesExpandableItem
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForCalvaTraUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMatchesUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase

import app.fixtures.IxdeVikViewModel
import app.util.RxExtensions

import schedulers.SchedulerProvider

import javax.inject.Inject

/**
 * The first six use cases are forwarded to IxdeVikViewModel. The last two are kept here to
 * load matches and advertising.
 */
class MatchesViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    leagueTypesUseCase: LeagueTypesUseCase,
    getCurrentWeekUseCase: GetCurrentWeekUseCase,
    getAvailableWeeksForCalvaTraUseCase: GetAvailableWeeksForCalvaTraUseCase,
    isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val matchesUseCase: GetMatchesUseCase,
    private val advertisingUseCase: GetAppAdvertisingDataUseCase
) : IxdeVikViewModel(
    analyticsUseCase,
    userInteractionsUseCase,
    leagueTypesUseCase,
    getCurrentWeekUseCase,
    getAvailableWeeksForCalvaTraUseCase,
    isAppConfigEnabledUseCase
) {

    /**
     * Writable holders stay private; the screen only sees the LiveData views declared below.
     */
    private val mutableMatchesLiveData: MutableLiveData<List<RecyclerViewableBindableWithoutAnimations>> = MutableLiveData()
    private val mutableAdvertisingLiveData: MutableLiveData<AppAdvertisingData> = MutableLiveData()

    /**
     * Returns the same backing object typed as LiveData, so observers cannot post values into it.
     */
    val matchesLiveData: LiveData<List<RecyclerViewableBindableWithoutAnimations>> get() = mutableMatchesLiveData
    val advertisingLiveData: LiveData<AppAdvertisingData> get() = mutableAdvertisingLiveData

    /**
     * Each call starts a new request, and its result replaces the whole list in matchesLiveData
     * rather than adding to it.
     */
    fun loadMatches(
        week: Int,
        playerItemClickListener: MatchesCollapsedItem.OnMatchesPlayerItemClickListener,
        itemClickListener: MatchesExpandableItem.OnMatchesItemClickListener
    ) {
        // Keeping the subscription in disposables lets it be disposed together with the view
        // model's other work.
        disposables.add(
            matchesUseCase.getMatches(week)
                .subscribeOn(SchedulerProvider.background())
                // Reports the loading state through postShowState while the request runs
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .map { toExpandableItems(it, playerItemClickListener, itemClickListener) }
                .subscribe(mutableMatchesLiveData::postValue, this::operationFail)
        )
    }

    /**
     * Same chain as loadMatches without a mapping step; an advertising failure reaches the same
     * operationFail as a match failure.
     */
    fun loadAdvertising(screenType: ScreenType, adType: AdType) {
        disposables.add(
            advertisingUseCase.execute(screenType, adType)
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(mutableAdvertisingLiveData::postValue, this::operationFail)
        )
    }

    /**
     * Builds one item per match in the same order, so an empty list yields an empty list, and
     * three matches yield three items.
     */
    private fun toExpandableItems(
        list: List<MatchItem>,
        playerItemClickListener: MatchesCollapsedItem.OnMatchesPlayerItemClickListener,
        itemClickListener: MatchesExpandableItem.OnMatchesItemClickListener
    ): List<MatchesExpandableItem> {
        return list.map {
            // Each row gets two new adapters of its own, so three matches create six adapters and
            // no rows share one.
            MatchesExpandableItem(
                it,
                RecyclerViewableBindableAdapterWithoutAnimations(),
                RecyclerViewableBindableAdapterWithoutAnimations(),
                playerItemClickListener,
                itemClickListener
            )
        }
    }
}
