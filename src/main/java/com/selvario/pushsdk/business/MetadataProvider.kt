/*
 * Contract for assembling a complete Metadata snapshot on demand.
 */
package com.selvario.pushsdk.business

import com.selvario.pushsdk.datasource.network.entity.Metadata

interface MetadataProvider {

    suspend fun get(): Metadata
}
