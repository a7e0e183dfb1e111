/*
 * Describes how to start an activity, either through an Intent, request code and bundle or through
 * an ActivityResultLauncher with its input and options.
 */
package com.zenvivex.laligafantasy.business.model.entities

import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import androidx.activity.result.ActivityResultLauncher

data class ActivityNavigationData<T>(val intent: Intent?, val requestCode: Int, val bundle: Bundle?) {
    /**
     * Keeps the intent only when the input is itself an Intent, sets requestCode to -1 and
     * converts the options to a bundle.
     */
    constructor(activityResultLauncher: ActivityResultLauncher<T>,
                input: T,
                optionsCompat: ActivityOptionsCompat? = null)
            : this(
        if (input is Intent) input else null,
        DEPRECATED_REQUEST_CODE,
        optionsCompat?.toBundle()) {
        this.activityResultLauncher = activityResultLauncher
        this.input = input
        this.optionsCompat = optionsCompat
    }

    /**
     * These stay null after the primary constructor and are left out of equals and hashCode.
     */
    var activityResultLauncher: ActivityResultLauncher<T>? = null
    var input: T? = null
    var optionsCompat: ActivityOptionsCompat? = null

    companion object {
        const val DEPRECATED_REQUEST_CODE = -1
    }
}
