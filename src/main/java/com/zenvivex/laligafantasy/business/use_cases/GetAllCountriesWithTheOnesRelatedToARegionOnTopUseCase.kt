/*
 * Builds the country list for a language in two steps. First, countries listed by any non-global
 * region move to the front. Then the current user's country is flagged as selected. toList copies
 * only the list, so the isSelected changes land on the same Country instances the repository
 * returned.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.Country
import app.country.CountryRepository
import io.reactivex.Single
import javax.inject.Inject
import regions.RegionRepository
import app.user.repo.UserRepository
import app.util.ContentComparator

class GetAllCountriesWithTheOnesRelatedToARegionOnTopUseCase @Inject constructor(
    private val countriesRepository: CountryRepository,
    private val userRepository: UserRepository,
    private val regionsRepository: RegionRepository,
) {

    /**
     * Writes isSelected on every country: true only where ContentComparator matches its code to
     * the user's DSP country, false for the rest. Earlier selections are therefore cleared.
     */
    private fun selectUserCountry(countries: List<Country>): Single<List<Country>> {
        return userRepository.getCurrentUser()
            .map {
                return@map countries.also { items ->
                    items.forEach { country ->
                        country.isSelected =
                            ContentComparator.areEqual(country.countryCode, it.userDsp?.country)
                    }
                }
            }
    }

    /**
     * Codes from regions whose isGlobal is true are excluded. partition keeps the original order
     * inside each group, so [ES, FR, MX] with region codes {MX} becomes [MX, ES, FR].
     */
    private fun sortCountriesRelatedToARegionOnTop(countries: List<Country>): Single<List<Country>> {
        return regionsRepository.getRegions()
            .map { regions ->
                regions.filterNot { it.isGlobal == true }
                    .map { it.countryCodesList }
                    .flatten()
            }
            .map { selectedCountriesCodes ->
                countries.partition { selectedCountriesCodes.contains(it.countryCode) }
                    .let {
                        // Adding the matches first and then the rest keeps every country exactly
                        // once.
                        val countries = ArrayList<Country>().toMutableList()
                        countries += it.first
                        countries += it.second
                        countries
                    }
            }
    }

    /**
     * Sorting runs before selection, and selection leaves the order as it is.
     */
    fun execute(language: String): Single<List<Country>> {
        return countriesRepository.getFromMemoryWithFallback(language)
            .map { it.toList() }
            .flatMap { sortCountriesRelatedToARegionOnTop(it) }
            .flatMap { selectUserCountry(it) }
    }

}
