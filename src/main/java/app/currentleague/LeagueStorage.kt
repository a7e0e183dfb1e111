/*
 * Persists the current League object in encrypted preferences under a fixed key, using the same
 * read, save and remove pattern as the league id storage. Only a weak reference to the context is
 * kept, and that context is handed to EncryptedPrefs on every call.
 */
package app.currentleague

import android.content.Context
import app.preferences.EncryptedPrefs
import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import io.reactivex.Single
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeagueStorage @Inject constructor(context: Context) {
    private val contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * The preference read happens eagerly at call time; when no League is stored, the exception is
     * thrown here rather than emitted through the Single.
     */
    fun getCurrentLeague(): Single<League> {
        val league = EncryptedPrefs.get(
            contextRef.get(),
            CURRENT_LEAGUE_KEY,
            League::class.java
        )
        if (league != null) {
            return Single.just(league)
        }
        throw FantasyElementNotFoundException(LeagueStorage::class.java.simpleName)
    }

    fun clearCurrentLeague(): Single<OperationState> {
        // Removal runs inside fromCallable, so it happens only on subscription and any exception
        // from EncryptedPrefs becomes an onError.
        return Single.fromCallable {
            EncryptedPrefs.remove(contextRef.get(), CURRENT_LEAGUE_KEY)
            OperationState.SUCCESS
        }
    }

    fun saveCurrentLeague(league: League): Single<OperationState> {
        // Saving is deferred to subscription in the same way, emitting SUCCESS after put returns.
        return Single.fromCallable {
            EncryptedPrefs.put(contextRef.get(), CURRENT_LEAGUE_KEY, league)
            OperationState.SUCCESS
        }
    }

    companion object {
        private val CURRENT_LEAGUE_KEY = "current_league_key"
    }
}
