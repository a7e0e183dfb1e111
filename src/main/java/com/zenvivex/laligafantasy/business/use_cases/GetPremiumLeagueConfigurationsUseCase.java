/*
 * Exposes the premium league configuration options as an RxJava Single by delegating to the
 * injected repository. execute() adds no mapping, filtering or caching of its own, so emissions,
 * errors and subscription timing are whatever the repository's Single provides.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationOption;

import app.core.shared.data.repository.premiumleague.PremiumLeagueConfigurationsRepository;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.inject.Inject;

public final class GetPremiumLeagueConfigurationsUseCase {
    private final PremiumLeagueConfigurationsRepository premiumLeagueConfigurationsRepository;

    @Inject
    public GetPremiumLeagueConfigurationsUseCase(PremiumLeagueConfigurationsRepository premiumLeagueConfigurationsRepository) {
        // Fails at construction if the injected repository is null, so execute() can call it
        // without a check.
        Intrinsics.checkNotNullParameter(premiumLeagueConfigurationsRepository, "premiumLeagueConfigurationsRepository");
        this.premiumLeagueConfigurationsRepository = premiumLeagueConfigurationsRepository;
    }

    public final Single<List<LeagueConfigurationOption>> execute() {
        final Single<List<LeagueConfigurationOption>> premiumLeagueConfigurations = this.premiumLeagueConfigurationsRepository.getPremiumLeagueConfigurations();
        return premiumLeagueConfigurations;
    }
}
