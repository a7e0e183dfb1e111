package com.zenvivex.laligafantasy.business.navigation.dialog

import android.content.Intent

/**
 * What a dialog screen is opened with: its input (usually an Intent of extras) and the callback
 * that receives its result.
 */
data class DialogNavigationData<T>(val input: T, val resultCallback: DialogResultCallback)

/**
 * A dialog's outcome: an Activity result code and, optionally, an Intent of extras.
 */
data class DialogResult(val resultCode: Int, val data: Intent? = null)

fun interface DialogResultCallback {
    fun onDialogResult(result: DialogResult)
}
