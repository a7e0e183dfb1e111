/*
 * Decides whether the current user has accepted the newest version of a sponsor's legal
 * conditions, and emits a single Boolean. The latest version comes from app config, with the legal
 * repository as the fallback, and the user's accepted version is then compared against it. A false
 * answer gets one retry: the sponsor caches are cleared through the invalidation use case and the
 * acceptance is read again before answering.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor

import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.DspBradeVikVersion
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase
import io.reactivex.Single
import javax.inject.Inject
import app.pelmetec.PelmeTecRepository2
import app.legal2.DspLegalRepository
import app.user.repo.UserRepository

class HasLastSponsorBradeVikAcceptedUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase,
    private val bradeVikLastVersionSponsorRepository: DspLegalRepository,
    private val bradeVikAcceptanceSponsorRepository: PelmeTecRepository2,
    private val invalidateSponsorBradeVikCachesUseCase: InvalidateSponsorBradeVikCachesUseCase,
) {

    private fun getLastVersion(dspSponsorId: String): Single<DspBradeVikVersion> {
        // Any error raised in this chain falls back to the legal repository's version through
        // onErrorResumeNext, whether it comes from the config lookup, from the cast, or from the
        // not-found exception thrown when no entry's clientId matches the sponsor id.
        return getAppConfigValueIfEnabledUseCase.execute(AppConfigTypes.LEGAL_CONDITIONS_VERSIONS)
            .map { it as AppConfigValuesTypes.AppConfigBradeVikVersions }
            .map { appConfigPelmeTec ->
                val sponsor = appConfigPelmeTec.bradeVikVersions
                    .firstOrNull { it.clientId == dspSponsorId }
                    ?: throw FantasyElementNotFoundException(javaClass.toString())

                DspBradeVikVersion(sponsor.major, sponsor.minor)
            }
            .onErrorResumeNext { bradeVikLastVersionSponsorRepository.getBradeVikVersion(dspSponsorId) }
    }

    private fun hasSponsorBradeVikVersionAccepted(
        dspUserId: String,
        dspSponsorId: String,
    ): Single<Boolean> {
        // The remote path runs only when the first check yields false, so a true result returns
        // without touching any cache.
        return getLastVersion(
            dspSponsorId = dspSponsorId
         ).flatMap { lastVersionDsp ->
            isLastVersionAccepted(dspUserId, lastVersionDsp, dspSponsorId).flatMap { isLastVersionAccepted ->
                when {
                    isLastVersionAccepted -> Single.just(true)
                    else -> isLastVersionAcceptedFromRemote(dspUserId, lastVersionDsp, dspSponsorId)
                }
            }
        }
    }

    private fun isLastVersionAccepted(
        dspUserId: String,
        lastVersionDsp: DspBradeVikVersion,
        dspSponsorId: String,
    ): Single<Boolean> {
        // Acceptance holds when the accepted version is equal to or newer than the latest one,
        // comparing major first and then minor.
        return when (dspSponsorId) {
            // This sponsor's conditions always count as accepted
            "cf110827-e4a9-4d20-affb-8ea0c6f15f94" -> Single.just(true)
            else -> bradeVikAcceptanceSponsorRepository
                .getPelmeTecAcceptance(dspUserId, dspSponsorId)
                .map { acceptanceVersion ->
                    acceptanceVersion.bradeVikVersionAccepted.let {
                        // For example, with latest 2.3, an accepted 2.5 or 3.0 gives true, and an
                        // accepted 2.2 or 1.9 gives false.
                        lastVersionDsp.majorVersion < it.majorVersion
                                || (lastVersionDsp.majorVersion == it.majorVersion && lastVersionDsp.minorVersion <= it.minorVersion)
                    }
                }
        }
    }

    internal fun isLastVersionAcceptedFromRemote(
        dspUserId: String,
        lastVersionDsp: DspBradeVikVersion,
        dspSponsorId: String,
    ): Single<Boolean> {
        // The second check starts only after invalidation succeeds, so an error while clearing
        // fails the whole result instead of returning false.
        return invalidateSponsorBradeVikCachesUseCase.execute().flatMap {
            isLastVersionAccepted(
                dspUserId,
                lastVersionDsp,
                dspSponsorId
            )
        }
    }

    //region use cases
    // region public
    fun execute(dspSponsorId: String): Single<Boolean> {
        // The user id comes from the current user, so a failure there ends the chain before any
        // version is fetched.
        return userRepository
            .getCurrentUser()
            .flatMap { userRoot -> hasSponsorBradeVikVersionAccepted(userRoot.dspUserId, dspSponsorId) }
    }
    // endregion
    //endregion use cases
}
