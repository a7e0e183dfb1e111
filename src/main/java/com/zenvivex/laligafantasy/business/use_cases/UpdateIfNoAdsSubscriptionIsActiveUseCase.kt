/*
 * Syncs the user's no-ads subscription state: it reads the store product list, reduces it to one
 * flag, then fetches the current user's dspUserId and stores that flag for them through the
 * subscription repository.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStorePurchaseRealStatusTypes
import com.zenvivex.laligafantasy.business.use_cases.store.GetStoreProductsUseCase
import javax.inject.Inject
import app.subscription.SubscriptionRepository
import app.user.repo.UserRepository

/**
 * Because any() is used, an empty product list or a product with null fantasyStoreProduct or
 * purchase counts as inactive, so the repository is then told false.
 */
class UpdateIfNoAdsSubscriptionIsActiveUseCase @Inject constructor(
    private val noAdsSubscriptionActivationStateRepository: SubscriptionRepository,
    private val getStoreProductsUseCase: GetStoreProductsUseCase,
    private val userRepository: UserRepository
) {
    // The no-ads subscription is active when the "lftsy_ads" product has an active purchase.
    fun execute() = getStoreProductsUseCase.execute().map { storeProducts ->
        storeProducts.any { product ->
            product.fantasyStoreProduct?.androidId == "lftsy_ads" &&
                    product.fantasyStoreProduct?.purchase?.realStatus == FantasyStorePurchaseRealStatusTypes.ACTIVE
        }
    }.flatMap { isNoAdsSubscriptionActive ->
        userRepository.getCurrentUser().map { it.dspUserId }.flatMap { dspUserId ->
            noAdsSubscriptionActivationStateRepository.updateSubscription(
                dspUserId,
                isNoAdsSubscriptionActive,
            )
        }
    }
}
