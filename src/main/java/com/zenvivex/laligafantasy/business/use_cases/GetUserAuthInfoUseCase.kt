/*
 * Returns the login policy string straight from the auth repository, with no transformation or
 * caching here.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.loginpolicy.AuthRepository
import io.reactivex.Single
import javax.inject.Inject

class GetUserAuthInfoUseCase @Inject constructor(private val authInfoRepository: AuthRepository) {
    fun getLoginPolicy(): Single<String> {
        return authInfoRepository.getLoginPolicy()
    }
}
