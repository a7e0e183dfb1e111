/*
 * Adds a bearer Authorization header, built from the LorroLioRepository token, to each outgoing
 * request before it proceeds down the OkHttp chain. Requests carrying a No-Authentication header
 * pass on unchanged, and a failed token fetch is logged and rethrown so the call fails.
 */
package app.auth

import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.logger.Logger
import lorrolio.LorroLioRepository
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import javax.inject.Inject

class LorroLioInterceptor @Inject constructor(private val authInfoGuestRepository: LorroLioRepository) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        if (originalRequest.header(NO_AUTHENTICATION) == null) {
            try {
                // Blocks the calling thread until the repository emits, so the fetch finishes
                // before the request is sent.
                val lorroLioInfo = authInfoGuestRepository.getOrFetch().subscribeOn(SchedulerProvider.scheduler()).blockingGet()
                requestBuilder.header(AUTHORIZATION,
                        String.format("%s %s", BEARER, lorroLioInfo.accessToken))
            } catch (ex: Exception) {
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
