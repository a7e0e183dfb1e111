/*
 * Exposes app configuration from AppConfigRepository in two shapes: the full set as a list, and
 * the on or off state of one config type as an EnablingState.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.entities.AppConfig;
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes;
import com.zenvivex.laligafantasy.business.model.enums.EnablingState;

import app.config.AppConfigRepository;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public final class GetAppConfigsUseCase {
    private final AppConfigRepository appConfigsRepository;

    @Inject
    public GetAppConfigsUseCase(AppConfigRepository appConfigsRepository) {
        this.appConfigsRepository = appConfigsRepository;
    }

    public final Single<List<AppConfig>> getAppConfigs() {
        // getOrFetch yields a map. Its values are copied into a new ArrayList, so the keys are
        // dropped and the list follows the map's iteration order. The raw Single cast sets the
        // element type to AppConfig without a check.
        return (Single<List<AppConfig>>) (Single) appConfigsRepository.getOrFetch().map(configs -> new java.util.ArrayList<>(configs.values()));
    }

    public final Single<EnablingState> getAppConfig(AppConfigTypes appConfigType) {
        // true becomes ENABLED and false becomes DISABLED.
        return appConfigsRepository.isConfigEnabled(appConfigType).map(enabled -> enabled ? EnablingState.ENABLED : EnablingState.DISABLED);
    }
}
