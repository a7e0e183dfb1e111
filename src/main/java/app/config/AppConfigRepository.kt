/*
 * Serves single configuration entries from the cached map, which the base repository's getOrFetch
 * takes from memory or fetches remotely. Each lookup uses the type's code as the map key.
 */
package app.config

import app.repository.CachedRepository
import com.zenvivex.laligafantasy.business.model.entities.AppConfig
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppConfigRepository @Inject constructor(
        memoryDataSource: AppConfigMemoryDataSource,
        remoteDataSource: AppConfigRemoteDataSource
) : CachedRepository<Map<String, AppConfig>>(memoryDataSource, remoteDataSource) {

    /**
     * A missing code fails the returned Single with FantasyElementNotFoundException.
     */
    fun getConfig(appConfigType: AppConfigTypes): Single<AppConfig> = getOrFetch()
        .map { configs ->
            configs[appConfigType.code] ?: throw FantasyElementNotFoundException(
                    javaClass.simpleName + " - get()"
            )
        }

    /**
     * Unlike getConfig, a missing code yields false instead of an error.
     */
    fun isConfigEnabled(appConfigType: AppConfigTypes): Single<Boolean> = getOrFetch()
        .map { appConfigs ->
            appConfigs[appConfigType.code]?.isEnabled() ?: return@map false
        }
}
