package com.selvario.pushsdk.datasource.network.entity

/** A text modifier of a personalisation variable, e.g. type "uppercase". */
data class Modifiers(val type: String?)
