/*
 * Does the same job as the ideal-lineup fragment for the profitable variant. It binds
 * LineupFragmentBase to BestWeekProfitableItem and BestWeekProfitableLineup and passes only the
 * item class to the base constructor.
 */
package com.zenvivex.laligafantasy.app.best_week_lineup.activity;

import com.zenvivex.laligafantasy.app.common.fragments.team.score.lineup.LineupFragmentBase;
import fantasy.core.app.features.bestweek.profitable.BestWeekProfitableItem;
import fantasy.core.app.features.bestweek.profitable.BestWeekProfitableLineup;

public final class TeamScoreLineupFragmentForTallaLiaProfitable
		extends LineupFragmentBase<BestWeekProfitableItem, BestWeekProfitableLineup>
{

	public TeamScoreLineupFragmentForTallaLiaProfitable()
	{
		super(BestWeekProfitableItem.class);
	}
}
