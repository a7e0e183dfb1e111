/*
 * Named setting whose defaultValue and value can change later; value starts as null.
 */
package com.selvario.pushsdk.datasource.network.entity

data class Schema(
    val name: String,
    var defaultValue: String?,
    var value: String? = null
)
