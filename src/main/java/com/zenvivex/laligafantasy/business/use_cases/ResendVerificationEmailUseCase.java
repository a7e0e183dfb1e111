/*
 * Exposes one operation that asks the user repository to resend the verification email. It returns
 * the repository's Single<OperationState> unchanged and adds no logic of its own.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import f.j.a.e.e.x0.f_2;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class ResendVerificationEmailUseCase {
    private final f_2 userRepository;

    @Inject
    public ResendVerificationEmailUseCase(f_2 userRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    /**
     * Any error or state comes straight from userRepository.t().
     */
    public final Single<OperationState> resendVerificaionEmail$fantasy4_marcaProRelease() {
        return this.userRepository.t();
    }
}
