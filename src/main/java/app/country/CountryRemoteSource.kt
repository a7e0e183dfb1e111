/*
 * Fetches the country list for a string key over the network by handing each lookup straight to
 * DspFanApi.getCountries.
 */
package app.country

import com.zenvivex.laligafantasy.business.model.entities.Country
import data.cache.RemoteDataSource
import dsp.api.DspFanApi
import io.reactivex.Single
import javax.inject.Inject

class CountryRemoteSource @Inject constructor(
    private val api: DspFanApi,
) : RemoteDataSource<String, List<Country>>() {

    override fun get(key: String): Single<List<Country>> {
        return api.getCountries(key)
    }
}
