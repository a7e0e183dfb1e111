/*
 * Supplies the premium league configuration options that may be offered. execute first zips the
 * in-app store check with the PREMIUM_CONFIG flag and continues only when both are true. The
 * sorted premium features are then indexed by type key, the league configuration options are
 * fetched, and only options whose feature is available and not coming soon are kept. Failures in
 * either stage become false or an empty list, so callers get an empty list instead of an error
 * from those stages.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes.PremiumConfig.PremiumFeature;
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationOption;
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes;
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase;
import com.zenvivex.laligafantasy.business.use_cases.store.ShouldShowInAppStoreUseCase;

import app.data.core.domain.repositories.premium.PremiumLeagueConfigurationsRepository;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class GetAvailablePremiumLeagueConfigurationsUseCase {
  private final PremiumLeagueConfigurationsRepository premiumLeagueConfigurationsRepository;

  private final GetSortedPremiumFeaturesUseCase getSortedPremiumFeaturesUseCase;

  private final ShouldShowInAppStoreUseCase shouldShowInAppStoreUseCase;

  private final IsAppConfigEnabledUseCase isAppConfigEnabledUseCase;

  @Inject()
  public GetAvailablePremiumLeagueConfigurationsUseCase(
      PremiumLeagueConfigurationsRepository premiumLeagueConfigurationsRepository,
      GetSortedPremiumFeaturesUseCase getSortedPremiumFeaturesUseCase,
      ShouldShowInAppStoreUseCase shouldShowInAppStoreUseCase,
      IsAppConfigEnabledUseCase isAppConfigEnabledUseCase) {
    this.premiumLeagueConfigurationsRepository = premiumLeagueConfigurationsRepository;
    this.getSortedPremiumFeaturesUseCase = getSortedPremiumFeaturesUseCase;
    this.shouldShowInAppStoreUseCase = shouldShowInAppStoreUseCase;
    this.isAppConfigEnabledUseCase = isAppConfigEnabledUseCase;
  }

  /**
   * Keeps the order of the options and drops any option whose key has no matching feature. For
   * example, a feature with isAvailable true but isComingSoon true still drops its option.
   */
  private List<LeagueConfigurationOption> filterAvailableOnes(List<LeagueConfigurationOption> options,
      Map<String, PremiumFeature> availablePremiumConfigs) {
    List<LeagueConfigurationOption> availableOptions = new ArrayList<>();
    Iterator<LeagueConfigurationOption> iterator = options.iterator();

    while(iterator.hasNext()) {
      LeagueConfigurationOption option = iterator.next();
      // The option key is looked up against the feature type keys collected in
      // getSortedAvailablePremiumFeatures.
      PremiumFeature premiumFeature = availablePremiumConfigs.get(option.getKey());
      boolean isAvailable;
      if (premiumFeature != null && premiumFeature.isAvailable() && !premiumFeature.isComingSoon()) {
        isAvailable = true;
      } else {
        isAvailable = false;
      }

      if (isAvailable) {
        availableOptions.add(option);
      }
    }

    return availableOptions;
  }

  private Single<List<LeagueConfigurationOption>> getSortedAvailablePremiumFeatures() {
    // Options are fetched only after the feature map is built, and an error from either the
    // features or the options is replaced with an empty list.
    Single<List<LeagueConfigurationOption>> availablePremiumFeatures = this.getSortedPremiumFeaturesUseCase.execute().map(new Function<List<PremiumFeature>, Map<String, PremiumFeature>>() {
      public Map<String, PremiumFeature> apply(List<PremiumFeature> premiumFeatures) {
        // Presizes the map from the list size, never below 16; for example, 12 features give a
        // capacity of 17, so the map fills without rehashing.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(premiumFeatures, 10)), 16);
        Map<String, PremiumFeature> premiumFeaturesByKey = new LinkedHashMap<>(capacity);
        Iterator<PremiumFeature> iterator = premiumFeatures.iterator();

        while(iterator.hasNext()) {
          PremiumFeature premiumFeature = iterator.next();
          // Features that share a key overwrite each other, so the last one in the list wins.
          premiumFeaturesByKey.put(premiumFeature.getType().getKey(), premiumFeature);
        }

        return premiumFeaturesByKey;
      }
    }).flatMap(new Function<Map<String, PremiumFeature>, SingleSource<List<LeagueConfigurationOption>>>() {
      public SingleSource<List<LeagueConfigurationOption>> apply(final Map<String, PremiumFeature> availablePremiumConfigs) {
        return premiumLeagueConfigurationsRepository.get().map(new Function<List<LeagueConfigurationOption>, List<LeagueConfigurationOption>>() {
          public List<LeagueConfigurationOption> apply(List<LeagueConfigurationOption> premiumLeagueConfigsOptions) {
            return filterAvailableOnes(premiumLeagueConfigsOptions, availablePremiumConfigs);
          }
        });
      }
    }).onErrorReturnItem(CollectionsKt.<LeagueConfigurationOption>emptyList());
    return availablePremiumFeatures;
  }

  private Single<Boolean> shouldShowPremiumFeatures() {
    // Both checks are subscribed together; if either one errors, the result is false, which hides
    // the premium options.
    Single<Boolean> shouldShow = Single.zip(this.shouldShowInAppStoreUseCase.execute(), this.isAppConfigEnabledUseCase.execute(AppConfigTypes.PREMIUM_CONFIG), new BiFunction<Boolean, Boolean, Boolean>() {
      public final Boolean apply(Boolean isInAppStoreActive, Boolean arePremiumLeaguesConfigsActive) {
        return isInAppStoreActive && arePremiumLeaguesConfigsActive;
      }
    }).onErrorReturnItem(false);
    return shouldShow;
  }

  public final Single<List<LeagueConfigurationOption>> execute() {
    Single<List<LeagueConfigurationOption>> premiumLeagueConfigurations = this.shouldShowPremiumFeatures().flatMap(new Function<Boolean, SingleSource<List<LeagueConfigurationOption>>>() {
      public SingleSource<List<LeagueConfigurationOption>> apply(Boolean shouldShowPremiumFeatures) {
        // When the options are hidden, neither the feature source nor the options repository is
        // queried.
        return shouldShowPremiumFeatures ? getSortedAvailablePremiumFeatures() : Single.just(CollectionsKt.<LeagueConfigurationOption>emptyList());
      }
    });
    return premiumLeagueConfigurations;
  }
}
