/*
 * Logs out of the auth repository and of Selvario and joins their two OperationState results. The
 * combined value is built only after both calls succeed. Session data is invalidated only when
 * neither result is FAILED.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.loginpolicy.AuthRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.LogoutException
import com.zenvivex.laligafantasy.business.notifications.SelvarioUtils
import io.reactivex.Single
import javax.inject.Inject

/**
 * Logs out of the auth repository and of Selvario, then runs invalidateSessionDataUseCase.
 */
class LogoutUseCase @Inject constructor(
    private val userAuthInfoRepository: AuthRepository,
    private val invalidateSessionDataUseCase: InvalidateSessionDataUseCase
) {
    @SuppressWarnings("TooGenericExceptionThrown", "ThrowsCount")
    fun execute(): Single<OperationState> =

        Single.zip(
            userAuthInfoRepository.logout().subscribeOn(SchedulerProvider.io()),
            SelvarioUtils.logoutCurrentSessionFromSelvario(),
            { logoutResult, localyticsResult ->
                if (logoutResult == OperationState.FAILED ||
                    localyticsResult == OperationState.FAILED
                )
                    // The message carries both states, for example "Localytics logout SUCCESS -
                    // DSP logout FAILED", so it shows which side failed; the throw also skips
                    // invalidateSessionDataUseCase.
                    throw LogoutException("Localytics logout $localyticsResult - DSP logout $logoutResult")
                // This SUCCESS is only a gate: flatMap drops it and returns
                // invalidateSessionDataUseCase's own result.
                return@zip OperationState.SUCCESS
            }).flatMap { invalidateSessionDataUseCase.execute() }

}
