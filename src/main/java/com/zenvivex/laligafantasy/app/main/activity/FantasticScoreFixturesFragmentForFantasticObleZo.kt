/*
 * Subclasses CalriNexFragment with FantasticViewModel, its factory and the filter
 * UNTIL_CURRENT_LIVE_FIXTURE_OR_END_OF_SEASON, and adds no members of its own.
 */
package com.zenvivex.laligafantasy.app.main.activity

import app.dialogs.WeekLabels
import app.fantastic.viewmodel.FantasticViewModel
import app.fantastic.viewmodel.FantasticViewModelFactory
import app.calrinex.CalriNexFragment

class FantasticScoreFixturesFragmentForFantasticObleZo :
    CalriNexFragment<FantasticViewModel, FantasticViewModelFactory>(
        FantasticViewModel::class.java,
        WeekLabels.FixtureFilter.UNTIL_CURRENT_LIVE_FIXTURE_OR_END_OF_SEASON
    )
