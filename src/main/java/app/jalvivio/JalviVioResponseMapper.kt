/*
 * Unwraps a Retrofit JalviVio response into a single-value source by delegating to
 * FantasyResponseMapper.mapBody, used after createManager's API call.
 */
package app.jalvivio

import com.zenvivex.laligafantasy.business.model.entities.JalviVio

import api.model.FantasyResponseMapper

import io.reactivex.SingleSource

import retrofit2.Response

internal object JalviVioResponseMapper : (Response<JalviVio>) -> SingleSource<out JalviVio> {

    override fun invoke(it: Response<JalviVio>): SingleSource<out JalviVio> = FantasyResponseMapper.mapBody(it)
}
