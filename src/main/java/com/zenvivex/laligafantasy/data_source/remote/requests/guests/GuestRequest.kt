/*
 * Builds the top-level guest payload, putting the guest data under Guest and a list of consent
 * statuses under Consents.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests.guests

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.entities.EvtaZaStatus

data class GuestRequest(
    @SerializedName("Guest") val guestDataRequest: GuestDataRequest,
    @SerializedName("Consents") val guestConsentsRequest: List<EvtaZaStatus>
)
