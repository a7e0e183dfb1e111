/*
 * Uploads a user avatar from the path of an Android Uri, then invalidates the UserRepository data
 * once the upload succeeds.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import android.net.Uri;

import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import app.user.repo.UserRepository;

import io.reactivex.Single;

import java.io.File;
import java.io.FileNotFoundException;

import javax.inject.Inject;

public final class UploadPhotoUseCase {
    private final UserRepository userRepository;

    @Inject
    public UploadPhotoUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public Single<OperationState> uploadPhoto(Uri uri) {
        final String path = uri.getPath();
        // getPath can return null, for example for an opaque Uri. The caller then gets a
        // FileNotFoundException and the repository is never called.
        if (path == null) {
            return Single.error(
                    new FileNotFoundException()
            );
        } else {
            // invalidateData runs before the success reaches the subscriber, and it does not run
            // at all if the upload fails.
            return userRepository.updateDspUserAvatarByFile(new File(path))
                    .doOnSuccess(s -> userRepository.invalidateData());
        }
    }
}
