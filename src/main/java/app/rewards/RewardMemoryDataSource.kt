/*
 * Holds reward lists in memory, keyed by a team id string.
 */
package app.rewards

import com.zenvivex.laligafantasy.business.model.entities.Reward
import data.cache.MemoryDataSource
import javax.inject.Inject

class RewardMemoryDataSource @Inject constructor(): MemoryDataSource<String, List<Reward>>()
