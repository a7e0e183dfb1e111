package permissions

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.zenvivex.laligafantasy.injection.FantasyApp

/**
 * The permissions the app cannot start without (network access). They are granted at install, so
 * the request only checks them; a denied one is reported as true.
 */
object PermissionRequester {

    private val REQUIRED = listOf(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)

    fun request(onResult: (hasDeniedInput: Boolean) -> Unit) {
        onResult(REQUIRED.any {
            ContextCompat.checkSelfPermission(FantasyApp.appContext, it) != PackageManager.PERMISSION_GRANTED
        })
    }
}
