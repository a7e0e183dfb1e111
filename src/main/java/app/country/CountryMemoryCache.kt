/*
 * Singleton in-memory store of country lists keyed by a string, with all behavior inherited from
 * MemoryDataSource.
 */
package app.country

import com.zenvivex.laligafantasy.business.model.entities.Country
import data.cache.MemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CountryMemoryCache @Inject constructor(
) : MemoryDataSource<String, List<Country>>()
