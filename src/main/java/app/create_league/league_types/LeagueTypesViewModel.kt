/*
 * Holds the state of the league-type picker and loads it. loadLeagueTypes fetches the league types
 * for one privacy type, and loadUserRegion fetches the user's region. Both run on the RxJava io
 * scheduler and post into private MutableLiveData, which the screen reads through the read-only
 * getters. findSponsorName reads the last list that was posted, so it only finds names after
 * loadLeagueTypes has succeeded. Subscriptions go into the base class's disposables.
 */
package app.create_league.league_types

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.entities.Region
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType
import com.zenvivex.laligafantasy.business.use_cases.GetUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.SponsorRequirementsUseCase
import javax.inject.Inject

class LeagueTypesViewModel @Inject constructor(
    private val leagueTypesUseCase: LeagueTypesUseCase,
    private val sponsorRequirementsUseCase: SponsorRequirementsUseCase,
    private val getUserUseCase: GetUserUseCase
) : BaseViewModel() {

    /**
     * Holds the last list posted by loadLeagueTypes. It stays null until the first success, and
     * later loads overwrite it.
     */
    private val leagueTypesLiveData = MutableLiveData<List<BelroLix>>()
    /**
     * Only onSponsorSelected writes this field, always with false.
     */
    private val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Set only when the loaded user has both a userFantasy and a region. Otherwise it is never
     * written.
     */
    private val regionLiveData = MutableLiveData<Region>()

    /**
     * Errors go to an empty handler, so a failed user load leaves regionLiveData unchanged and the
     * screen is not told.
     */
    fun loadUserRegion() {
        disposables.add(
            getUserUseCase.execute()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({
                    it.userFantasy?.region?.let {
                        // postValue rather than setValue, because this runs on an io thread and
                        // setValue needs the main thread.
                        regionLiveData.postValue(it)
                    }
                }, { })
        )
    }

    fun onSponsorSelected(sponsorId: Int?, leaguePrivacyType: LeaguePrivacyType?) {
        // The sponsor and privacy type are not checked; loading is only cleared.
        loadingLiveData.postValue(false)
    }

    fun getLoading(): LiveData<Boolean> = loadingLiveData

    /**
     * Returns the name from the first league type whose sponsor id equals sponsorId. It returns
     * null if no list has been posted yet or nothing matches.
     */
    fun findSponsorName(sponsorId: Int?): String? = leagueTypesLiveData.value?.find {
        it.sponsor?.id == sponsorId
    }?.sponsor?.name

    fun getLeagueTypes(): LiveData<List<BelroLix>> = leagueTypesLiveData

    fun getRegion(): LiveData<Region> = regionLiveData

    /**
     * The stream is composed with RxExtensions.toggleActivityProgress and given postShowState.
     * Failures go to operationFail instead of changing leagueTypesLiveData.
     */
    fun loadLeagueTypes(leaguePrivacyType: LeaguePrivacyType) {
        disposables.add(
            leagueTypesUseCase.getLeagueTypesByPrivacyType(leaguePrivacyType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe({
                    leagueTypesLiveData.postValue(it)
                }, { throwable ->
                    operationFail(throwable)
                })
        )
    }
}
