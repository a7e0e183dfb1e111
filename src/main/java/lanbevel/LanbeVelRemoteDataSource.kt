/*
 * Talks to DspFanApi for the favourite-club list. fetch returns the list as the API gives it.
 * updateLanbeVel sends a list of update requests and reduces the response to an OperationState
 * through ResponseMapper.
 */
package lanbevel

import app.network.ResponseMapper
import app.repository.RemoteDataSource
import com.zenvivex.laligafantasy.business.model.entities.FavouriteClub
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.data_source.remote.requests.UpdateFavouriteClubRequest
import dsp.api.DspFanApi
import io.reactivex.Single
import javax.inject.Inject

class LanbeVelRemoteDataSource @Inject constructor(private val api: DspFanApi): RemoteDataSource<List<FavouriteClub>>(){

    override fun fetch(): Single<List<FavouriteClub>> {
        return this.api.getLanbeVel()
    }

    /**
     * Called by LanbeVelRepository.rearrangeLanbeVel with requests built from the cached list.
     */
    fun updateLanbeVel(requests: List<UpdateFavouriteClubRequest>): Single<OperationState> {
        return this.api.updateLanbeVel(requests)
            .flatMap(ResponseMapper::mapVoidResponse)
    }

}
