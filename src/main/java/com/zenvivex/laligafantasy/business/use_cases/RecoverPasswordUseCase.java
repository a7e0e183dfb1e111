/*
 * Requests a password reset for an email address, forwarding the client id and email unchanged to
 * the guest id repository.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import app.core.data.layer.repositories.guestid.GuestIdRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public final class RecoverPasswordUseCase {
    private final GuestIdRepository guestIdRepository;

    @Inject
    public RecoverPasswordUseCase(GuestIdRepository guestIdRepository) {
        this.guestIdRepository = guestIdRepository;
    }

    /**
     * The returned Single is the repository's own, with no extra mapping or error handling here.
     */
    public Single<OperationState> resetPassword(String clientId,
                                           String email) {
        return guestIdRepository.resetPassword(clientId, email);
    }
}
