/*
 * Starts Apple sign-in by passing through the auth repository's AuthorizationRequest, with no
 * other processing.
 */
package com.zenvivex.laligafantasy.business.use_cases

import io.reactivex.Single
import javax.inject.Inject
import net.openid.appauth.AuthorizationRequest
import app.loginpolicy.AuthRepository

class AppleLoginUseCase @Inject constructor(
    private val authInfoRepository: AuthRepository,
) {

    fun appleLogin(): Single<AuthorizationRequest> {
        return authInfoRepository.loginWithApple()
    }
}
