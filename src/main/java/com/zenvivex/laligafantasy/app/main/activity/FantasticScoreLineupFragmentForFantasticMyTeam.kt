package com.zenvivex.laligafantasy.app.main.activity

import app.fantastic.viewmodel.FantasticViewModel
import app.fantastic.viewmodel.FantasticViewModelFactory
import lineup2.LineupFragment

/**
 * Uses lineup2.LineupFragment, unlike the lineup.LineupFragment used for ObleZo.
 */
class FantasticScoreLineupFragmentForFantasticMyTeam :
    LineupFragment<FantasticViewModel, FantasticViewModelFactory>(FantasticViewModel::class.java)
