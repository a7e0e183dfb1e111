/*
 * Returns the UserAuthInfo from the auth repository's getAuthInfo unchanged, with no scheduling,
 * mapping or error handling added here.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.UserAuthInfo
import io.reactivex.Single
import javax.inject.Inject
import app.loginpolicy.AuthRepository

class AutoLoginUseCase @Inject constructor(
    private val authInfoRepository: AuthRepository,
) {

    fun doLogin(): Single<UserAuthInfo> {
        return authInfoRepository.getAuthInfo()
    }

}
