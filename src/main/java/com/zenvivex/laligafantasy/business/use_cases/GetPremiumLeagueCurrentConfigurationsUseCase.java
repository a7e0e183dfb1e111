/*
 * Works out which premium features (captain, bench, transfers, tactics, manager) are on for the
 * current league. A feature is on only when two gates agree: the premium app config lists it, and
 * the league's own premium feature flags enable it. getLeagueCurrentConfigurations chooses where
 * the league configuration comes from. isPremiumConfigActiveInAppConfigs checks the app-config
 * gate for one feature, and only for premium leagues. execute zips the configuration with the five
 * checks and combines the flags. Each feature check calls getLeagueCurrentConfigurations again, so
 * the current league and premium flag are requested once per zipped source, six times per execute.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import static com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.BENCH;
import static com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.CAPTAIN;
import static com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.MANAGER;
import static com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.TACTICS;
import static com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.TRANSFERS;
import static com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes.PREMIUM_CONFIG;

import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes.PremiumConfig;
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes;
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague;
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurations;
import com.zenvivex.laligafantasy.business.model.entities.LeagueCurrentConfigurations;
import com.zenvivex.laligafantasy.business.model.entities.PremiumLeagueConfigFeatures;
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException;
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase;

import data.source.app.model.repositories.configurations.LeagueCurrentConfigurationsRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import io.reactivex.Single;

import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;

public final class GetPremiumLeagueCurrentConfigurationsUseCase {
    private final CurrentLeaguesRepository currentLeaguesRepository;
    private final LeagueCurrentConfigurationsRepository leagueCurrentConfigurationsRepository;
    /**
     * Used only to choose the configuration source, never for the per-feature decision.
     */
    private final IsAppConfigEnabledUseCase isAppConfigEnabledUseCase;
    /**
     * Supplies the premium app config value whose feature list forms the first gate for every
     * feature.
     */
    private final GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase;

    @Inject
    public GetPremiumLeagueCurrentConfigurationsUseCase(
            CurrentLeaguesRepository currentLeaguesRepository,
            LeagueCurrentConfigurationsRepository leagueCurrentConfigurationsRepository,
            IsAppConfigEnabledUseCase isAppConfigEnabledUseCase,
            GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase) {
        this.currentLeaguesRepository = currentLeaguesRepository;
        this.leagueCurrentConfigurationsRepository = leagueCurrentConfigurationsRepository;
        this.isAppConfigEnabledUseCase = isAppConfigEnabledUseCase;
        this.getAppConfigValueIfEnabledUseCase = getAppConfigValueIfEnabledUseCase;
    }

    // Premium leagues load their configurations from the repository when the premium app config is enabled;
    // otherwise the configurations stored on the current league are used.
    private Single<LeagueCurrentConfigurations> getLeagueCurrentConfigurations() {
        // The zip lambda returns a Single, so zip emits a nested Single, which the trailing
        // flatMap(it -> it) unwraps into one configuration result.
        return Single.zip(
                currentLeaguesRepository.getCurrentLeague(),
                isAppConfigEnabledUseCase.execute(PREMIUM_CONFIG),
                (currentLeague, isPremiumLeagueConfigsAppConfigActive) -> {
                    FantasyLeague fantasyLeague = currentLeague.getFantasyLeague();
                    // A league with no fantasy league counts as not premium, which also sends it
                    // down the fallback branch.
                    boolean isCurrentLeagueAPremiumLeague = fantasyLeague != null && fantasyLeague.isPremiumLeague();

                    Single<LeagueCurrentConfigurations> result;
                    if (isPremiumLeagueConfigsAppConfigActive && isCurrentLeagueAPremiumLeague) {
                        // When both gates hold, the configuration is fetched by league id and the
                        // league's embedded configurations are ignored.
                        result = leagueCurrentConfigurationsRepository.get(currentLeague.getLeagueId());
                    } else {
                        // This branch serves non-premium leagues and also premium leagues while
                        // the premium app config is off. In the second case the premium flag stays
                        // true in the built LeagueCurrentConfigurations.
                        FantasyLeague currentFantasyLeague = currentLeague.getFantasyLeague();
                        result = null;
                        if (currentFantasyLeague != null) {
                            LeagueConfigurations leagueConfigurations = currentFantasyLeague.getConfigurations();
                            if (leagueConfigurations != null) {
                                result = Single.just(new LeagueCurrentConfigurations(isCurrentLeagueAPremiumLeague, leagueConfigurations));
                            }
                        }
                        // A missing fantasy league or missing embedded configurations becomes a
                        // FantasyElementNotFoundException tagged with the class and method name.
                        // This error fails execute as a whole, because the zip has no error
                        // handling.
                        if (result == null) {
                            result = Single.error(new FantasyElementNotFoundException(
                                    getClass().getSimpleName() + " - getLeagueCurrentConfigurations()"));
                        }
                    }
                    return result;
                }).flatMap(it -> it);
    }


    /**
     * Null-safe unboxing: a key that is absent or mapped to null reads as false. For example, in a
     * map holding only CAPTAIN's key as true, BENCH's key yields false.
     */
    private <K> boolean getOrFalse(Map<K, Boolean> map, K k) {
        Boolean value = map.get(k);
        return value == null ? false : value;
    }


    /**
     * Reads the premium flag from the resolved configuration, so on the repository path the
     * repository's value decides. Non-premium leagues get false without querying the premium
     * config.
     */
    private Single<Boolean> isPremiumConfigActiveInAppConfigs(PremiumFeaturesTypes premiumFeaturesType) {
        return getLeagueCurrentConfigurations()
                .flatMap(leagueCurrentConfigurations -> {
                    if (leagueCurrentConfigurations.isPremiumLeague()) {
                        return isPremiumFeatureAvailable(premiumFeaturesType);
                    } else {
                        return Single.just(false);
                    }
                });
    }

    /**
     * Yields true only when the value is a PremiumConfig that lists the feature. A value of
     * another type, or any error from the lookup, yields false, so a failed lookup switches the
     * feature off instead of failing execute.
     */
    private Single<Boolean> isPremiumFeatureAvailable(PremiumFeaturesTypes premiumFeaturesType) {
        return getAppConfigValueIfEnabledUseCase.execute(PREMIUM_CONFIG)
                .map(premiumConfig -> premiumConfig instanceof PremiumConfig
                        && ((PremiumConfig) premiumConfig).isPremiumFeatureAvailable(premiumFeaturesType))
                .onErrorReturnItem(false);
    }


    /**
     * All six sources must succeed for a result. Any error from getLeagueCurrentConfigurations,
     * whether from the direct source or inside a feature check, fails the whole Single.
     */
    public Single<PremiumLeagueConfigFeatures> execute() {
        return Single.zip(
                getLeagueCurrentConfigurations(),

                isPremiumConfigActiveInAppConfigs(CAPTAIN),
                isPremiumConfigActiveInAppConfigs(BENCH),
                isPremiumConfigActiveInAppConfigs(TRANSFERS),
                isPremiumConfigActiveInAppConfigs(TACTICS),
                isPremiumConfigActiveInAppConfigs(MANAGER),
                (leagueCurrentConfigurations,
                 isCaptainActive,
                 isBenchActive,
                 isTransfersActive,
                 isTacticsActive,
                 isManagerActive) -> {

                    // Missing configurations or missing premium features fall back to an empty
                    // map, which turns every feature off.
                    LeagueConfigurations configurations = leagueCurrentConfigurations.getConfigurations();
                    Map<String, Boolean> leagueCurrentPremiumFeatures = null;
                    if (configurations != null) {
                        PremiumLeagueConfigFeatures premiumFeatures = configurations.getPremiumFeatures();
                        if (premiumFeatures != null) {
                            leagueCurrentPremiumFeatures = premiumFeatures.toMap();
                        }
                    }
                    if (leagueCurrentPremiumFeatures == null) {
                        leagueCurrentPremiumFeatures = Collections.emptyMap();
                    }

                    // Each feature needs both gates. For example, if isCaptainActive is true but
                    // the league's map has no CAPTAIN key, or maps it to false, captain is off.
                    return new PremiumLeagueConfigFeatures(
                            isCaptainActive && getOrFalse(leagueCurrentPremiumFeatures, CAPTAIN.getKey()),
                            isBenchActive && getOrFalse(leagueCurrentPremiumFeatures, BENCH.getKey()),
                            isTransfersActive && getOrFalse(leagueCurrentPremiumFeatures, TRANSFERS.getKey()),
                            isTacticsActive && getOrFalse(leagueCurrentPremiumFeatures, TACTICS.getKey()),
                            isManagerActive && getOrFalse(leagueCurrentPremiumFeatures, MANAGER.getKey()));
                });
    }

}
