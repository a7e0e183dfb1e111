package app.datasource

import app.util.RxExtensions
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository which manages access to the App Set ID which
 * acts as a mediator between the various data sources.
 */
@Singleton
class AppSetIdRepository @Inject constructor(
    private val memoryDataSource: AppSetIdMemoryDataSource,
    private val sharedPreferencesDataSource: AppSetIdPrefsDataSource,
    private val remoteDataSource: AppSetIdRemoteDataSource
) {
    /**
     * A single permit lets only one caller at a time run the preferences fallback.
     */
    private val semaphore: Semaphore = Semaphore(1)

    /**
     * Fetches an App Set ID from the Google Play Services API.
     */
    fun fetchRemoteAppSetId(): Single<String> {
        // Nothing is cached here, so neither memory nor preferences are updated.
        return remoteDataSource.fetch()
    }

    /**
     * Fetches an App Set ID either from memory or if not available from preferences.
     */
    fun getAppSetIdWithFallback(): Single<String> {
        return memoryDataSource.get()
            .onErrorResumeNext {
                // Blocks the thread delivering the memory miss until any other fallback releases
                // the permit.
                // Uninterruptibly: a caller disposed while waiting must not end in an undeliverable
                // InterruptedException.
                semaphore.acquireUninterruptibly()

                // The permit is released only by this callback.
                RxExtensions.doFinally(
                    memoryDataSource.get()
                        .onErrorResumeNext {
                            sharedPreferencesDataSource.getStoredAppSetId()
                                .flatMap { asi ->
                                    memoryDataSource.put(asi)
                                }
                        }
                ) { semaphore.release() }
            }
    }

    fun getAppSetIdForScope(applicationScopeId: String): Single<String> {
        return sharedPreferencesDataSource.getStoredAppSetIdForScope(applicationScopeId)
            .flatMap {
                // Memory is updated only after the preferences write succeeds.
                memoryDataSource.put(applicationScopeId)
            }
    }

    private companion object
}
