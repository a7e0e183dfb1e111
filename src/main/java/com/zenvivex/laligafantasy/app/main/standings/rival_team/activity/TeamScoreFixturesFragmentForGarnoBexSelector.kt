/*
 * Declares a fixture selector fragment backed by LineupViewModel and its factory, with weeks
 * filtered up to the current live fixture or the end of the season.
 */
package com.zenvivex.laligafantasy.app.main.standings.rival_team.activity

import app.dialogs.WeekLabels
import ixdevik.IxdeVikFragment as FixtureSelectorFragment
import app.lineup3.LineupViewModel
import app.lineup3.LineupViewModelFactory

class TeamScoreFixturesFragmentForGarnoBexSelector : FixtureSelectorFragment<LineupViewModel, LineupViewModelFactory>(
    LineupViewModel::class.java,
    WeekLabels.FixtureFilter.UNTIL_CURRENT_LIVE_FIXTURE_OR_END_OF_SEASON
)
