package com.selvario.pushsdk.common

import android.view.inputmethod.InputMethodManager
import java.util.Locale
import java.util.TimeZone

/** Locale of the device; the keyboard language is the current input method's, if any. */
class LocaleProviderImpl(private val inputMethodManager: InputMethodManager) : LocaleProvider {

    override fun timezone(): String = TimeZone.getDefault().id

    override fun country(): String = Locale.getDefault().country

    override fun deviceLanguage(): String = Locale.getDefault().language

    override fun getKeyboardLanguage(): String =
        inputMethodManager.currentInputMethodSubtype?.languageTag?.takeIf { it.isNotEmpty() } ?: deviceLanguage()
}
