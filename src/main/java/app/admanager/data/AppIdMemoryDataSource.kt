/*
 * Inherits get and put for the base id from MemoryDataSource and also hands out two constant ids,
 * each through Single.just so nothing is deferred.
 */
package app.admanager.data

import app.repository.MemoryDataSource
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppIdMemoryDataSource @Inject constructor() : MemoryDataSource<String>() {

    fun getPackageId(): Single<String> = Single.just(APP_PACKAGE_ID)

    fun getAdAppId(): Single<String> = Single.just(AD_APP_ID)

    companion object {
        private const val APP_PACKAGE_ID = "YOUR_APP_PACKAGE_ID"
        private const val AD_APP_ID = "YOUR_AD_APP_ID"
    }
}
