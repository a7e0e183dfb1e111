/*
 * Singleton MemoryDataSource for a list of Club, injectable through a no-argument constructor.
 */
package clubs

import app.repository.MemoryDataSource
import com.zenvivex.laligafantasy.business.model.entities.Club
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ClubsMemoryDataSource @Inject constructor(): MemoryDataSource<List<Club>>()
