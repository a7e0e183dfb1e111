package promotion

import dsp.api.DspFanApi
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFenveRelUserAction
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.data_source.remote.requests.UserActionRequest
import io.reactivex.Single
import javax.inject.Inject
import app.network.ResponseMapper

class PromotionRemoteDataSource @Inject constructor(
    private val fanApi: DspFanApi) {

    fun trackPromotion(fantasticFenveRelUserAction: FantasticFenveRelUserAction) : Single<OperationState> {
        Logger.d("UserActions_Track_Promotion -> Id: ${fantasticFenveRelUserAction.userActionId} -> Value: ${fantasticFenveRelUserAction.userActionData}")
        return fantasticFenveRelUserAction.run {
            // A missing action id or action data yields FAILED without any request. Because run is
            // inline, this return exits trackPromotion itself.
            if (userActionId == null || userActionData == null) {
                return Single.just(OperationState.FAILED)
            }
            // Only the action id and data come from the argument. The client id is the same for
            // every tracked action, and an empty API response maps to the resulting state.
            fanApi
                .postUserAction(
                    UserActionRequest(
                        clientId = "cf110827-e4a9-4d20-affb-8ea0c6f15f94",
                        actionId = userActionId,
                        contextData = userActionData
                    )
                )
                .flatMap(ResponseMapper::mapVoidResponse)
        }
    }
}
