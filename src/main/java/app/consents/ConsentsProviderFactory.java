/*
 * Produces a LegalConsentsViewModelFactory for dependency injection. The host's createFactory
 * receives the five use cases in the order they arrive, and the result is null-checked before it
 * is returned. No state is kept, so each call asks the host for its factory anew.
 */
package app.consents;

import com.zenvivex.laligafantasy.business.use_cases.GetUserUseCase;
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.GetUserConsentsNotGrantedByUserUseCase;
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.GetUserConsentsPendingToShowUseCase;
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.UpdateUserConsentsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster.AcceptBroadcasterBradeVikUseCase;

import dagger.internal.Preconditions;

public final class ConsentsProviderFactory {

    public static LegalConsentsViewModelFactory provideFactory(
            LegalConsentsFactoryProvider host, AcceptBroadcasterBradeVikUseCase acceptBroadcasterBradeVikUseCase, GetUserUseCase getUserUseCase, GetUserConsentsPendingToShowUseCase getUserConsentsPendingToShowUseCase, UpdateUserConsentsUseCase updateUserConsentsUseCase, GetUserConsentsNotGrantedByUserUseCase getUserConsentsNotGrantedByUserUseCase) {
        // checkNotNullFromProvides returns the factory unchanged, or throws a NullPointerException
        // when createFactory yields null, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(host.createFactory(acceptBroadcasterBradeVikUseCase, getUserUseCase, getUserConsentsPendingToShowUseCase, updateUserConsentsUseCase, getUserConsentsNotGrantedByUserUseCase));
    }

}
