/*
 * Completes a social login from an AppAuth authorization response by chaining four steps in a
 * fixed order. The steps clear the session data, pass the provider, authorization code and code
 * verifier to the auth repository's d0, call R on the user repository, and then run the
 * guest-to-fan conversion. Only the last step's OperationState is emitted.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.enums.OperationState
import ho.f0_2
import io.reactivex.Single
import javax.inject.Inject
import net.openid.appauth.AuthorizationResponse
import wk.i0_2

class SocialLoginUseCase @Inject constructor(
    private val authInfoRepository: i0_2,
    private val userRepository: f0_2,
    private val deleteSessionDataUseCase: DeleteSessionDataUseCase,
    private val convertGuestUserToFanUserIfNecessaryUseCase: ConvertGuestUserToFanUserIfNecessaryUseCase,
) {

    fun doLoginBySocial(resp: AuthorizationResponse): Single<OperationState> {
        // The provider is read from the extra request parameter under the key "p". If that key is
        // absent, the value stays null.
        val provider = resp.request.additionalParameters["p"]

        val authorizationCode = resp.authorizationCode
        val codeVerifier = resp.request.codeVerifier
        // ignoreElement drops each step's value, so andThen starts the next step only after the
        // previous one succeeds, and any error skips the remaining steps. The !! checks and the d0
        // call run while the chain is assembled, so a null provider, code or verifier throws from
        // this method before anything is subscribed.
        return deleteSessionDataUseCase.execute()
            .ignoreElement()
            .andThen(
                authInfoRepository.d0(provider!!, authorizationCode!!, codeVerifier!!)
            )
            .ignoreElement()
            .andThen(userRepository.R())
            .ignoreElement()
            .andThen(convertGuestUserToFanUserIfNecessaryUseCase.execute())
    }

}
