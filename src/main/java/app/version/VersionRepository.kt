/*
 * Singleton that asks the remote source for the version check on each call and returns only its
 * Android version string.
 */
package app.version

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VersionRepository @Inject constructor(
    private val remoteDataSource: CheckVersionRemoteSource
) {

    fun getAndroidVersion(): Single<String> {
        return remoteDataSource.fetch()
            .map { it.androidVersion }
    }
}
