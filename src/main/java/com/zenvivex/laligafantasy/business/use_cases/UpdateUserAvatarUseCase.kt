/*
 * Uploads a new avatar taken from a Uri's path: the path becomes a File, the repository updates
 * the avatar and then marks it completed, and the result arrives three seconds later.
 */
package com.zenvivex.laligafantasy.business.use_cases

import android.net.Uri

import app.user.repo.UserRepository

import com.zenvivex.laligafantasy.business.model.enums.OperationState

import io.reactivex.Single

import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class UpdateUserAvatarUseCase @Inject constructor(
    private val userRepository: UserRepository,
) {

    fun execute(uri: Uri): Single<OperationState> {

        // A Uri whose path is null fails at once with FileNotFoundException, and no repository
        // call is made.
        return uri.path?.let {
            val file = File(it)

            userRepository.updateDspAvatar(file)
                .flatMap {
                    // The caller receives the markAsCompleted result, and errors from either step
                    // are not held back by the delay.
                    userRepository.markAsCompleted()
                }
                .delay(3, TimeUnit.SECONDS, false)

        } ?: Single.error(FileNotFoundException())

    }

}
