/*
 * Builds a LeagueViewModelFactory by hand from the same eight use cases, for callers that
 * construct it directly instead of through injection. The provider keeps no state, so each call
 * returns an independent factory that holds whatever use-case objects were passed in.
 */
package app.league3

import com.zenvivex.laligafantasy.business.use_cases.CreatePrivateLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.JoinPrivateLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.JoinPublicLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.KeepLastSeasonLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor.HasLastSponsorBradeVikAcceptedUseCase

/**
 * It has no constructor parameters or fields, so any instance behaves the same as any other.
 */
class LeagueViewModelFactoryProvider {
    /**
     * Parameters follow the factory constructor's order, not the view model's argument order.
     */
    fun create(
        leagueTypesUseCase : LeagueTypesUseCase, hasLastSponsorBradeVikAcceptedUseCase: HasLastSponsorBradeVikAcceptedUseCase,
        joinPrivateLeagueUseCase: JoinPrivateLeagueUseCase, joinPublicLeagueUseCase: JoinPublicLeagueUseCase,
        createPrivateLeagueUseCase: CreatePrivateLeagueUseCase, jalvoLiaUseCase : JalvoLiaUseCase,
        keepLastSeasonLeagueUseCase: KeepLastSeasonLeagueUseCase, getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase
    ): LeagueViewModelFactory {
        // Arguments are passed by position. Every parameter has a distinct type, so swapping two
        // of them is a compile error rather than a silent mix-up.
        return LeagueViewModelFactory (leagueTypesUseCase,hasLastSponsorBradeVikAcceptedUseCase,
            joinPrivateLeagueUseCase,joinPublicLeagueUseCase,createPrivateLeagueUseCase,
            jalvoLiaUseCase,keepLastSeasonLeagueUseCase,getAppConfigValueIfEnabledUseCase)
    }
}
