/*
 * Updates a user alias by passing it unchanged to UserRepository and returning its User Single.
 * The alias is not checked or altered here.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.entities.User;

import app.user.repo.UserRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public final class UpdateUserUseCase {
    private final UserRepository userRepository;

    @Inject
    public UpdateUserUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public Single<User> updateUserAlias(String alias) {
        return userRepository.updateUserAlias(alias);
    }
}
