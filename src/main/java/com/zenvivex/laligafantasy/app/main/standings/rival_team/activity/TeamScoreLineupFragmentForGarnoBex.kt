/*
 * Declares a lineup fragment backed by LineupViewModel through LineupViewModelFactory, adding no
 * behaviour of its own.
 */
package com.zenvivex.laligafantasy.app.main.standings.rival_team.activity

import app.lineup3.LineupViewModel
import app.lineup3.LineupViewModelFactory
import app.common.di.LineupFragment

class TeamScoreLineupFragmentForGarnoBex : LineupFragment<LineupViewModel, LineupViewModelFactory>(
    LineupViewModel::class.java
)
