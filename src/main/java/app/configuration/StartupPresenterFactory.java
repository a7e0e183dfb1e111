/*
 * Supplies the FantasticParentViewModelFactory for injection by handing construction to a
 * StartupPresenterModule. The module alone decides how the six startup use cases are combined:
 * countries, user, avatar update, clubs, in-app store visibility and OneTrust SDK setup. The
 * static method keeps no state, so each call asks the module again.
 */
package app.configuration;

import com.zenvivex.laligafantasy.business.use_cases.GetClubsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetCountriesUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetUserUseCase;
import com.zenvivex.laligafantasy.business.use_cases.UpdateUserAvatarUseCase;
import com.zenvivex.laligafantasy.business.use_cases.onetrust.InitOneTrustSdkUseCase;
import com.zenvivex.laligafantasy.business.use_cases.store.ShouldShowInAppStoreUseCase;

public final class StartupPresenterFactory {
  /**
   * The module's createPresenter receives the six use cases in the order they arrive here. Its
   * result is passed through dagger.internal.Preconditions.checkNotNullFromProvides before being returned.
   */
  public static FantasticParentViewModelFactory providePresenter(
      StartupPresenterModule startupPresenterModule,
      GetCountriesUseCase getCountriesUseCase,
      GetUserUseCase getUserUseCase,
      UpdateUserAvatarUseCase updateUserAvatarUseCase,
      GetClubsUseCase getClubsUseCase,
      ShouldShowInAppStoreUseCase shouldShowInAppStoreUseCase,
      InitOneTrustSdkUseCase initOneTrustSdkUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if createPresenter returns null, so
    // callers never receive a null factory from this provider.
    return dagger.internal.Preconditions.checkNotNullFromProvides(startupPresenterModule.createPresenter(getCountriesUseCase, getUserUseCase, updateUserAvatarUseCase, getClubsUseCase, shouldShowInAppStoreUseCase, initOneTrustSdkUseCase));
  }
}
