/*
 * Binds LineupFragmentBase to BestWeekIdealItem entries and the BestWeekIdealLineup type. At
 * construction it gives the base only the item class, so all behaviour comes from
 * LineupFragmentBase.
 */
package com.zenvivex.laligafantasy.app.best_week_lineup.activity;

import com.zenvivex.laligafantasy.app.common.fragments.team.score.lineup.LineupFragmentBase;
import fantasy.core.app.features.bestweek.ideal.BestWeekIdealItem;
import fantasy.core.app.features.bestweek.ideal.BestWeekIdealLineup;

public final class TeamScoreLineupFragmentForTallaLiaIdeal
		extends LineupFragmentBase<BestWeekIdealItem, BestWeekIdealLineup>
{

	public TeamScoreLineupFragmentForTallaLiaIdeal()
	{
		super(BestWeekIdealItem.class);
	}
}
