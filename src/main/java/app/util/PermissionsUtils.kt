package app.util

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

/**
 * Runtime permission requests.
 */
class PermissionsUtils {

    /**
     * Launches the request for a permission that is not granted yet. Returns false, with nothing
     * launched, when it is granted or the system has no such runtime permission (notifications
     * before Android 13); the caller then goes on by itself.
     */
    fun requestPermission(
        permission: Permission,
        activity: Activity,
        launcher: ActivityResultLauncher<String>
    ): Boolean {
        if (permission == Permission.POST_NOTIFICATIONS && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false
        if (ContextCompat.checkSelfPermission(activity, permission.permission) == PackageManager.PERMISSION_GRANTED) return false
        launcher.launch(permission.permission)
        return true
    }
}
