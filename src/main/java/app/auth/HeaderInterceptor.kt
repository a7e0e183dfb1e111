package app.auth

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

/**
 * Adds the header every API call carries: the device's language, for the texts the server answers with.
 */
class HeaderInterceptor @Inject constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header(ACCEPT_LANGUAGE, Locale.getDefault().toLanguageTag())
            .build()
        return chain.proceed(request)
    }

    companion object {
        private const val ACCEPT_LANGUAGE = "Accept-Language"
    }
}
