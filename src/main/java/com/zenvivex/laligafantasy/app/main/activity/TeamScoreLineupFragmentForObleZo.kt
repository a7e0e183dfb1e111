package com.zenvivex.laligafantasy.app.main.activity

import app.common.di.LineupFragment
import com.zenvivex.laligafantasy.app.main.my_team.my_team_score.ObleZoViewModel
import oblezo.ObleZoViewModelFactory

/**
 * Uses app.common.di.LineupFragment, unlike the lineup2 one used for Fantastic.
 */
class TeamScoreLineupFragmentForObleZo :
    LineupFragment<ObleZoViewModel, ObleZoViewModelFactory>(ObleZoViewModel::class.java)
