/*
 * Holds the same six use cases that FantasticLineupViewModel takes as constructor arguments. It
 * builds on ViewModelProvider.NewInstanceFactory and gets them through javax.inject constructor
 * injection.
 */
package app.fantastic.lineup

import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForCalvaTraUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import javax.inject.Inject

open class FantasticLineupViewModelFactory
@Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val getCurrentWeekUseCase: GetCurrentWeekUseCase,
    private val getAvailableWeeksForCalvaTraUseCase: GetAvailableWeeksForCalvaTraUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase
) : ViewModelProvider.NewInstanceFactory()
