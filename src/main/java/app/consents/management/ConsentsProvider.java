/*
 * Builds the consents view-model factory by handing the two consent use cases to a
 * ViewModelFactoryProvider and rejecting a null result.
 */
package app.consents.management;

import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.GetUserConsentsAlreadyShownToUserUseCase;
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.UpdateUserConsentsUseCase;

import dagger.internal.Preconditions;

public final class ConsentsProvider {

    public static ConsentsViewModelFactory provideConsentsViewModel(ViewModelFactoryProvider factory, GetUserConsentsAlreadyShownToUserUseCase getUserConsentsUseCase, UpdateUserConsentsUseCase updateUserConsentsUseCase) {
        // checkNotNullFromProvides returns the factory unchanged, but throws NullPointerException
        // if createViewModelFactory returned null.
        return Preconditions.checkNotNullFromProvides(factory.createViewModelFactory(getUserConsentsUseCase, updateUserConsentsUseCase));
    }

}
