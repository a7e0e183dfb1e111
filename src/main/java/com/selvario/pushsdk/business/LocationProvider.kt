/*
 * Contract for fetching the device location for metadata; may return null.
 */
package com.selvario.pushsdk.business

import com.selvario.pushsdk.datasource.network.entity.Metadata

interface LocationProvider {
    suspend fun get(): Metadata.Location?
}
