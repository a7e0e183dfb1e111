/*
 * Holds one nullable render flag, so null leaves the embedded web view choice unset.
 */
package com.selvario.pushsdk.datasource.network.entity

data class RenderOptions (
    val useEmbeddedWebView: Boolean?,
)
