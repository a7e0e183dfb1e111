package app.interactions

import app.actions.LeagueEvent
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user interaction log held in memory, one serialized event per line. Reads and new events
 * fail until a log has been stored, so callers load it from the file first.
 */
@Singleton
class UserInteractionMemoryDataSource @Inject constructor() {

    private var interactions: List<String>? = null

    fun readInteractions(): Single<Sequence<String>> = Single.fromCallable {
        loaded("readInteractions()").asSequence()
    }

    fun storeInteractions(userInteractions: Sequence<String>): Single<Sequence<String>> = Single.fromCallable {
        synchronized(this) {
            userInteractions.toList().also { interactions = it }.asSequence()
        }
    }

    fun recordEvent(userInteractionEvent: LeagueEvent): Single<Sequence<String>> = Single.fromCallable {
        synchronized(this) {
            (loaded("recordEvent(${userInteractionEvent.name})") + userInteractionEvent.serialize())
                .also { interactions = it }
                .asSequence()
        }
    }

    private fun loaded(call: String): List<String> =
        interactions ?: throw FantasyElementNotFoundException("${javaClass.simpleName} - $call")
}
