/*
 * Starts a Facebook login by passing through the AuthRepository's AppAuth AuthorizationRequest
 * unchanged; nothing else is done here.
 */
package com.zenvivex.laligafantasy.business.use_cases

import io.reactivex.Single
import javax.inject.Inject
import net.openid.appauth.AuthorizationRequest
import app.loginpolicy.AuthRepository

class FacebookLoginUseCase @Inject constructor(private val authInfoRepository: AuthRepository) {

    fun facebookLogin(): Single<AuthorizationRequest> {
        return authInfoRepository.loginWithFacebook()
    }

}
