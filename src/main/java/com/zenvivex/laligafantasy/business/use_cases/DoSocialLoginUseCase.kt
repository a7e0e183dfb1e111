/*
 * Signs in with a social provider from an AppAuth authorization response and emits whether the
 * user is new. Session data is cleared first. The login exchange, the fantasy data refresh and the
 * guest conversion then run in strict sequence, and any failure ends the chain.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.loginpolicy.AuthRepository
import app.user.repo.UserRepository
import util.FantasticParentViewModelFactory
import com.zenvivex.laligafantasy.business.model.entities.UserAuthInfo
import io.reactivex.Single
import javax.inject.Inject
import net.openid.appauth.AuthorizationResponse

class DoSocialLoginUseCase @Inject constructor(
    private val authInfoRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val deleteSessionDataUseCase: DeleteSessionDataUseCase,
    private val convertGuestUserToFanUserIfNecessaryUseCase: ConvertGuestUserToFanUserIfNecessaryUseCase
) {
    /**
     * A missing access token counts as not new. Otherwise the parsed token decides.
     */
    private fun checkIsNewUser(info: UserAuthInfo): Boolean {
        return info.accessToken?.let { FantasticParentViewModelFactory.Companion.parse(it).isNewUser() } ?: false
    }

    /**
     * The !! checks run as soon as execute is called, so a response lacking the policy parameter,
     * the code or the verifier throws before any Single is returned.
     */
    fun execute(authorizationResponse: AuthorizationResponse): Single<Boolean> {
        val policyId =
            authorizationResponse.request.additionalParameters[POLICY_PARAMETER_ID]
        val authorizationCode = authorizationResponse.authorizationCode
        val codeVerifier = authorizationResponse.request.codeVerifier
        // This is overwritten only after login succeeds. Each call has its own copy, which the
        // final map reads.
        var isNewUser = true
        return deleteSessionDataUseCase.execute()
            .ignoreElement()
            .andThen(
                authInfoRepository.loginWithSocial(
                    policyId!!,
                    authorizationCode!!,
                    codeVerifier!!
                )
            )
            .map { isNewUser = checkIsNewUser(it) }
            .ignoreElement()
            .andThen(userRepository.refreshFantasyData())
            .ignoreElement()
            .andThen(convertGuestUserToFanUserIfNecessaryUseCase.execute())
            .map { isNewUser }
    }

    private companion object {
        @Deprecated("We concatenate all additionalAuthParameters into a single string parameter")
        const val POLICY_PARAMETER_ID = "p"
    }
}
