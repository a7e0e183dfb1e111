package com.zenvivex.laligafantasy.app.main.activity

import app.dialogs.WeekLabels
import ixdevik.IxdeVikFragment
import com.zenvivex.laligafantasy.app.main.my_team.my_team_score.ObleZoViewModel
import oblezo.ObleZoViewModelFactory

/**
 * Fixture selector bound to ObleZoViewModel, with the same week filter as the Fantastic
 * previous-weeks fragment.
 */
class TeamScoreFixturesFragmentForObleZoSelector :
    IxdeVikFragment<ObleZoViewModel, ObleZoViewModelFactory>(
        ObleZoViewModel::class.java,
        WeekLabels.FixtureFilter.UNTIL_CURRENT_LIVE_FIXTURE_OR_END_OF_SEASON
    )
