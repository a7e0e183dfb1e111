/*
 * Wraps the current league configurations repository so callers can invalidate it through a use
 * case. execute() calls invalidate() synchronously and returns nothing, so callers learn of
 * failure only through exceptions thrown by that call.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.shared.data.repository.leagueconfiguration.CurrentLeagueConfigurationsRepository;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class InvalidateCurrentLeagueConfigurationsUseCase {
    private final CurrentLeagueConfigurationsRepository currentLeagueConfigurationsRepository;

    @Inject
    public InvalidateCurrentLeagueConfigurationsUseCase(CurrentLeagueConfigurationsRepository currentLeagueConfigurationsRepository) {
        // The null check at construction keeps execute() from failing later on a missing
        // repository.
        Intrinsics.checkNotNullParameter(currentLeagueConfigurationsRepository, "currentLeagueConfigurationsRepository");
        this.currentLeagueConfigurationsRepository = currentLeagueConfigurationsRepository;
    }

    public final void execute() {
        this.currentLeagueConfigurationsRepository.invalidate();
    }
}
