/*
 * Persists the current league id in encrypted preferences under one fixed key, offering read, save
 * and removal as RxJava Singles. The context is held only through a weak reference and is passed
 * to EncryptedPrefs on each call.
 */
package app.currentleague

import android.content.Context
import app.preferences.EncryptedPrefs
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import io.reactivex.Single
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeagueIdStorage @Inject constructor(context: Context) {
    private val contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * The lookup runs as soon as this is called, not on subscription; a missing id throws
     * FantasyElementNotFoundException from this call instead of reaching subscribers as an error.
     */
    fun getCurrentLeagueId(): Single<String> {
        val leagueId = EncryptedPrefs.get(
            contextRef.get(),
            CURRENT_LEAGUE_ID_KEY,
            String::class.java
        )
        if (leagueId != null) {
            return Single.just(leagueId)
        }
        throw FantasyElementNotFoundException(LeagueIdStorage::class.java.simpleName)
    }

    fun clearCurrentLeagueId(): Single<OperationState> {
        // fromCallable defers the removal until subscription, so nothing is removed if the
        // returned Single is never subscribed.
        return Single.fromCallable {
            EncryptedPrefs.remove(contextRef.get(), CURRENT_LEAGUE_ID_KEY)
            OperationState.SUCCESS
        }
    }

    fun saveCurrentLeagueId(leagueId: String): Single<OperationState> {
        // The write is likewise deferred to subscription; SUCCESS is emitted once put returns
        // without throwing.
        return Single.fromCallable {
            EncryptedPrefs.put(contextRef.get(), CURRENT_LEAGUE_ID_KEY, leagueId)
            OperationState.SUCCESS
        }
    }

    companion object {
        private val CURRENT_LEAGUE_ID_KEY = "current_league_id_key"
    }
}
