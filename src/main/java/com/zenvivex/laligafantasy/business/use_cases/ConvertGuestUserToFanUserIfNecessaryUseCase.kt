/*
 * Resolves the guest id and asks the guest repository whether that guest is already a fan user. If
 * it is, the Single emits SUCCESS at once; otherwise the result comes from the repository's
 * fetchOperationState for the same id.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.enums.OperationState
import app.guest.GuestRepository2 as GuestIdRepository
import io.reactivex.Single
import javax.inject.Inject

class ConvertGuestUserToFanUserIfNecessaryUseCase @Inject constructor(
    private val getGuestIdUseCase: GetGuestIdUseCase,
    private val guestIdRepository: GuestIdRepository
) {

    fun execute(): Single<OperationState> {
        return getGuestIdUseCase.execute().flatMap { guestUserId ->
            guestIdRepository.isConvertedToFan(guestId = guestUserId).flatMap { hasGuestUserBeenConvertedToAFanUser ->
                if (hasGuestUserBeenConvertedToAFanUser)
                    // Short-circuits, so fetchOperationState is only called for guests not yet
                    // converted.
                    Single.just(OperationState.SUCCESS)
                else guestIdRepository.fetchOperationState(guestId = guestUserId)
            }
        }
    }
}
