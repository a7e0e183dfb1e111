/*
 * Supplies a fixed ad id string chosen by build type; the get and put that AdIdRepository calls
 * are inherited from MemoryDataSource.
 */
package advertising

import app.repository.MemoryDataSource
import app.util.AppStoreNavigator
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MemoryAdIdDataSource @Inject constructor() : MemoryDataSource<String>() {

    private fun environmentAdId(): String {
        // The PRO check runs first, so it wins if both checks pass.
        return when {
            AppStoreNavigator.isProRelease(AppStoreNavigator.BuildType.PRO) -> "PRO_AD_ID_PLACEHOLDER"
            AppStoreNavigator.isProRelease(AppStoreNavigator.BuildType.DEV) -> "DEV_AD_ID_PLACEHOLDER"
            else -> "DEFAULT_AD_ID_PLACEHOLDER"
        }
    }

    fun getAdId() = Single.fromCallable { environmentAdId() }

}
