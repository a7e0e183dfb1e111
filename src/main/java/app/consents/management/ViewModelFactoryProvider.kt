/*
 * Builds a ConsentsViewModelFactory from the use case that gets consents already shown to the user
 * and the use case that updates them, passing both straight to its constructor.
 */
package app.consents.management

import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.GetUserConsentsAlreadyShownToUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.UpdateUserConsentsUseCase

class ViewModelFactoryProvider {

    fun createViewModelFactory(getUserConsentsAlreadyShownToUserUseCase: GetUserConsentsAlreadyShownToUserUseCase,
                               updateUserConsentsUseCase: UpdateUserConsentsUseCase): ConsentsViewModelFactory {
        return ConsentsViewModelFactory(getUserConsentsAlreadyShownToUserUseCase, updateUserConsentsUseCase)
    }
}
