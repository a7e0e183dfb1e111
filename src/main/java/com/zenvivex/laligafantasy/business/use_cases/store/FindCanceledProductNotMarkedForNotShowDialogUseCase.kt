/*
 * Finds the first store product whose purchase is canceled or expired and whose
 * canceled-subscription dialog has not been marked for the current user. It first asks whether the
 * in-app store should be shown. When the store is active, it fetches the current user and the
 * filtered product list together, then checks each product in list order against the dialog
 * repository. When the store is inactive, or when no product qualifies, the Single fails with
 * FantasyElementNotFoundException.
 */
package com.zenvivex.laligafantasy.business.use_cases.store

import app.fantasy.store.StoreRepository
import app.user.repo.UserRepository
import com.zenvivex.laligafantasy.business.model.entities.User
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProduct
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStorePurchaseStatusTypes
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import io.reactivex.Single
import javax.inject.Inject
import dialogs.SubsCanceledDialogRepository

class FindCanceledProductNotMarkedForNotShowDialogUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val storeRepository: StoreRepository,
    private val subsCanceledDialogRepository: SubsCanceledDialogRepository,
    private val shouldShowInAppStoreUseCase: ShouldShowInAppStoreUseCase
) {

    private fun getCanceledOrExpiredProducts(): Single<List<FantasyStoreProduct>> =
        storeRepository
            .getStoreProducts()
            .map { fantasyPurchaseProductList ->
                fantasyPurchaseProductList
                    .filter {
                        val purchase = it.purchase
                        // A product with no purchase gives a null status here, matches neither
                        // type and is dropped.
                        purchase?.status == FantasyStorePurchaseStatusTypes.CANCELED ||
                                purchase?.status == FantasyStorePurchaseStatusTypes.EXPIRED
                    }
            }

    /**
     * Returns false when the product has no id, and when isMarked completes empty. For example, a
     * product with a null id counts as not marked and can be returned. blockingGet blocks the
     * thread running the zip function until the repository answers.
     */
    private fun wasMarked(
        user: User,
        fsyProduct: FantasyStoreProduct
    ): Boolean = fsyProduct.id?.toInt()?.let { productId ->
        subsCanceledDialogRepository
            .isMarked(
                userId = user.userDsp?.id,
                productId = productId
            )
            .defaultIfEmpty(false)
            .blockingGet()
    } ?: false

    fun execute(): Single<FantasyStoreProduct> =
        shouldShowInAppStoreUseCase
            .execute()
            .flatMap { isStoreActive ->
                if (isStoreActive) {
                    // Throwing inside the zip function turns the result into an error of the
                    // Single. That happens when the list is empty or every product was already
                    // marked.
                    Single.zip(
                        userRepository.getCurrentUser(),
                        getCanceledOrExpiredProducts(),
                    ) { user, cancelledProducts ->
                        cancelledProducts
                            .firstOrNull { !wasMarked(user, it) }
                            ?: throw FantasyElementNotFoundException(
                                "${this::class.java.simpleName} - execute()"
                            )
                    }
                } else {
                    // The message names the unavailable store, which separates this case from the
                    // no-unmarked-product case above.
                    Single.error(
                        FantasyElementNotFoundException(
                            "${this::class.java.simpleName} - Store not available"
                        )
                    )
                }
            }
}
