/*
 * Holds one mutable webpage modal entry; only fullScreen has a default, which is false.
 */
package com.selvario.pushsdk.datasource.network.entity

data class NotificationWebpageModal(
    var url: String?,
    var modalAppear: Int?,
    var modalDisappear: Int?,
    var fullScreen: Boolean = false
)
