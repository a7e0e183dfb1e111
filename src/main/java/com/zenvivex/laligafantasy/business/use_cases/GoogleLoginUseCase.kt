/*
 * Asks the auth repository for an AppAuth authorization request for Google sign-in and returns it
 * unchanged.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.loginpolicy.AuthRepository
import io.reactivex.Single
import javax.inject.Inject
import net.openid.appauth.AuthorizationRequest

class GoogleLoginUseCase @Inject constructor(private val authInfoRepository: AuthRepository) {
    fun googleLogin(): Single<AuthorizationRequest> {
        return authInfoRepository.loginWithGoogle()
    }
}
