/*
 * Loads the sponsor data for a screen and exposes it as LiveData, on top of the phone number
 * handling it inherits, and passes the first two use cases up to that parent. loadSponsorData
 * picks a use case by league type and shows progress through postShowState while the request runs.
 * It then posts the result to sponsorDataLiveData or sends the error to operationFail.
 */
package app.createleague.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.RxExtensions
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.SponsorDataForScreens
import com.zenvivex.laligafantasy.business.model.entities.sponsors.SponsorData
import com.zenvivex.laligafantasy.business.use_cases.GetCountriesUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetFantasySponsorDataForScreenUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetUserPhoneNumberUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticSponsorDataForScreenUseCase
import io.reactivex.Single
import javax.inject.Inject
import phoneverification.PhoneNumberViewModel

class SponsorDataViewModel @Inject constructor(
    getUserPhoneNumberUseCase: GetUserPhoneNumberUseCase,
    getCountriesUseCase: GetCountriesUseCase,
    private val fantasySponsorDataUseCase: GetFantasySponsorDataForScreenUseCase,
    private val fantasticSponsorDataUseCase: GetFantasticSponsorDataForScreenUseCase
) : PhoneNumberViewModel(getUserPhoneNumberUseCase, getCountriesUseCase) {

    private val mutableSponsorDataLiveData = MutableLiveData<SponsorDataForScreens>()

    val sponsorDataLiveData: LiveData<SponsorDataForScreens> = mutableSponsorDataLiveData

    fun loadSponsorData(
        sponsorData: SponsorData,
        isFantasyLeague: Boolean
    ) {
        // Each call starts its own subscription and does not cancel an earlier one, so if two
        // calls overlap, whichever finishes last sets the value.
        val disposable = fetchSponsorData(isFantasyLeague, this, sponsorData)
            .subscribeOn(SchedulerProvider.mainThread())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe(
                mutableSponsorDataLiveData::postValue,
                this::operationFail
            )
        // Kept in the inherited disposables so this subscription can be disposed together with the
        // others held there.
        disposables.add(disposable)
    }

    // Fantastic leagues also need the league definition id besides the sponsor id.
    private fun fetchSponsorData(
        isFantasyLeague: Boolean,
        viewModel: SponsorDataViewModel,
        sponsorData: SponsorData
    ): Single<SponsorDataForScreens> {
        // The only caller passes this as viewModel, so both branches use this instance's use
        // cases. True sends only sponsorId, and false also sends torneRoDefinitionId as
        // leagueDefinitionId.
        return if (isFantasyLeague) {
            viewModel.fantasySponsorDataUseCase.execute(sponsorData.sponsorId)
        } else {
            viewModel.fantasticSponsorDataUseCase.execute(
                leagueDefinitionId = sponsorData.torneRoDefinitionId,
                sponsorId = sponsorData.sponsorId
            )
        }
    }

}
