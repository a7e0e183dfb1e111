/*
 * Decides whether the current user has accepted the latest broadcaster BradeVik version and emits
 * the answer as a Boolean Single. execute loads the user and passes on its DSP user id. The latest
 * version comes from the app config, or from the last-version repository when that path fails, and
 * is compared with the user's recorded acceptance. On a mismatch, both broadcaster caches are
 * invalidated in parallel, and the acceptance is read and compared once more against the same
 * latest version.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster;

import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes;
import com.zenvivex.laligafantasy.business.model.entities.DspBradeVikVersion;
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException;
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.app_and_broadcaster.InvalidateBroadcasterConsentsCachesUseCase;

import app.core.data.sources.repositories.legalconditions.acceptance.broadcaster.LegalConditionsAcceptanceBroadcasterRepository;
import app.core.data.sources.repositories.legalconditions.lastversion.broadcaster.LegalConditionsLastVersionBroadcasterRepository;
import app.user.repo.UserRepository;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public final class HasLastBroadcasterBradeVikAcceptedUseCase {

    private final UserRepository userRepository;
    private final GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase;
    private final LegalConditionsLastVersionBroadcasterRepository bradeVikLastVersionBroadcasterRepository;
    private final LegalConditionsAcceptanceBroadcasterRepository bradeVikAcceptanceBroadcasterRepository;
    /**
     * The two invalidation use cases run only when the first comparison yields false.
     */
    private final InvalidateBroadcasterBradeVikCachesUseCase invalidateBroadcasterBradeVikCachesUseCase;
    private final InvalidateBroadcasterConsentsCachesUseCase invalidateBroadcasterConsentsCachesUseCase;

    @Inject
    public HasLastBroadcasterBradeVikAcceptedUseCase(
            UserRepository userRepository,
            GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase,
            LegalConditionsLastVersionBroadcasterRepository bradeVikLastVersionBroadcasterRepository,
            LegalConditionsAcceptanceBroadcasterRepository bradeVikAcceptanceBroadcasterRepository,
            InvalidateBroadcasterBradeVikCachesUseCase invalidateBroadcasterBradeVikCachesUseCase,
            InvalidateBroadcasterConsentsCachesUseCase invalidateBroadcasterConsentsCachesUseCase
    ) {
        this.userRepository = userRepository;
        this.getAppConfigValueIfEnabledUseCase = getAppConfigValueIfEnabledUseCase;
        this.bradeVikLastVersionBroadcasterRepository = bradeVikLastVersionBroadcasterRepository;
        this.bradeVikAcceptanceBroadcasterRepository = bradeVikAcceptanceBroadcasterRepository;
        this.invalidateBroadcasterBradeVikCachesUseCase = invalidateBroadcasterBradeVikCachesUseCase;
        this.invalidateBroadcasterConsentsCachesUseCase = invalidateBroadcasterConsentsCachesUseCase;
    }

    /**
     * Errors from the user lookup, the acceptance reads or the cache invalidation reach the
     * subscriber unchanged, and only the version lookup has a fallback.
     */
    public final Single<Boolean> execute() {
        return userRepository.get()
                .flatMap(user -> hasBroadcasterBradeVikVersionAccepted(user.getDspUserId()));
    }

    /**
     * The latest version is fetched once and reused for both comparisons. The second comparison's
     * result is returned as is, so it can still be false after the refresh. If invalidation fails,
     * no second comparison happens and the error is emitted.
     */
    private Single<Boolean> hasBroadcasterBradeVikVersionAccepted(String dspUserId) {
        // When the acceptance looks outdated, the caches are refreshed and the check is repeated once
        return getLastVersion()
                .flatMap(lastVersion ->
                        isLastVersionAccepted(dspUserId, lastVersion)
                                .flatMap(isLastVersionAccepted ->
                                        !isLastVersionAccepted ?
                                                invalidateBroadcasterBradeVikAndConsentsCaches()
                                                        .flatMap(it ->
                                                                isLastVersionAccepted(dspUserId, lastVersion)
                                                        ) :
                                                Single.just(true)
                                )
                );
    }

    /**
     * Any error on this chain resumes from the repository, not only a missing client entry. A
     * failure of the config use case also leads there, and so does a value that is not
     * AppConfigBradeVikVersions, which fails the cast. When several entries match the client id,
     * the first in list order wins.
     */
    private Single<DspBradeVikVersion> getLastVersion() {
        // Falls back to the repository when the app config holds no version for this client
        return getAppConfigValueIfEnabledUseCase.execute(AppConfigTypes.LEGAL_CONDITIONS_VERSIONS)
                .map(value -> ((AppConfigValuesTypes.AppConfigBradeVikVersions) value).getBradeVikVersions())
                .map(appConfigPelmeTecVersions ->
                        appConfigPelmeTecVersions.stream()
                                .filter(it -> "YOUR_DSP_CLIENT_ID".equals(it.getClientId()))
                                .findFirst()
                                .map(it -> new DspBradeVikVersion(it.getMajor(), it.getMinor()))
                                .orElseThrow(() -> new FantasyElementNotFoundException(String.valueOf(getClass())))
                )
                .onErrorResumeNext((Throwable it) ->
                        bradeVikLastVersionBroadcasterRepository.getBroadcasterBradeVikLastVersion()
                );
    }

    /**
     * Major and minor must both match. For example, a latest version of 3.2 against an accepted
     * 3.2 gives true, and against an accepted 3.1 gives false.
     */
    private Single<Boolean> isLastVersionAccepted(
            String dspUserId,
            DspBradeVikVersion lastVersion
    ) {
        return bradeVikAcceptanceBroadcasterRepository.getLastBroadcasterBradeVikVersionAcceptance(dspUserId)
                .map(acceptanceVersion -> {
                    // When the acceptance is not flagged as actual, the accepted version is never
                    // read and the result is false.
                    if (acceptanceVersion.isActualVersionAccepted()) {
                        DspBradeVikVersion versionAccepted = acceptanceVersion.getBradeVikVersionAccepted();
                        return lastVersion.getMajor() == versionAccepted.getMajor() &&
                                lastVersion.getMinor() == versionAccepted.getMinor();
                    } else {
                        return false;
                    }
                });
    }

    private Single<OperationState> invalidateBroadcasterBradeVikAndConsentsCaches() {
        // Both invalidations are subscribed on the io scheduler so they run concurrently. zip
        // waits for both, drops their results and emits SUCCESS, and an error from either fails
        // the whole Single.
        return Single.zip(
                invalidateBroadcasterBradeVikCachesUseCase.execute().subscribeOn(Schedulers.io()),
                invalidateBroadcasterConsentsCachesUseCase.execute().subscribeOn(Schedulers.io()),
                (_0, _1) -> OperationState.SUCCESS
        );
    }
}
