/*
 * Fetches the latest Android version from the repository and rates the installed version as
 * UP_TO_DATE or OBSOLETE_VERSION, emitting the rating through a Single. execute feeds the fetched
 * version into getMyVersionState, which checks for nulls and hands the comparison to
 * isVersionUpToDate.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.enums.AppVersionState
import com.zenvivex.laligafantasy.business.model.errors.CheckVersionException
import app.version.VersionRepository
import io.reactivex.Single
import javax.inject.Inject

class CheckAppVersionStateUseCase @Inject constructor(
    private val checkVersionRepository: VersionRepository
) {

    private fun getMyVersionState(
        myVersion: String?,
        latestVersion: String?
    ): AppVersionState {
        // A null on either side fails the Single with CheckVersionException, because RxJava turns
        // an exception thrown inside map into an error signal.
        if ((myVersion == null) || (latestVersion == null))
            throw CheckVersionException()


        val isMyVersionUpToDate = isVersionUpToDate(myVersion = myVersion, latestVersion = latestVersion)
        return if (isMyVersionUpToDate)
            AppVersionState.UP_TO_DATE
        else
            AppVersionState.OBSOLETE_VERSION
    }

    // Splits each version into its numeric parts and its non-numeric parts, each joined into one string
    private fun isVersionUpToDate(myVersion: String, latestVersion: String): Boolean {
        // For example "2.3.beta" gives "23" and "beta"; the Pair.map helper turns partition's pair
        // of lists into a pair of strings for destructuring.
        val (myVersionSub, mySubversion) = myVersion.split(".")
            .partition { it.toIntOrNull() != null }
            .map { el ->
                el.joinToString(separator = "")
            }

        val (latestVersionSub, latestSubversion) = latestVersion.split(".")
            .partition { it.toIntOrNull() != null }
            .map { el ->
                el.joinToString(separator = "")
            }
        // Equal numeric parts fall back to a case-insensitive text compare of the rest, so
        // "2.3.beta" against "2.3.RC" compares "beta" with "RC" and is obsolete; otherwise "2.3.1"
        // against "2.3.0" compares 231 with 230 and is up to date.
        return if (myVersionSub == latestVersionSub) {
            // look at sub-version
            mySubversion.compareTo(latestSubversion, ignoreCase = true) >= 0
        } else {
            // look bigger version
            myVersionSub.toInt() > latestVersionSub.toInt()
        }
    }

    /**
     * Applies the same transform to both elements, keeping their order, so a pair of lists becomes
     * a pair of joined strings.
     */
    private inline fun <T, R> Pair<R, R>.map(transform: (R) -> T): Pair<T, T> {
        val first = transform(this.first)
        val second = transform(this.second)
        return Pair(first, second)
    }

    fun execute(myVersion: String?): Single<AppVersionState> {
        return checkVersionRepository.getAndroidVersion().map { latestVersion ->
            getMyVersionState(
                myVersion = myVersion,
                latestVersion = latestVersion
            )
        }
    }
}
