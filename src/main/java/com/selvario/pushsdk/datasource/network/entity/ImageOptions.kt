/*
 * Holds the required, non-null image alignment as an OPTIONS value.
 */
package com.selvario.pushsdk.datasource.network.entity

class ImageOptions(
    val alignment: OPTIONS,
) {
}
