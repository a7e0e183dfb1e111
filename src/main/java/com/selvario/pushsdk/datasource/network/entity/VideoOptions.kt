/*
 * Carries one alignment value of type OPTIONS and has no behaviour.
 */
package com.selvario.pushsdk.datasource.network.entity

class VideoOptions(
    val alignment: OPTIONS
) {
}
