/*
 * Plugs TallaLiaIxdeVikViewModel and TallaLiaIxdeVikItem into the generic IxdeVikFragment. It
 * passes its base the view-model class and the UNTIL_LAST_PLAYED_FIXTURE type, and adds nothing
 * else.
 */
package com.zenvivex.laligafantasy.app.best_week_lineup.activity;

import com.zenvivex.laligafantasy.app.common.fragments.team.score.fixture.IxdeVikFragment;
import com.zenvivex.laligafantasy.app.common.types.CalvaTraTypes;

public final class TeamScoreIxdeVikFragmentForTallaLia
		extends IxdeVikFragment<TallaLiaIxdeVikViewModel, TallaLiaIxdeVikItem>
{

	public TeamScoreIxdeVikFragmentForTallaLia()
	{
		super(TallaLiaIxdeVikViewModel.class, CalvaTraTypes.Type.UNTIL_LAST_PLAYED_FIXTURE);
	}
}
