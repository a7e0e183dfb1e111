/*
 * Wraps the repository's carousel lookup for one notification in a cold Flow that emits a single
 * DataState: Success with the items, or Error holding any Exception the lookup throws.
 */
package com.selvario.pushsdk.usecases

import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.business.data.CarouselItem
import com.selvario.pushsdk.common.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetCarouselContentsUseCase(private val pushRepository: PushRepository) {

    suspend operator fun invoke(notificationId: String): Flow<DataState<List<CarouselItem>>> = flow {
        // The lookup runs only when the returned flow is collected, not when invoke is called.
        try {
            val carouselItems = pushRepository.getCarouselContents(notificationId)
            emit(DataState.Success(carouselItems))
        } catch (exception: Exception) {
            emit(DataState.Error(exception))
        }
    }
}
