/*
 * Builds the SponsorDataViewModelFactory that PhoneRequirementFragment receives by injection,
 * passing each of the four use cases into the factory constructor as a named argument.
 */
package app.createleague.phone

import com.zenvivex.laligafantasy.business.use_cases.GetCountriesUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetFantasySponsorDataForScreenUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetUserPhoneNumberUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticSponsorDataForScreenUseCase

class PhoneRequirementModule {

    /**
     * Each use case parameter is mapped one to one onto the factory's matching named argument,
     * with no extra logic.
     */
    fun providePhoneRequirementViewModelFactory(
        getUserPhoneNumberUseCase: GetUserPhoneNumberUseCase,
        getCountriesUseCase: GetCountriesUseCase,
        getFantasySponsorDataForScreenUseCase: GetFantasySponsorDataForScreenUseCase,
        getFantasticSponsorDataForScreenUseCase: GetFantasticSponsorDataForScreenUseCase
    ) = SponsorDataViewModelFactory(
        userPhoneNumberUseCase = getUserPhoneNumberUseCase,
        countriesUseCase = getCountriesUseCase,
        fantasySponsorDataUseCase = getFantasySponsorDataForScreenUseCase,
        fantasticSponsorDataUseCase = getFantasticSponsorDataForScreenUseCase
    )
}
