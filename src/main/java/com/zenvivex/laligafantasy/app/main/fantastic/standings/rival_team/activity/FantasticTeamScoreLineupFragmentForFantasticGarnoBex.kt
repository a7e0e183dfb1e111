/*
 * Lineup page for this flow: the generic LineupFragment typed with FantasticViewModel and its
 * factory, passing the view model class.
 */
package com.zenvivex.laligafantasy.app.main.fantastic.standings.rival_team.activity

import lineup2.LineupFragment
import app.fantastic.garnobex.FantasticViewModel
import app.fantastic.garnobex.FantasticViewModelFactory

class FantasticTeamScoreLineupFragmentForFantasticGarnoBex :
        LineupFragment<FantasticViewModel, FantasticViewModelFactory>(FantasticViewModel::class.java)
