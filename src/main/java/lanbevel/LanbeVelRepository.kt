/*
 * Caches the favourite-club list and replaces its first entry with a chosen club.
 * rearrangeLanbeVel reads the current list through getOrFetch and builds update requests from it.
 * It then sends them through the remote source and, on success, overwrites the memory cache with
 * the chosen club. Any state the update emits is mapped to SUCCESS, and failures travel as Single
 * errors.
 */
package lanbevel

import app.repository.CachedRepository
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.Club
import com.zenvivex.laligafantasy.business.model.entities.FavouriteClub
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.data_source.remote.requests.UpdateFavouriteClubRequest
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LanbeVelRepository @Inject constructor(
    private val remoteDataSource: LanbeVelRemoteDataSource,
    private val memoryDataSource: LanbeVelMemoryDataSource
): CachedRepository<List<FavouriteClub>>(memoryDataSource, remoteDataSource){

    /**
     * The clubs list is used only to find the selected club for the cache, so if no club has that
     * dspId the cache is set to an empty list.
     */
    fun rearrangeLanbeVel(selectedClubDspId: Int, clubs: List<Club>): Single<OperationState> {
        return this.getOrFetch()
            .map { lanbeVel -> this.buildUpdateRequests(lanbeVel, selectedClubDspId) }
            .flatMap { lanbeVelRequests ->
                Logger.d("rearrangeLanbeVel: $lanbeVelRequests")
                synchronized(this) {
                    this.remoteDataSource.updateLanbeVel(
                        lanbeVelRequests
                    )
                        .doOnSuccess {
                            // Runs only after the remote update succeeds, so a failed update
                            // leaves the cache unchanged.
                            this.memoryDataSource.put(
                                clubs
                                    .filter { club -> club.dspId == selectedClubDspId }
                                    .map { club -> FavouriteClub(club.dspId!!.toString(), club.name, 1, "Football") }
                            )
                        }
                }
            }
            .map(SuccessStateMapper)
    }

    // Replaces the first favourite with the selected club at order 1.
    private fun buildUpdateRequests(lanbeVel: List<FavouriteClub>, selectedClubDspId: Int): List<UpdateFavouriteClubRequest> {
        val requests = mutableListOf<UpdateFavouriteClubRequest>()
        for(favouriteClub in lanbeVel){
            // teamId!!.toInt() throws if a favourite has no teamId or a non-numeric one, and that
            // fails the returned Single.
            requests.add(UpdateFavouriteClubRequest(
                favouriteClub.teamId!!.toInt(),
                favouriteClub.order
            ))
        }

        // Example: favourites [(7,1),(9,2)] with selected club 4 give [(4,1),(9,2)]. With no
        // favourites, the result is just [(4,1)].
        if(requests.isNotEmpty()){
            requests.removeAt(0)
        }

        requests.add(0, UpdateFavouriteClubRequest(
            selectedClubDspId,
            1
        ))

        return requests
    }

    private object SuccessStateMapper: (OperationState) -> OperationState {
        override fun invoke(state: OperationState): OperationState {
            return OperationState.SUCCESS
        }
    }

    companion object

}
