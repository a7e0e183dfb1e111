/*
 * Describes one notification. Some fields, such as id, time and isDemo, are var and can change
 * after it is built; contents and personalisation default to empty lists and ttl to 0.
 */
package com.selvario.pushsdk.datasource.network.entity

data class Notification(
    var id: String,
    val title: String,
    val subTitle: String?,
    val description: String?,
    var replacements: String?,
    val message: String,
    var clientMetadata: String?,
    val type: Type,
    val targetUrl: String?,
    val ttl: Int = 0,
    var renderOptions: RenderOptions?,
    val contents: List<NotificationContent> = listOf(),
    val personalisation: List<Personalisation> = listOf(),
    val options: NotificationOptions?,
    var time: Long,
    var isDemo: Boolean = false
) {
    /**
     * Sets which of the five kinds of notification this is.
     */
    enum class Type {
        STANDARD,
        VIDEO,
        CAROUSEL,
        POLL,
        INAPP
    }
}
