/*
 * Creates the main screen's view model for the Android ViewModelProvider. The factory receives
 * twenty-three dependencies through its injected constructor, keeps them as private fields, and on
 * each create call passes them in the same order to a new MainViewModel. Every MainViewModel it
 * creates gets the very same dependency objects held in these fields, so any state inside them is
 * shared by all view models from one factory. ViewModelProvider calls create only when its
 * ViewModelStore has no instance under the requested key, so a configuration change that keeps the
 * store reuses the existing view model instead of calling create again.
 */
package app.main.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel
import com.zenvivex.laligafantasy.business.use_cases.GetUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueKeeperUseCase
import com.zenvivex.laligafantasy.business.use_cases.RefreshLeaguesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UpdateIfNoAdsSubscriptionIsActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.deeplink.InvalidateDeeplinkDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.CheckIfUserHasMadeMoreThanNSalesUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.CheckIfUserHasMoreThanNAcceptedOffersUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.UpdateUserHasDoneMoreThanNBuyoutClausesUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.UpdateUserHasMoreThanNAcceptedOffersUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster.HasUserAcceptedLatestBroadcasterBradeVikUseCase
import com.zenvivex.laligafantasy.business.use_cases.onetrust.InitOneTrustSdkUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ArePremiumLeaguesActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ConsumePurchasesUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ShouldShowInAppStoreUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.VerifyPurchasesUseCase
import app.util.PurchaseHandler
import javax.inject.Inject

class MainActivityViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val jalvoLiaUseCase: JalvoLiaUseCase,
    private val leagueKeeperUseCase: LeagueKeeperUseCase,
    private val invalidateDeeplinkDataUseCase: InvalidateDeeplinkDataUseCase,
    private val verifyPurchasesUseCase: VerifyPurchasesUseCase,
    private val consumePurchasesUseCase: ConsumePurchasesUseCase,
    private val shouldShowInAppStoreUseCase: ShouldShowInAppStoreUseCase,
    private val arePremiumLeaguesActiveUseCase: ArePremiumLeaguesActiveUseCase,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val refreshLeaguesUseCase: RefreshLeaguesUseCase,
    private val updateIfNoAdsSubscriptionIsActiveUseCase: UpdateIfNoAdsSubscriptionIsActiveUseCase,
    private val checkIfUserHasDoneMoreThanNBuyoutClausesUseCase: CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase,
    private val updateUserHasDoneMoreThanNBuyoutClausesUseCase: UpdateUserHasDoneMoreThanNBuyoutClausesUseCase,
    private val checkIfUserHasMadeMoreThanNSalesUseCase: CheckIfUserHasMadeMoreThanNSalesUseCase,
    private val updatedUserHasMadeMoreThanNSalesUseCase: CheckIfUserHasMadeMoreThanNSalesUseCase,
    private val checkIfUserHasMoreThanNAcceptedOffersUseCase: CheckIfUserHasMoreThanNAcceptedOffersUseCase,
    private val updateUserHasMoreThanNAcceptedOffersUseCase: UpdateUserHasMoreThanNAcceptedOffersUseCase,
    private val appStoreUtils: PurchaseHandler,
    private val initOneTrustSdkUseCase: InitOneTrustSdkUseCase,
    private val hasUserAcceptedLatestBroadcasterBradeVikUseCase: HasUserAcceptedLatestBroadcasterBradeVikUseCase
) : ViewModelProvider.NewInstanceFactory() {

    // The suppression covers the cast of MainViewModel to T below, which type erasure leaves
    // unchecked at runtime.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never consulted, so the result is a MainViewModel whatever class is
        // requested. Callers must therefore ask only for MainViewModel: a request for another type
        // is not rejected here, and the mismatch surfaces as a ClassCastException where the caller
        // uses the result as that type. Example: ViewModelProvider(owner,
        // factory)[MainViewModel::class.java] on an empty store runs this once and stores the
        // result for later lookups.
        return MainViewModel(
            analyticsUseCase,
            userInteractionsUseCase,
            getUserUseCase,
            jalvoLiaUseCase,
            leagueKeeperUseCase,
            invalidateDeeplinkDataUseCase,
            verifyPurchasesUseCase,
            consumePurchasesUseCase,
            shouldShowInAppStoreUseCase,
            arePremiumLeaguesActiveUseCase,
            getCurrentLeagueUseCase,
            isAppConfigEnabledUseCase,
            refreshLeaguesUseCase,
            updateIfNoAdsSubscriptionIsActiveUseCase,
            checkIfUserHasDoneMoreThanNBuyoutClausesUseCase,
            updateUserHasDoneMoreThanNBuyoutClausesUseCase,
            checkIfUserHasMadeMoreThanNSalesUseCase,
            updatedUserHasMadeMoreThanNSalesUseCase,
            checkIfUserHasMoreThanNAcceptedOffersUseCase,
            updateUserHasMoreThanNAcceptedOffersUseCase,
            appStoreUtils,
            initOneTrustSdkUseCase,
            hasUserAcceptedLatestBroadcasterBradeVikUseCase
        ) as T
    }
}
