/*
 * Passes the language string unchanged to CountryRepository.getFromMemoryWithFallback and returns
 * its country list as an Rx Single, adding no logic of its own.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.Country
import app.country.CountryRepository
import io.reactivex.Single
import javax.inject.Inject

class GetCountriesUseCase @Inject constructor(
    private val countriesRepository: CountryRepository
) {
    fun execute(language: String): Single<List<Country>> {
        return countriesRepository.getFromMemoryWithFallback(language)
    }
}
