/*
 * Wraps the DSP guest and fan APIs as Rx Singles for registering, updating, linking and converting
 * guests, and for checking conversion status. Each method builds any request body, makes exactly
 * one API call, and flatMaps the reply through a ResponseMapper function picked by the expected
 * result: a status response, an OperationState, or a String. The class keeps no state beyond the
 * two injected APIs.
 */
package app.guest

import app.network.ResponseMapper
import com.zenvivex.laligafantasy.business.model.entities.EvtaZaStatus
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.requests.FantasyAndroidLinkGuestToAppRequest
import com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies.CheckIfGuestIsAlreadyConvertedToFanResponse
import com.zenvivex.laligafantasy.data_source.remote.requests.guests.DeviceIdRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.guests.GuestDataRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.guests.GuestRequest
import dsp.api.DspFanApi
import dsp.api.DspGuestApi
import io.reactivex.Single
import javax.inject.Inject

/**
 * Every DSP call here sends the same app id string and unwraps the raw response through
 * ResponseMapper.
 */
class GuestRepository @Inject constructor(private val dspGuestsApi: DspGuestApi, private val dspFanApi: DspFanApi) {

    /**
     * The status request sends only the guest id.
     */
    fun isGuestConvertedToFan(guestId: String): Single<CheckIfGuestIsAlreadyConvertedToFanResponse> =
            dspGuestsApi.getGuestStatus(guestId).flatMap(ResponseMapper::mapGuestConversionResponse)

    /**
     * Conversion uses the fan API, not the guest API, and the void-response mapper reduces the
     * reply to an OperationState.
     */
    fun convertGuestToFan(guestId: String): Single<OperationState> =
            dspFanApi
                    .convertGuest("DSP_APP_ID_PLACEHOLDER", guestId)
                    .flatMap(ResponseMapper::mapVoidResponse)

    fun registerGuest(deviceIdRequests: List<DeviceIdRequest>, consentsRequests: List<EvtaZaStatus>): Single<String> {
        // Device ids are nested inside GuestDataRequest, while the consents sit beside it at the
        // top level of GuestRequest.
        val guestRequest = GuestRequest(
                guestDataRequest = GuestDataRequest(guestDeviceIds = deviceIdRequests),
                guestConsentsRequest = consentsRequests,
        )
        // No guest id yet: a new guest is created
        return dspGuestsApi
                .createGuest(null, "DSP_APP_ID_PLACEHOLDER", false, guestRequest)
                .flatMap(ResponseMapper::mapStringResponse)
    }

    fun linkGuestToApp(guestId: String): Single<OperationState> {
        // guestId fills two separate arguments, followed by a fixed request object.
        val operationState = dspGuestsApi.linkGuestToApp(
                guestId,
                "DSP_APP_ID_PLACEHOLDER",
                guestId,
                FantasyAndroidLinkGuestToAppRequest)

        return operationState.flatMap(ResponseMapper::mapVoidResponse)
    }

    fun updateGuest(guestId: String, deviceIdRequests: List<DeviceIdRequest>, consentsRequests: List<EvtaZaStatus>): Single<String> {
        val guestRequest = GuestRequest(
                guestDataRequest = GuestDataRequest(guestDeviceIds = deviceIdRequests),
                guestConsentsRequest = consentsRequests)
        // This is the same createGuest call as registerGuest, but it passes the existing guestId
        // instead of null.
        return dspGuestsApi
                .createGuest(guestId, "DSP_APP_ID_PLACEHOLDER", false, guestRequest)
                .flatMap(ResponseMapper::mapStringResponse)
    }
}
