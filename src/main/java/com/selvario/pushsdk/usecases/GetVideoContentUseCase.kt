/*
 * Wraps the repository's video lookup for one notification in a cold Flow that emits a single
 * DataState: Success with the VideoItem, or Error if the lookup throws any Exception.
 */
package com.selvario.pushsdk.usecases

import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.business.data.VideoItem
import com.selvario.pushsdk.common.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetVideoContentUseCase(private val pushRepository: PushRepository) {
    suspend operator fun invoke(notificationId: String): Flow<DataState<VideoItem>> = flow {
        try {
            val videoItems = pushRepository.getVideoContents(notificationId)
            emit(DataState.Success(videoItems))
        } catch (exception: Exception) {
            emit(DataState.Error(exception))
        }
    }
}
