/*
 * Builds the MainActivityViewModelFactory by handing the module plus twenty-two dependencies, most
 * of them use cases, to MainActivityModule.createMainActivityViewModelFactory, then returns the
 * result after it passes NullChecks.checkNotNull. The single static method is the whole path: it
 * holds no state, makes no decisions and forwards every argument unchanged, so how the factory is
 * put together is decided by the module, not here. Adding, removing or reordering a dependency
 * means changing this signature, the forwarded call and the module method together.
 */
package app.main.injection;

import com.zenvivex.laligafantasy.business.use_cases.GetUserUseCase;
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaUseCase;
import com.zenvivex.laligafantasy.business.use_cases.LeagueKeeperUseCase;
import com.zenvivex.laligafantasy.business.use_cases.RefreshLeaguesUseCase;
import com.zenvivex.laligafantasy.business.use_cases.UpdateIfNoAdsSubscriptionIsActiveUseCase;
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase;
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;
import com.zenvivex.laligafantasy.business.use_cases.deeplink.InvalidateDeeplinkDataUseCase;
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase;
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.CheckIfUserHasMadeMoreThanNSalesUseCase;
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.CheckIfUserHasMoreThanNAcceptedOffersUseCase;
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.UpdateUserHasDoneMoreThanNBuyoutClausesUseCase;
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.UpdateUserHasMoreThanNAcceptedOffersUseCase;
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster.HasUserAcceptedLatestBroadcasterBradeVikUseCase;
import com.zenvivex.laligafantasy.business.use_cases.onetrust.InitOneTrustSdkUseCase;
import com.zenvivex.laligafantasy.business.use_cases.store.ArePremiumLeaguesActiveUseCase;
import com.zenvivex.laligafantasy.business.use_cases.store.ConsumePurchasesUseCase;
import com.zenvivex.laligafantasy.business.use_cases.store.ShouldShowInAppStoreUseCase;
import com.zenvivex.laligafantasy.business.use_cases.store.VerifyPurchasesUseCase;

import app.util.PurchaseHandler;

import provide.NullChecks;
import provide.ProvidesFactory;

/**
 * The type argument ties this provider to MainActivityViewModelFactory, the same type
 * provideUseCases returns and MainActivityMembersInjector.injectViewModelFactory stores on the
 * activity.
 */
public final class UseCasesFactory implements ProvidesFactory<MainActivityViewModelFactory> {
    /**
     * Parameters are matched to the module call purely by position.
     * CheckIfUserHasMadeMoreThanNSalesUseCase appears twice, as
     * checkIfUserHasMadeMoreThanNSalesUseCase and checkIfUserHasMadeMoreThanNSalesUseCase1, so the
     * compiler cannot tell them apart and swapping them would still build; the same holds for any
     * two neighbours that share a type.
     */
    public static MainActivityViewModelFactory provideUseCases(MainActivityModule mainActivityModule, AnalyticsUseCase analyticsUseCase, UserInteractionsUseCase userInteractionsUseCase, GetUserUseCase getUserUseCase, JalvoLiaUseCase jalvoLiaUseCase, LeagueKeeperUseCase leagueKeeperUseCase, InvalidateDeeplinkDataUseCase invalidateDeeplinkDataUseCase, VerifyPurchasesUseCase verifyPurchasesUseCase, ConsumePurchasesUseCase consumePurchasesUseCase, ShouldShowInAppStoreUseCase shouldShowInAppStoreUseCase, ArePremiumLeaguesActiveUseCase arePremiumLeaguesActiveUseCase, GetCurrentLeagueUseCase getCurrentLeagueUseCase, IsAppConfigEnabledUseCase isAppConfigEnabledUseCase, RefreshLeaguesUseCase refreshLeaguesUseCase, UpdateIfNoAdsSubscriptionIsActiveUseCase updateIfNoAdsSubscriptionIsActiveUseCase, CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase checkIfUserHasDoneMoreThanNBuyoutClausesUseCase, UpdateUserHasDoneMoreThanNBuyoutClausesUseCase updateUserHasDoneMoreThanNBuyoutClausesUseCase, CheckIfUserHasMadeMoreThanNSalesUseCase checkIfUserHasMadeMoreThanNSalesUseCase, CheckIfUserHasMadeMoreThanNSalesUseCase checkIfUserHasMadeMoreThanNSalesUseCase1, CheckIfUserHasMoreThanNAcceptedOffersUseCase checkIfUserHasMoreThanNAcceptedOffersUseCase, UpdateUserHasMoreThanNAcceptedOffersUseCase updateUserHasMoreThanNAcceptedOffersUseCase, PurchaseHandler purchaseHandler, InitOneTrustSdkUseCase initOneTrustSdkUseCase, HasUserAcceptedLatestBroadcasterBradeVikUseCase hasUserAcceptedLatestBroadcasterBradeVikUseCase) {
        // The forwarded arguments keep exactly the parameter order above, minus the module itself;
        // any new dependency must be inserted at the same position here and in
        // createMainActivityViewModelFactory, otherwise values land in the wrong slots or the call
        // stops compiling.
        return NullChecks.checkNotNull(mainActivityModule.createMainActivityViewModelFactory(analyticsUseCase, userInteractionsUseCase, getUserUseCase, jalvoLiaUseCase, leagueKeeperUseCase, invalidateDeeplinkDataUseCase, verifyPurchasesUseCase, consumePurchasesUseCase, shouldShowInAppStoreUseCase, arePremiumLeaguesActiveUseCase, getCurrentLeagueUseCase, isAppConfigEnabledUseCase, refreshLeaguesUseCase, updateIfNoAdsSubscriptionIsActiveUseCase, checkIfUserHasDoneMoreThanNBuyoutClausesUseCase, updateUserHasDoneMoreThanNBuyoutClausesUseCase, checkIfUserHasMadeMoreThanNSalesUseCase, checkIfUserHasMadeMoreThanNSalesUseCase1, checkIfUserHasMoreThanNAcceptedOffersUseCase, updateUserHasMoreThanNAcceptedOffersUseCase, purchaseHandler, initOneTrustSdkUseCase, hasUserAcceptedLatestBroadcasterBradeVikUseCase));
    }
}
