/*
 * Creates SponsorConsentsViewModelFactory from five use cases for getting, accepting and sending
 * sponsor consents and legal conditions. The parameters are passed on unchanged and in the same
 * order as the factory's constructor expects them.
 */
package app.sponsor.consents

import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.sponsor.GetFreshNotAcceptedSponsorDspConsentsUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.sponsor.SendSponsorDspConsentsStatusesUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.fantasy.GetSponsorFantasyConsentsUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.fantasy.SendFantasyConsentsStatusesUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor.AcceptSponsorBradeVikUseCase

class SponsorConsentsModule {

    /**
     * Each call returns a new factory; the use cases must be listed in this order, because the
     * constructor takes them by position and not by name.
     */
    fun createViewModelFactory(
        getFreshNotAcceptedSponsorDspConsentsUseCase: GetFreshNotAcceptedSponsorDspConsentsUseCase,
        getSponsorFantasyConsentsUseCase: GetSponsorFantasyConsentsUseCase,
        acceptSponsorBradeVikUseCase: AcceptSponsorBradeVikUseCase,
        sendSponsorDspConsentsStatusesUseCase: SendSponsorDspConsentsStatusesUseCase,
        sendFantasyConsentsStatusesUseCase: SendFantasyConsentsStatusesUseCase
    ) = SponsorConsentsViewModelFactory(
        getFreshNotAcceptedSponsorDspConsentsUseCase,
        getSponsorFantasyConsentsUseCase,
        acceptSponsorBradeVikUseCase,
        sendSponsorDspConsentsStatusesUseCase,
        sendFantasyConsentsStatusesUseCase
    )
}
