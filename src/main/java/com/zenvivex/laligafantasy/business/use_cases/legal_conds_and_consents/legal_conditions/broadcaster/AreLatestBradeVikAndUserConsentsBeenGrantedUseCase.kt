/*
 * Decides whether the current user is up to date on legal terms. It loads the user, then checks
 * two things in parallel: whether the accepted terms version is at least the latest one, and
 * whether any app consent is still pending. The two answers are combined into one Boolean. The
 * latest version comes from app config when that yields a matching entry, and otherwise from the
 * broadcaster repository.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster

import an.BradeVikAcceptanceBroadcasterRepository
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.DspBradeVikVersion
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase
import en.BradeVikLastVersionBroadcasterRepository
import app.user.repo.UserRepository
import io.reactivex.Single
import javax.inject.Inject
import jl.DspConsentsStatusesAppRepository
import io.reactivex.schedulers.Schedulers

class AreLatestBradeVikAndUserConsentsBeenGrantedUseCase @Inject constructor(
    private val dspConsentsStatusesAppRepository: DspConsentsStatusesAppRepository,
    private val userRepository: UserRepository,
    private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase,
    private val bradeVikLastVersionBroadcasterRepository: BradeVikLastVersionBroadcasterRepository,
    private val bradeVikAcceptanceBroadcasterRepository: BradeVikAcceptanceBroadcasterRepository
) {

    /**
     * Compares major first, then minor, and emits true when the accepted version is not older than
     * the latest. With latest 2.3, accepted 2.5 or 3.0 gives true, while 2.1 or 1.9 gives false.
     * An error from either source fails the result.
     */
    private fun areLatestBradeVikBeenAccepted(userDspId: String): Single<Boolean> =
            Single.zip(
                getLatestBradeVikVersion()
                    .subscribeOn(Schedulers.io()),
                bradeVikAcceptanceBroadcasterRepository.getAcceptance(userDspId)
                    .subscribeOn(Schedulers.io())
            ) { latestBradeVikVersion, bradeVikVersionAcceptedByUser ->
                with(bradeVikVersionAcceptedByUser.bradeVikVersionAccepted) {
                    (latestBradeVikVersion.majorVersion < this.majorVersion)
                            || ((latestBradeVikVersion.majorVersion == this.majorVersion)
                            && (latestBradeVikVersion.minorVersion <= this.minorVersion))
                }
            }


    // Falls back to the repository's last version when the app config has no usable entry
    private fun getLatestBradeVikVersion() =
        getAppConfigValueIfEnabledUseCase.execute(AppConfigTypes.LEGAL_CONDITIONS_VERSIONS)
                .map {
                    (it as AppConfigValuesTypes.AppConfigBradeVikVersions).bradeVikVersions
                }
                .map { latestBradeVikVersionOnAppConfigs ->
                    latestBradeVikVersionOnAppConfigs
                            .firstOrNull { it.clientId == "YOUR_BROADCASTER_CLIENT_ID" }
                            ?.let {
                                // Only the first config entry with the matching clientId is used.
                                // A missing entry throws, and the onErrorResumeNext below turns
                                // that into the repository lookup; a failed cast or a config error
                                // takes the same path.
                                DspBradeVikVersion(it.major, it.minor)
                            }
                            ?: throw FantasyElementNotFoundException("${this.javaClass} - getLatestBradeVikVersion() - No legal conditions")
                }
                .onErrorResumeNext { _: Throwable ->
                        bradeVikLastVersionBroadcasterRepository.get()
                }


    /**
     * True only when the list has exactly NUMBER_OF_CONSENTS_THAT_COUNT_FOR_NOT_BEING_GRANTED
     * entries. With the value 1, zero or two consents give false.
     */
    private fun areThereAnyAppConsentsToAskFor(userDspId: String): Single<Boolean> =
            dspConsentsStatusesAppRepository
                .getConsents(userDspId)
                .map { appGeneralConsents ->
                    @Suppress("DEPRECATION") (appGeneralConsents.size == NUMBER_OF_CONSENTS_THAT_COUNT_FOR_NOT_BEING_GRANTED)
                }

    /**
     * Both checks need dspUserId, so they start only after the user loads. If the terms are
     * accepted but one consent is pending, the result is false.
     */
    fun execute(): Single<Boolean> = userRepository.get()
            .flatMap { user ->
                Single.zip(
                        areLatestBradeVikBeenAccepted(user.dspUserId)
                                .subscribeOn(Schedulers.io()),
                        areThereAnyAppConsentsToAskFor(user.dspUserId)
                                .subscribeOn(Schedulers.io())
                ) { hasLastBroadcasterBradeVikAccepted, areThereAnyAppConsentsToAskFor ->
                    hasLastBroadcasterBradeVikAccepted && !areThereAnyAppConsentsToAskFor
                }
            }


    private companion object {
        /**
         * This Deprecated mark is why the comparison above suppresses the DEPRECATION warning.
         */
        @Deprecated("Check future information")
        const val NUMBER_OF_CONSENTS_THAT_COUNT_FOR_NOT_BEING_GRANTED = 1
    }
}
