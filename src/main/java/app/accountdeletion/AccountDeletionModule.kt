/*
 * Builds an AccountDeletionViewModelFactory around the DeleteUserUseCase the caller supplies.
 */
package app.accountdeletion

import com.zenvivex.laligafantasy.business.use_cases.DeleteUserUseCase

class AccountDeletionModule {

    fun provideViewModelFactory(
        deleteUserUseCase: DeleteUserUseCase
    ): AccountDeletionViewModelFactory {
        return AccountDeletionViewModelFactory(deleteUserUseCase)
    }

}
