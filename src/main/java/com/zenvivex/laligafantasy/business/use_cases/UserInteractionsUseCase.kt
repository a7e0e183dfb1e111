/*
 * Records user actions and screen navigations through the interactions repository, tagging each
 * with the current league's id when that lookup succeeds. It also passes the repository's file
 * load, record read and sync calls straight through as Rx Singles. Each tracking method returns
 * the Sequence<String> that recordEvent emits.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.actions.LeagueAction
import app.actions.NavigationAction
import app.actions.Screen
import app.interactions.UserInteractionRepository
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

class UserInteractionsUseCase @Inject constructor(
    private val userInteractionsRepository: UserInteractionRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
) {
    fun loadUserInteractionsFile(): Single<File> {
        return userInteractionsRepository.loadInteractionsFile()
    }

    fun loadUserInteractionsRecord(): Single<Sequence<String>> {
        return userInteractionsRepository.readInteractionsWithFallback()
    }

    fun trackUserInteractionAction(
        userInteractionActionEvent: LeagueAction,
    ): Single<Sequence<String>> {
        // The caller's event is changed in place: its leagueId is overwritten with the current
        // league's id before recording, so the same object carries that id afterwards.
        return getCurrentLeagueUseCase.execute().flatMap { league ->
            userInteractionActionEvent.leagueId = league.id
            userInteractionsRepository.recordEvent(userInteractionActionEvent)
        }.onErrorResumeNext {
            // On any error the action is still recorded
            userInteractionsRepository.recordEvent(userInteractionActionEvent)
        }
    }

    fun trackUserInteractionNavigation(
        screen: Screen,
    ): Single<Sequence<String>> {

        // A new NavigationAction is built on every call from the league id and the screen. The
        // fallback builds one from the screen alone, leaving its other constructor parameters at
        // their defaults.
        return getCurrentLeagueUseCase.execute().flatMap { league ->
            val userInteractionNavigationEvent = NavigationAction(league.id, screen)
            userInteractionsRepository.recordEvent(userInteractionNavigationEvent)
        }.onErrorResumeNext {
            // On any error the navigation is still recorded, without a league
            val userInteractionNavigationEvent = NavigationAction(screen = screen)
            userInteractionsRepository.recordEvent(userInteractionNavigationEvent)
        }
    }

    fun writeUserInteractionsOnFile(): Single<Boolean> {
        return userInteractionsRepository.syncInteractions()
    }
}
