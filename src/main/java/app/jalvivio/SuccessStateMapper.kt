/*
 * Ignores the Single it receives and returns SUCCESS; removeManager uses it as its final map step.
 */
package app.jalvivio

import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import com.zenvivex.laligafantasy.business.model.enums.OperationState

import io.reactivex.Single

internal object SuccessStateMapper : (Single<List<JalviVio>>) -> OperationState {

    override fun invoke(it: Single<List<JalviVio>>) = OperationState.SUCCESS
}
