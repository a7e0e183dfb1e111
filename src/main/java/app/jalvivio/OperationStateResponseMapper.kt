package app.jalvivio

import com.zenvivex.laligafantasy.business.model.enums.OperationState

import api.model.FantasyResponseMapper

import io.reactivex.SingleSource

import retrofit2.Response

/**
 * FantasyResponseMapper converts a body-less response into an OperationState from its status code.
 */
internal object OperationStateResponseMapper : (Response<Void?>) -> SingleSource<out OperationState> {

    override fun invoke(it: Response<Void?>): SingleSource<out OperationState> = FantasyResponseMapper.extractFantasyVoidResponse(it)
}
