/*
 * Defines the tag prefix that both SDK debug trees put before each tag.
 */
package com.selvario.pushsdk.common

internal const val LOG_TAG_PREFIX = "PushSDK:"
