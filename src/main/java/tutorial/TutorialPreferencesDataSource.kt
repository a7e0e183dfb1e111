/*
 * Keeps per-user tutorial completion flags in a shared-preferences store. Both public methods
 * build the key from the tutorial type and the user's fantasy id, so a read sees only what a write
 * for the same pair stored. Without a user or id they emit false and touch no storage.
 */
package tutorial

import com.zenvivex.laligafantasy.business.model.entities.User
import com.zenvivex.laligafantasy.business.model.enums.TutorialTypes
import io.reactivex.Single
import javax.inject.Inject
import app.preferences.SharedPreferencesStore

class TutorialPreferencesDataSource @Inject constructor(
    private val sharedPreferencesUtils2: SharedPreferencesStore
) {

    /**
     * Joins the constant, the type's string form and the id with underscores, so each user and
     * tutorial pair gets its own entry.
     */
    private fun buildKey(tutorialType: TutorialTypes, fantasyUserId: String): String {
        return "${TUTORIAL_KEY}__${tutorialType}_${fantasyUserId}"
    }

    fun getTutorialCompleted(localUser: User?, tutorialType: TutorialTypes): Single<Boolean> {
        // The return inside let leaves the method, so the final fallback runs only when there is
        // no id.
        localUser?.fantasyUserId?.let { fantasyUserId ->
            return sharedPreferencesUtils2.getData(
                key = buildKey(tutorialType, fantasyUserId),
                classOfT = Boolean::class.java,
                defaultValue = false
            ) ?: Single.just(false)
        }
        return Single.just(false)
    }

    // Stores the tutorial as completed for the user; emits false when there is no user id
    fun getTutorialCompletedOrDefault(
        localUser: User?,
        tutorialType: TutorialTypes
    ): Single<Boolean> {
        return localUser?.fantasyUserId?.let { userId ->
            sharedPreferencesUtils2.storeData(buildKey(tutorialType, userId), true).map { true }
        } ?: Single.just(false)
    }

    companion object {
        private const val TUTORIAL_KEY = "tutorial_key"
    }

}
