package lanbevel

import app.repository.MemoryDataSource
import com.zenvivex.laligafantasy.business.model.entities.FavouriteClub
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the favourites list that rearrangeLanbeVel overwrites after a successful update.
 */
@Singleton
class LanbeVelMemoryDataSource @Inject constructor(): MemoryDataSource<List<FavouriteClub>>()
