package com.selvario.pushsdk.common

/**
 * Provides locale information for the device.
 */
interface LocaleProvider {

    fun timezone(): String

    fun country(): String

    /**
     * The keyboard language can differ from deviceLanguage.
     */
    fun deviceLanguage(): String

    fun getKeyboardLanguage(): String
}
