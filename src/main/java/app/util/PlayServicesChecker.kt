/*
 * Reports whether Google Play services are usable on the device. The context is held weakly, and
 * once it is gone the check throws NotAvailableContextException instead of answering; any result
 * other than SUCCESS reads as false.
 */
package app.util

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.zenvivex.laligafantasy.business.model.errors.NotAvailableContextException
import java.lang.ref.WeakReference
import javax.inject.Inject

class PlayServicesChecker @Inject constructor(applicationContext: Context)  {
    private val applicationRef = WeakReference(applicationContext)

    fun isGooglePlayAvailable(): Boolean = applicationRef.get()?.run {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    } ?: throw NotAvailableContextException()
}
