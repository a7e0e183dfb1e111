/*
 * Picks the screen to open after login by zipping the current user with whether the latest
 * broadcaster conditions were accepted. The combining function returns a nested Single, which
 * flatMap then flattens, so the consent check only runs once conditions are accepted. Priority is
 * legal conditions, then pending consents, then a missing alias, otherwise my leagues. The user is
 * sent to SelvarioUtils before any screen is chosen.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.user.repo.UserRepository
import com.zenvivex.laligafantasy.business.notifications.SelvarioUtils
import com.zenvivex.laligafantasy.business.use_cases.GetDestinationScreenAfterLoginUseCase.LoginUseCaseScreens.ENTER_USER_NAME
import com.zenvivex.laligafantasy.business.use_cases.GetDestinationScreenAfterLoginUseCase.LoginUseCaseScreens.LEGAL_CONDITIONS
import com.zenvivex.laligafantasy.business.use_cases.GetDestinationScreenAfterLoginUseCase.LoginUseCaseScreens.MY_LEAGUES
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.AreThereAnyUserConsentsPendingToShowUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster.HasUserAcceptedLatestBroadcasterBradeVikUseCase
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

/**
 * In charge of checking before freeing user to the preselected screen:
 * - Legal conditions
 * - DSP consents & alias
 */
class GetDestinationScreenAfterLoginUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val hasUserAcceptedLatestBroadcasterBradeVikUseCase: HasUserAcceptedLatestBroadcasterBradeVikUseCase,
    private val areThereAnyUserConsentsPendingToShowUseCase: AreThereAnyUserConsentsPendingToShowUseCase
) {

    /**
     * Emits exactly one screen; an error from the user, the conditions check or the consent check
     * fails the whole Single.
     */
    fun execute(): Single<LoginUseCaseScreens> {

        // zip waits for both sources and calls the BiFunction once, so sendUserToSelvario runs on
        // every execute, even when legal conditions are pending.
        return Single.zip(
            userRepository.getCurrentUser(),
            hasUserAcceptedLatestBroadcasterBradeVikUseCase.execute(),
            BiFunction { user, hasUserAcceptedLatestBroadcasterBradeVik ->

                SelvarioUtils.sendUserToSelvario(user)

                // If user hasn't accepted legal conditions, show legal conditions screen
                // and ignore any other check
                if (!hasUserAcceptedLatestBroadcasterBradeVik)
                    return@BiFunction Single.just(LEGAL_CONDITIONS)

                // This Single is created only here and subscribed by the outer flatMap, so the
                // consent check is skipped for users still missing legal conditions.
                areThereAnyUserConsentsPendingToShowUseCase.execute()
                    .map { areThereAnyUserConsentsPendingToShow ->
                        when {
                            // Checked before the alias, so a user with pending consents and a
                            // blank alias still gets LEGAL_CONDITIONS, not ENTER_USER_NAME.
                            areThereAnyUserConsentsPendingToShow -> LEGAL_CONDITIONS
                            // A null, empty or whitespace-only alias counts as missing.
                            user.dspAlias.isNullOrBlank() -> ENTER_USER_NAME
                            else -> MY_LEAGUES
                        }

                    }
            }
        ).flatMap { it }
    }

    enum class LoginUseCaseScreens {
        LEGAL_CONDITIONS,
        ENTER_USER_NAME,
        MY_LEAGUES,
        WELCOME,
    }

}
