/*
 * Shares one instance that reports tutorial completion to callers. One method reads the stored
 * flag; the other marks the tutorial done and emits true. Both pass straight through to the
 * preferences data source.
 */
package tutorial

import com.zenvivex.laligafantasy.business.model.entities.User
import com.zenvivex.laligafantasy.business.model.enums.TutorialTypes
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TutorialStateRepository @Inject constructor(
    private val sharedPreferencesDataSource: TutorialPreferencesDataSource,
) {

    fun getTutorialStatus(localUser: User?, tutorialType: TutorialTypes): Single<Boolean> {
        return sharedPreferencesDataSource.getTutorialCompleted(localUser, tutorialType)
    }

    fun fetchTutorialStatus(localUser: User?, tutorialType: TutorialTypes): Single<Boolean> =
        synchronized(this) {
            sharedPreferencesDataSource.getTutorialCompletedOrDefault(localUser, tutorialType)
        }
}
