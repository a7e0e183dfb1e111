/*
 * Wires the dependencies of the main screen for Dagger: one provider gathers twenty-three use
 * cases and helpers from the graph and hands them, unchanged, to a new
 * MainActivityViewModelFactory. A second provider builds OneTrustViewsUtils with its no-argument
 * constructor. Neither provider has a scope annotation, so Dagger calls them again for each
 * injection request, and every consumer receives its own factory and its own utils object. The
 * module holds no state of its own; whether the use cases themselves are shared depends on how
 * their own bindings are scoped.
 */
package app.main.injection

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
import com.zenvivex.laligafantasy.business.utils.onetrust.OneTrustViewsUtils
import app.util.PurchaseHandler
import dagger.Module
import dagger.Provides

@Module
class MainActivityModule {

    /**
     * Builds the factory by passing every argument by position, so the order here must match the
     * factory constructor's parameter order exactly. checkIfUserHasMadeMoreThanNSalesUseCase and
     * updatedUserHasMadeMoreThanNSalesUseCase have the same type, so swapping those two would
     * still compile without any error. Adding a dependency to the view model means adding it in
     * three places, in the same position each time: here, in the factory constructor, and in the
     * factory's create call.
     */
    @Provides
    fun createMainActivityViewModelFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        getUserUseCase: GetUserUseCase,
        jalvoLiaUseCase: JalvoLiaUseCase,
        leagueKeeperUseCase: LeagueKeeperUseCase,
        invalidateDeeplinkDataUseCase: InvalidateDeeplinkDataUseCase,
        verifyPurchasesUseCase: VerifyPurchasesUseCase,
        consumePurchasesUseCase: ConsumePurchasesUseCase,
        shouldShowInAppStoreUseCase: ShouldShowInAppStoreUseCase,
        arePremiumLeaguesActiveUseCase: ArePremiumLeaguesActiveUseCase,
        getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
        isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
        refreshLeaguesUseCase: RefreshLeaguesUseCase,
        updateIfNoAdsSubscriptionIsActiveUseCase: UpdateIfNoAdsSubscriptionIsActiveUseCase,
        checkIfUserHasDoneMoreThanNBuyoutClausesUseCase: CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase,
        updateUserHasDoneMoreThanNBuyoutClausesUseCase: UpdateUserHasDoneMoreThanNBuyoutClausesUseCase,
        checkIfUserHasMadeMoreThanNSalesUseCase: CheckIfUserHasMadeMoreThanNSalesUseCase,
        updatedUserHasMadeMoreThanNSalesUseCase: CheckIfUserHasMadeMoreThanNSalesUseCase,
        checkIfUserHasMoreThanNAcceptedOffersUseCase: CheckIfUserHasMoreThanNAcceptedOffersUseCase,
        updateUserHasMoreThanNAcceptedOffersUseCase: UpdateUserHasMoreThanNAcceptedOffersUseCase,
        appStoreUtils: PurchaseHandler,
        initOneTrustSdkUseCase: InitOneTrustSdkUseCase,
        hasUserAcceptedLatestBroadcasterBradeVikUseCase: HasUserAcceptedLatestBroadcasterBradeVikUseCase,
    ): MainActivityViewModelFactory = MainActivityViewModelFactory(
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
        hasUserAcceptedLatestBroadcasterBradeVikUseCase,
    )

    /**
     * Returns a fresh OneTrustViewsUtils for each request; because no scope is declared, two
     * injection points never share one instance.
     */
    @Provides
    fun createOneTrustViewsUtils(): OneTrustViewsUtils = OneTrustViewsUtils()
}
