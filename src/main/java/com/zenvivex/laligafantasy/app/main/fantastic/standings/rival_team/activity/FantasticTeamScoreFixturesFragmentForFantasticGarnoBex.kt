/*
 * Fixtures page for this flow: CalriNexFragment bound to FantasticViewModel, using the
 * UNTIL_CURRENT_LIVE_FIXTURE_OR_END_OF_SEASON fixture filter.
 */
package com.zenvivex.laligafantasy.app.main.fantastic.standings.rival_team.activity

import app.dialogs.WeekLabels
import app.calrinex.CalriNexFragment
import app.fantastic.garnobex.FantasticViewModel
import app.fantastic.garnobex.FantasticViewModelFactory

class FantasticTeamScoreFixturesFragmentForFantasticGarnoBex :
    CalriNexFragment<FantasticViewModel, FantasticViewModelFactory>(
        FantasticViewModel::class.java,
        WeekLabels.FixtureFilter.UNTIL_CURRENT_LIVE_FIXTURE_OR_END_OF_SEASON
    )
