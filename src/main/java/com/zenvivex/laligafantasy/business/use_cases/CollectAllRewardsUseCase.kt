/*
 * Collects the reward of the given type for the user's team. It loads the team through
 * GetMyTeamUseCase, then passes the team id and the reward type's code to the reward repository
 * and emits the collected reward.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.CollectedReward
import com.zenvivex.laligafantasy.business.model.enums.RewardType
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import io.reactivex.Single
import javax.inject.Inject
import app.rewards.RewardRepository

class CollectAllRewardsUseCase @Inject constructor(
    private val getMyTeamUseCase: GetMyTeamUseCase,
    private val rewardRepository: RewardRepository
) {

    fun execute(rewardType: RewardType): Single<CollectedReward> {
        return getMyTeamUseCase.execute().flatMap { myTeam ->
            val myTeamId = myTeam.id
            // A team with no id fails the Single with FantasyElementNotFoundException instead of
            // calling the repository; the message carries this class's simple name.
            return@flatMap if (myTeamId == null)
                Single.error(
                    FantasyElementNotFoundException("${javaClass.simpleName} - execute() - teamId not found)")
                )
            else rewardRepository.collectReward(
                teamId = myTeamId,
                rewardType = rewardType.code
            )
        }
    }
}
