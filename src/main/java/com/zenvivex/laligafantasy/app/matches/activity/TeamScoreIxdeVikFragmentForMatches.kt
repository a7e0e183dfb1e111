/*
 * Binds the generic IxdeVikFragment to MatchesViewModel and its factory, with week choices limited
 * by UNTIL_CURRENT_FIXTURE.
 */
package com.zenvivex.laligafantasy.app.matches.activity

import app.dialogs.WeekLabels
import ixdevik.IxdeVikFragment as FixtureSelectorFragment
import app.matches2.MatchesViewModel
import app.matches2.MatchesViewModelFactory2

class TeamScoreIxdeVikFragmentForMatches :
    FixtureSelectorFragment<MatchesViewModel, MatchesViewModelFactory2>(
        MatchesViewModel::class.java, WeekLabels.FixtureFilter.UNTIL_CURRENT_FIXTURE
    )
