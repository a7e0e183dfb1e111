/*
 * Describes a request body that Gson serializes with capitalized JSON keys.
 */
package com.zenvivex.laligafantasy.business.model.requests

import com.google.gson.annotations.SerializedName

/**
 * The three lists are required but may be empty. Only anonymizeComments may be null.
 */
data class DeleteDspUserRequest(
    @SerializedName("AnonymizeAttributes") val anonymizeAttributes: List<String>,
    @SerializedName("ExtendedProperties") val extendedProperties: List<String>,
    @SerializedName("ExternalIdentities") val externalIdentities: List<String>,
    @SerializedName("AnonymizeComments") val anonymizeComments: String?
)
