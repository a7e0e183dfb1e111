/*
 * Reads the device advertising id from Google Play services, returning a fixed marker string
 * instead when the user has limited ad tracking.
 */
package advertising

import android.content.Context
import app.repository.RemoteDataSource
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Single
import javax.inject.Inject

class RemoteAdIdDataSource @Inject constructor(private val context: Context) : RemoteDataSource<String>() {

    private fun fetchAdvertisingId(): String {
        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        return if (adInfo.isLimitAdTrackingEnabled) AD_TRACKING_IS_LIMITED_VALUE
        else adInfo.id!!
    }

    /**
     * fromCallable defers the blocking lookup to subscription, so errors, including a null id
     * hitting !!, arrive as onError.
     */
    override fun fetch(): Single<String> = Single.fromCallable { fetchAdvertisingId() }

    companion object {
        private const val AD_TRACKING_IS_LIMITED_VALUE = "AD_TRACKING_IS_LIMITED_VALUE"
    }
}
