/*
 * Loads clubs with their absent players, plus advertising data, on the IO scheduler and exposes
 * them as LiveData for a club-selector screen. Loaded records are cached, turned into Club rows
 * for the inherited club list, and one club stays selected by position across rebuilds. Selecting
 * a club re-flags the current list and rebuilds it, and the players come from the cached record
 * whose id matches the selected club. Each background call is added to disposables, reports
 * progress through postShowState and sends errors to operationFail.
 */
package app.absences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.inject.ClubSelectorViewModel
import schedulers.SchedulerProvider
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AbsenceClub
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.Club
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.use_cases.GetPlayersAbsencesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import io.reactivex.Single
import javax.inject.Inject

class AbsencesViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val getPlayersAbsencesUseCase: GetPlayersAbsencesUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase
) : ClubSelectorViewModel(analyticsUseCase, userInteractionsUseCase) {

    /**
     * Cache of the last loaded records, read by both buildClubList and findSelectedClubPlayers; it
     * stays empty until loadClubs succeeds.
     */
    private var absenceClubs: List<AbsenceClub> = mutableListOf()

    private val players: MutableLiveData<List<TorreMex>> = MutableLiveData()
    private val advertisingData = MutableLiveData<AppAdvertisingData>()

    private fun refreshClubs() {
        mutableClubs.postValue(buildClubList())
    }

    /**
     * Each record becomes a Club whose id is the record id turned into a string, which is the form
     * findSelectedClubPlayers compares against.
     */
    private fun buildClubList(): MutableList<Club> {
        val list: MutableList<Club> = mutableListOf()
        absenceClubs.forEach { item: AbsenceClub ->
            list.add(
                Club(
                    "${item.id}", 0,
                    item.name, item.shortName, item.slug,
                    item.badgeColor, item.badgeGray, item.badgeWhite, ""
                )
            )
        }
        if (list.isNotEmpty()) {
            // Keep the selection at the position selected before, else select the first club
            var selected = false
            val count = mutableClubs.value?.size ?: 0
            // Selection carries over by index, not by id: if the old list had its third club
            // selected, index 2 of the new list is selected; with no old list or no selected club,
            // index 0 is.
            for (position in 0 until count) {
                if (mutableClubs.value!![position].isSelected) {
                    list[position].isSelected = true
                    selected = true
                    break
                }
            }
            if (!selected) {
                list[0].isSelected = true
            }
        }
        return list
    }

    /**
     * Returns an empty list when no club is selected or when no cached record has the selected id.
     */
    private fun findSelectedClubPlayers(): List<TorreMex> =
        mutableClubs.value
            ?.firstOrNull { it.isSelected }
            ?.let { selected ->
                absenceClubs.firstOrNull { absence -> "${absence.id}" == selected.id }?.players
            } ?: emptyList()

    fun getAdvertisingData(): LiveData<AppAdvertisingData> = advertisingData

    fun getPlayers(): LiveData<List<TorreMex>> = players

    /**
     * Neither loading nor selectClub posts players, so this must be called to refresh them.
     */
    fun publishPlayers() { players.postValue(findSelectedClubPlayers()) }

    private fun loadAbsenceClubs() {
        disposables.add(getPlayersAbsencesUseCase.getClubsAbsences()
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
            .map { clubs ->
                absenceClubs = clubs
            }
            .subscribe(
                { refreshClubs() },
                { error -> operationFail(error) }
            ))
    }

    fun loadClubs() { loadAbsenceClubs() }

    fun loadAdvertising(screenType: ScreenType, adType: AdType) {
        disposables.add(getAppAdvertisingDataUseCase.execute(screenType, adType)
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
            .subscribe(
                { data: AppAdvertisingData -> advertisingData.postValue(data) },
                { error: Throwable -> operationFail(error) }
            ))
    }

    override fun selectClub(clubId: String) {
        // Changes the flags on the list object held by mutableClubs in place, so the refreshClubs
        // call that follows reads the new selection even before the posted value is delivered.
        disposables.add(Single.fromCallable {
            val clubs = mutableClubs.value
            if (clubs != null) {
                clubs.forEach { club -> club.isSelected = (club.id == clubId) }
                mutableClubs.postValue(clubs)
            }
        }
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
            .subscribe(
                { refreshClubs() },
                { error: Throwable -> operationFail(error) }
            ))
    }
}
