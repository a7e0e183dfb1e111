/*
 * Keeps a single shared, lazily filled cache of the app configs, the current league and the
 * current week. On its first request, each getter runs its use case on the IO scheduler and blocks
 * the calling thread until a value or an error arrives. A getter returns the cached field while it
 * is non-null. A failed load leaves the field null, so the next call tries again. The invalidate
 * methods clear fields so that later getters reload.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.use_cases.GetAppConfigsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameState @Inject constructor(private val getAppConfigsUseCase: GetAppConfigsUseCase,
                                    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
                                    private val getCurrentWeekUseCase: GetCurrentWeekUseCase) {

    /**
     * Keyed by config name; null until a load succeeds or after invalidation.
     */
    private var appConfigs: Map<String, AppConfig>? = null
    private var currentLeague: League? = null
    private var currentWeek: Week? = null

    internal fun getAppConfigEnablingState(configType: AppConfigTypes): EnablingState {
        // An unloaded cache, a failed load or a missing entry all read as DISABLED.
        return getAppConfigs()?.get(configType.code)?.isEnabled() ?: EnablingState.DISABLED
    }

    internal fun getAppConfigValue(configType: AppConfigTypes): Any? {
        return getAppConfigs()?.get(configType.code)?.value
    }

    // Loads and caches the value on first access, blocking the caller; a failed load yields null
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    internal fun getAppConfigs(): Map<String, AppConfig>? {
        return appConfigs ?: getAppConfigsUseCase.getAppConfigs()
            .subscribeOn(Schedulers.io())
            .map { it.associateBy { config -> config.name!! } }
            .map {
                appConfigs = it
                return@map ReactiveResultWrapper(it)
            }
            .onErrorReturn {
                appConfigs = null
                return@onErrorReturn ReactiveResultWrapper(null)
            }
            .blockingGet().data as Map<String, AppConfig>?
    }

    @Synchronized
    internal fun getCurrentLeague(): League? {
        // Same pattern as getAppConfigs: a cached value short-circuits, and an error yields null
        // without caching.
        return currentLeague ?: getCurrentLeagueUseCase.getCurrentLeague()
            .subscribeOn(Schedulers.io())
            .map {
                currentLeague = it
                return@map ReactiveResultWrapper(it)
            }
            .onErrorReturn {
                currentLeague = null
                return@onErrorReturn ReactiveResultWrapper(null)
            }
            .blockingGet().data as League?
    }

    @Synchronized
    internal fun getCurrentWeek(): Week? {
        // Same pattern again; concurrent callers queue on this instance's lock, so only one load
        // runs at a time.
        return currentWeek ?: getCurrentWeekUseCase.getCurrentWeek()
            .subscribeOn(Schedulers.io())
            .map {
                currentWeek = it
                return@map ReactiveResultWrapper(it)
            }
            .onErrorReturn {
                currentWeek = null
                return@onErrorReturn ReactiveResultWrapper(null)
            }
            .blockingGet().data as Week?
    }

    internal fun invalidateAppConfigs() {
        appConfigs = null
    }

    internal fun invalidateCurrentLeague() {
        currentLeague = null
    }

    internal fun invalidateCurrentWeek() {
        currentWeek = null
    }

    /**
     * Clears all three caches, so each getter reloads independently on its next call.
     */
    internal fun invalidateData() {
        appConfigs = null
        currentLeague = null
        currentWeek = null
    }

    /**
     * RxJava 2 streams cannot emit null, so a failed load is carried as a wrapper whose data is
     * null.
     */
    private data class ReactiveResultWrapper(val data: Any?)

}
