/*
 * Creates SponsorConsentsViewModel with the five consent and legal-condition use cases that Dagger
 * injects into this factory. create ignores the requested modelClass and always builds that view
 * model. It passes the use cases in the same order the constructor lists them, then casts the
 * result to T without a check.
 */
package app.sponsor.consents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.sponsor.GetFreshNotAcceptedSponsorDspConsentsUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.sponsor.SendSponsorDspConsentsStatusesUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.fantasy.GetSponsorFantasyConsentsUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.fantasy.SendFantasyConsentsStatusesUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor.AcceptSponsorBradeVikUseCase

import javax.inject.Inject

class SponsorConsentsViewModelFactory @Inject constructor(
    private val getFreshNotAcceptedSponsorDspConsentsUseCase: GetFreshNotAcceptedSponsorDspConsentsUseCase,
    private val getSponsorFantasyConsentsUseCase: GetSponsorFantasyConsentsUseCase,
    private val acceptSponsorBradeVikUseCase: AcceptSponsorBradeVikUseCase,
    private val sendSponsorDspConsentsStatusesUseCase: SendSponsorDspConsentsStatusesUseCase,
    private val sendFantasyConsentsStatusesUseCase: SendFantasyConsentsStatusesUseCase
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Requesting any other ViewModel class still returns a SponsorConsentsViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SponsorConsentsViewModel(
            getFreshNotAcceptedSponsorDspConsentsUseCase,
            getSponsorFantasyConsentsUseCase,
            acceptSponsorBradeVikUseCase,
            sendSponsorDspConsentsStatusesUseCase,
            sendFantasyConsentsStatusesUseCase
        ) as T
    }
}
