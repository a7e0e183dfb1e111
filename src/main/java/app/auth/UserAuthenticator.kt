/*
 * Answers OkHttp authentication challenges by copying the challenged request and setting a bearer
 * token from AuthRepository. It returns null when the request carries a No-Authentication header
 * or the prior-response count fails the limit, which leaves OkHttp with the challenged response.
 * Unlike the guest authenticator, it neither clears repository memory nor checks the token for
 * blankness.
 */
package app.auth

import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.logger.Logger
import app.loginpolicy.AuthRepository
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import javax.inject.Inject

class UserAuthenticator @Inject constructor(private val authInfoRepository: AuthRepository) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val MAX_AUTH_REQUESTS = 1
        return if (response.countPriorResponses() < MAX_AUTH_REQUESTS && response.request.header(NO_AUTHENTICATION) == null) {
            val newRequest = response.request.newBuilder()
            try {
                val maybeAuthInfo = authInfoRepository.getAuthInfo().subscribeOn(SchedulerProvider.scheduler()).blockingGet()
                newRequest.header(AUTHORIZATION, String.format("%s %s",
                        BEARER, maybeAuthInfo.accessToken))
            } catch (ex: InterruptedException) {
                Logger.e(ex)
                throw ex
            }
            newRequest.build()
        } else {
            null
        }
    }

    /**
     * Counts the response and each prior one, giving 1 when there is none.
     */
    private fun Response.countPriorResponses(): Int =
            priorResponse?.let { 1 + it.countPriorResponses() } ?: 1

    companion object {
        private const val AUTHORIZATION = "Authorization"
        private const val BEARER = "Bearer"
        private const val NO_AUTHENTICATION = "No-Authentication"
    }
}
