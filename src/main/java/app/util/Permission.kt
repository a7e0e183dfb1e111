/*
 * Wraps Android manifest permission strings in an enum, holding only notification posting.
 */
package app.util

import android.Manifest
import android.annotation.SuppressLint

enum class Permission(val permission: String) {
    @SuppressLint("InlinedApi")
    POST_NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS);
}
