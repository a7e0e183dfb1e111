/*
 * Adds a bearer Authorization header from AuthRepository's auth info to each outgoing request.
 * Requests carrying a No-Authentication header proceed unchanged.
 */
package app.auth

import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.logger.Logger
import app.loginpolicy.AuthRepository
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import javax.inject.Inject

class UserAuthInterceptor @Inject constructor(private val authInfoRepository: AuthRepository) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        if (originalRequest.header(NO_AUTHENTICATION) == null) {
            try {
                // Blocks the calling thread until getAuthInfo emits, so the token is in hand
                // before the request proceeds.
                val authInfo = authInfoRepository.getAuthInfo().subscribeOn(SchedulerProvider.scheduler()).blockingGet()
                requestBuilder.header(AUTHORIZATION, String.format("%s %s", BEARER, authInfo.accessToken))
            } catch (ex: InterruptedException) {
                Logger.e(ex)
                throw ex
            }
        }
        return chain.proceed(requestBuilder.build())
    }

    companion object {
        private const val AUTHORIZATION = "Authorization"
        private const val BEARER = "Bearer"
        private const val NO_AUTHENTICATION = "No-Authentication"
    }
}
