/*
 * Stops OkHttp calls before they reach the network when the device has no usable connection.
 * intercept reads the context through a weak reference and checks connectivity with the API
 * available on the running Android version. If the check fails, it throws NoNetworkException
 * instead of proceeding.
 */
package app.auth

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.zenvivex.laligafantasy.business.model.errors.NoNetworkException
import com.zenvivex.laligafantasy.business.model.errors.NotAvailableContextException
import app.util.AppStoreNavigator
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.lang.ref.WeakReference
import javax.inject.Inject

class NetworkConnectivityInterceptor @Inject constructor(context: Context) : Interceptor {

    /**
     * A weak reference lets the injected context be collected, and once it has been, intercept
     * throws NotAvailableContextException.
     */
    private val contextRef = WeakReference(context)

    private fun isAllowedVpnTransport(networkCapabilities: NetworkCapabilities): Boolean {
        // VPN counts only when isProRelease reports DEV or PRE, so otherwise a VPN-only connection
        // is treated as no network.
        return (AppStoreNavigator.isProRelease(AppStoreNavigator.BuildType.DEV) ||
                AppStoreNavigator.isProRelease(AppStoreNavigator.BuildType.PRE)) &&
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager == null) {
                return false
            }
            val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                            ?: return false
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    isAllowedVpnTransport(networkCapabilities)
        } else {
            if (connectivityManager == null) {
                return false
            }
            val networkInfo =
                    connectivityManager.activeNetworkInfo ?: return false
            // On older versions only Wi-Fi and mobile types count, so ethernet and VPN do not.
            networkInfo.type == ConnectivityManager.TYPE_WIFI || networkInfo.type == ConnectivityManager.TYPE_MOBILE
        }
    }

    @Throws(NotAvailableContextException::class, NoNetworkException::class, IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val context = contextRef.get()
        if (context != null) {
            if (isNetworkAvailable(context)) {
                return chain.proceed(chain.request())
            } else throw NoNetworkException()
        } else throw NotAvailableContextException()
    }
}
