/*
 * Wraps the API's reward calls as Rx Singles, passing each response through
 * FantasyResponseMapper.mapBody to get its body.
 */
package app.rewards

import app.api.FantasyApi
import api.model.FantasyResponseMapper
import com.zenvivex.laligafantasy.business.model.entities.CollectedReward
import com.zenvivex.laligafantasy.business.model.entities.Reward
import io.reactivex.Single
import javax.inject.Inject

class RewardRemoteDataSource @Inject constructor(
        private val api: FantasyApi
) {
    /**
     * Sends a collect request for one reward type of a team and yields the resulting
     * CollectedReward.
     */
    fun collectReward(teamId: String, rewardType: String): Single<CollectedReward> =
            api.collectRewards(teamId, rewardType).flatMap(FantasyResponseMapper::mapBody)
    
    fun fetchRewards(teamId: String): Single<List<Reward>> =
            api.getTeamRewards(teamId).flatMap(FantasyResponseMapper::mapBody)
}
