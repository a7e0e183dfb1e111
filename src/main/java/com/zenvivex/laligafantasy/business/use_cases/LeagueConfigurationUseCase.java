/*
 * Loads a league's configuration options and fills in the buyout clause option from that league's
 * feature flags. The id-based variant gets every league from currentLeaguesRepository, keeps the
 * one whose id matches, then fetches the options from leagueConfigurationRepository.b() and passes
 * them through setConfigsValues. The options are fetched only after the league is found, so a
 * failure in the league lookup means b() is never called. The variant without arguments returns
 * b() unchanged and never touches the buyout clause value. setConfigsValues changes options in
 * place and returns the same list.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague;
import com.zenvivex.laligafantasy.business.model.entities.League;
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfig;
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigFeatures;
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationOption;
import com.zenvivex.laligafantasy.business.model.enums.LeagueConfigurationFeatures;

import f.j.a.e.e.m.c;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import j.f0.g_2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import k.a.a.a.b;

public final class LeagueConfigurationUseCase {
    private final c currentLeaguesRepository;
    /**
     * Package-private, and read from inside the anonymous Rx functions through
     * LeagueConfigurationUseCase.this.
     */
    final f.j.a.e.e.z.c leagueConfigurationRepository;

    @Inject
    public LeagueConfigurationUseCase(c currentLeaguesRepository, f.j.a.e.e.z.c leagueConfigurationRepository) {
        super();
        Intrinsics.checkNotNullParameter(currentLeaguesRepository, "currentLeaguesRepository");
        Intrinsics.checkNotNullParameter(leagueConfigurationRepository, "leagueConfigurationRepository");
        this.currentLeaguesRepository = currentLeaguesRepository;
        this.leagueConfigurationRepository = leagueConfigurationRepository;
    }

    /**
     * Returns a cold chain built from the repositories' Singles, and its result depends on how
     * those Singles behave when subscribed.
     */
    public final io.reactivex.Single<List<LeagueConfigurationOption>> getGeneralLeagueConfigurations$fantasy4_marcaProRelease(final String leagueId) {
        Intrinsics.checkNotNullParameter(leagueId, "leagueId");
        Logger.Companion.d$fantasy4_marcaProRelease(g_2.v0(LeagueConfigurationUseCase.class.getName(), '.', (String) null, 2, (Object) null) + " -> getCurrentLeague(" + leagueId + ")");
        // If no league id matches, the first mapper returns null, and RxJava 2 turns that into a
        // NullPointerException error, so the Single fails instead of emitting an empty list.
        io.reactivex.Single configurations = this.currentLeaguesRepository.getAllLeagues().map(new Function<List<League>, League>() {
            // Picks the league with the requested id, or null when none matches.
            @Override
            public League apply(List<League> it) {
                Intrinsics.checkNotNullParameter(it, "it");

                for (League element : it) {
                    if (Intrinsics.areEqual(element.getLeagueId(), leagueId)) {
                        return element;
                    }
                }

                return null;
            }
        }).flatMap(new Function<League, SingleSource<? extends List<LeagueConfigurationOption>>>() {
            @Override
            public SingleSource<? extends List<LeagueConfigurationOption>> apply(final League league) {
                Intrinsics.checkNotNullParameter(league, "league");
                // Runs once for each emitted league, and the chosen league is captured so that
                // setConfigsValues can read its flags.
                return LeagueConfigurationUseCase.this.leagueConfigurationRepository.b().map(new Function<List<LeagueConfigurationOption>, List<LeagueConfigurationOption>>() {
                    @Override
                    public List<LeagueConfigurationOption> apply(List<LeagueConfigurationOption> it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        return LeagueConfigurationUseCase.this.setConfigsValues(league, it);
                    }
                });
            }
        });
        Intrinsics.checkNotNullExpressionValue(configurations, "currentLeaguesRepository\u2026ague, it) }\n            }");
        return configurations;
    }

    /**
     * Logs, then hands back the repository's options exactly as they are, without applying any
     * league values.
     */
    public final io.reactivex.Single<List<LeagueConfigurationOption>> getGeneralLeagueConfigurations$fantasy4_marcaProRelease() {
        Logger.Companion.d$fantasy4_marcaProRelease(g_2.v0(LeagueConfigurationUseCase.class.getName(), '.', (String) null, 2, (Object) null) + " -> getCurrentLeague()");
        return (io.reactivex.Single) this.leagueConfigurationRepository.b();
    }

    // Copies the league's buyout clause flag into the matching configuration option.
    final List<LeagueConfigurationOption> setConfigsValues(final League league, List<LeagueConfigurationOption> configurations) {
        // Options are changed only when b.g accepts the league id; otherwise the list comes back
        // untouched.
        if (b.g(league.getLeagueId())) {
            Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(configurations, 10));

            for (LeagueConfigurationOption option : configurations) {
                // Looked up again for every option from the same league; a missing fantasy league,
                // config or feature set at any step leaves privoRa null.
                FantasyLeague fantasyLeague = league.getFantasyLeague();
                LeagueConfig config;
                LeagueConfigFeatures features;
                Boolean privoRa;
                if (fantasyLeague != null && (config = fantasyLeague.getConfig()) != null
                        && (features = config.getFeatures()) != null) {
                    privoRa = features.getPrivoRa();
                } else {
                    privoRa = null;
                }

                // Only the option whose key equals the BUYOUT_CLAUSE code is changed, and the
                // others keep their values.
                if (Intrinsics.areEqual(option.getKey(), LeagueConfigurationFeatures.BUYOUT_CLAUSE.getCode())) {
                    // A buyout option paired with a league that has no flag throws here, and
                    // inside the Rx map that becomes an error of the returned Single.
                    Intrinsics.checkNotNull(privoRa);
                    option.setValue(privoRa);
                    // getFantasyLeague() cannot be null at this point, because a non-null privoRa
                    // could only come from a non-null fantasy league.
                    Logger.Companion.d$fantasy4_marcaProRelease("WARNING_GET_LEAGUE_CONFIG - CurrentLeague = " + league.getFantasyLeague().getName() + " - PrivoRa = " + privoRa);
                }

                results.add(Unit.INSTANCE);
            }
        }

        // The same list instance that came in, so the caller's list already holds the new values.
        return configurations;
    }
}
