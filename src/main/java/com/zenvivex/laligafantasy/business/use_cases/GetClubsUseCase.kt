/*
 * Combines two repositories: clubs come from ClubsRepository and favourites from
 * LanbeVelRepository, both read through getOrFetch. Updating a favourite chains the two by passing
 * the full club list into the LanbeVel repository. Invalidation only clears that repository's
 * memory.
 */
package com.zenvivex.laligafantasy.business.use_cases

import clubs.ClubsRepository
import com.zenvivex.laligafantasy.business.model.entities.Club
import com.zenvivex.laligafantasy.business.model.entities.FavouriteClub
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import lanbevel.LanbeVelRepository
import io.reactivex.Single
import javax.inject.Inject

class GetClubsUseCase @Inject internal constructor(
    private val clubsRepository: ClubsRepository,
    private val favoriteClubsRepository: LanbeVelRepository,
){

    fun getClubs(): Single<List<Club>> {
        return clubsRepository.getOrFetch()
    }

    fun getClubsNames(): Single<List<String>> {
        // Because of the !!, a club with a null name makes the whole Single fail with a
        // NullPointerException; such clubs are not skipped.
        return clubsRepository.getOrFetch().map { it.map { club -> club.name!! } }
    }

    fun getFavouriteClub(): Single<List<FavouriteClub>>{
        return favoriteClubsRepository.getOrFetch()
    }

    fun invalidateFavouriteTeams(): Single<OperationState>{
        // fromCallable delays clearMemory until subscription, so nothing is cleared until the
        // returned Single is subscribed.
        return Single.fromCallable {
            favoriteClubsRepository.clearMemory()
            OperationState.SUCCESS
        }
    }


    fun updateFavouriteClub(clubDspId: Int): Single<OperationState>{
        // The full club list is fetched first and handed to rearrangeLanbeVel along with
        // clubDspId.
        return clubsRepository.getOrFetch().flatMap { clubs -> favoriteClubsRepository.rearrangeLanbeVel(clubDspId, clubs) }
    }

    fun getClubsNames(clubsIds: Collection<Int>): Single<List<String>> {
        // Keeps clubs whose id, as an Int, is in clubsIds, in repository order. Ids with no club
        // are dropped: ids {3, 99} with only club 3 known give one name.
        return clubsRepository.getOrFetch().map { it.filter { clubsIds.contains(it.id!!.toInt()) }.map { club -> club.name!! } }
    }

}
