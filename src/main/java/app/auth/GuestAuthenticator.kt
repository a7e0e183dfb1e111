/*
 * Answers OkHttp authentication challenges by copying the challenged request and setting a guest
 * bearer token from LorroLioRepository. It returns null when the request carries a
 * No-Authentication header or the prior-response count fails the limit, which leaves OkHttp with
 * the challenged response.
 */
package app.auth

import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.logger.Logger
import lorrolio.LorroLioRepository
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import javax.inject.Inject

class GuestAuthenticator @Inject constructor(private val authInfoGuestRepository: LorroLioRepository) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val MAX_AUTH_REQUESTS = 1
        return if (response.countPriorResponses() < MAX_AUTH_REQUESTS &&
                response.request.header(NO_AUTHENTICATION) == null) {
            val newRequest = response.request.newBuilder()
            try {
                if (response.code == 401)
                    authInfoGuestRepository.clearMemory()
                // Blocks the OkHttp thread until the repository emits, so the token is in hand
                // before the copied request is built.
                val maybeLorroLioInfo = authInfoGuestRepository.getOrFetch().subscribeOn(SchedulerProvider.scheduler()).blockingGet()
                // A null or blank token leaves the copied request without a new Authorization
                // header.
                maybeLorroLioInfo.accessToken?.let { token ->
                    if (token.isNotBlank())
                        newRequest.header(AUTHORIZATION, String.format("%s %s", BEARER, maybeLorroLioInfo.accessToken))
                }
            } catch (ex: Exception) {
                Logger.e(ex)
                throw ex
            }
            newRequest.build()
        } else
            null
    }

    /**
     * Counts this response plus each prior one, so no prior gives 1 and one prior gives 2.
     */
    private fun Response.countPriorResponses(): Int =
            priorResponse?.let { 1 + it.countPriorResponses() } ?: 1

    companion object {
        private const val AUTHORIZATION = "Authorization"
        private const val BEARER = "Bearer"
        private const val NO_AUTHENTICATION = "No-Authentication"
    }
}
