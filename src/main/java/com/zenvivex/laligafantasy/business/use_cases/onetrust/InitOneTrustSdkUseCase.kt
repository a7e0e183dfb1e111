/*
 * Starts consent loading by first fetching the guest id. It then asks the consent repository to
 * load consent for that id, in a language chosen from the device locale. The chain fails if either
 * step fails.
 */
package com.zenvivex.laligafantasy.business.use_cases.onetrust

import app.consent3.ConsentRepository
import app.util.LocaleUtils
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.GetGuestIdUseCase
import io.reactivex.Single
import javax.inject.Inject

class InitOneTrustSdkUseCase @Inject constructor(
    private val oneTrustRepository: ConsentRepository,
    private val getGuestIdUseCase: GetGuestIdUseCase
) {

    private fun getLanguageCode(): String {
        // Only an exact match on the Spanish-Spain code keeps Spanish.
        return if (LocaleUtils.getLanguage2() == LocaleUtils.Language.SPANISH_SPAIN.isoLanguage) {
            LocaleUtils.Language.SPANISH_SPAIN.isoLanguage
        } else {
            // Any language other than Spanish falls back to en-US
            LocaleUtils.Language.ENGLISH_US.isoLanguage
        }
    }

    fun execute(): Single<OperationState> {
        return getGuestIdUseCase.execute().flatMap { guestId ->
            oneTrustRepository.loadConsent(guestId, getLanguageCode())
        }
    }
}
