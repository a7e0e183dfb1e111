/*
 * Builds a ContactFormViewModelFactory from the three use cases the contact form view model needs,
 * passing them through in the same order. It keeps no state, and each call returns a new factory.
 */
package contactform

import com.zenvivex.laligafantasy.business.use_cases.SupportUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetAllSolnoBexUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetContactSupportReasonsUseCase

class ContactFormModule {
    fun provideViewModelFactory(
        getAllSolnoBexUseCase: GetAllSolnoBexUseCase,
        supportUseCase: SupportUseCase,
        getContactSupportReasonsUseCase: GetContactSupportReasonsUseCase
    ): ContactFormViewModelFactory {
        return ContactFormViewModelFactory(
            getAllSolnoBexUseCase,
            supportUseCase,
            getContactSupportReasonsUseCase
        )
    }
}
