/*
 * Builds a LeagueViewModelFactory from collaborators passed in by hand, without relying on the
 * injector to resolve the factory's annotated constructor. createFactory takes the same seventeen
 * use cases and utilities the factory needs and forwards each one to the matching constructor
 * parameter by name. The provider holds no fields, so it keeps no state between calls. Every call
 * returns a separate factory instance built from exactly the arguments given. Whatever references
 * the caller passes become the ones each view model from that factory receives.
 */
package app.league.configurations

import app.dialogs.PremiumLeaguesUtils
import com.zenvivex.laligafantasy.business.use_cases.ArePremiumLeagueConfigsChangesEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableSortedPremiumLeagueConfigurationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetIdealElevenRewardMinAndMaxValuesUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumConfigurationsChangesRestrictionHoursUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumLeagueConfigurationsThatCannotBeEditedUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetStandardLeagueConfigurationsThatCannotBeEditedUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetStandardLeagueConfigurationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.UpdateLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.UpgradeLeagueToPremiumUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ArePremiumLeaguesActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetPremiumLeagueUpgradesProductInfoUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetPurchasedPremiumAccessTokenIdForCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetUserPurchasedConsumablesUseCase

/**
 * Has no constructor parameters and no properties, so any instance behaves the same and instances
 * can be created freely; the class offers only the single factory-building method below.
 */
class LeagueViewModelFactoryProvider {
    /**
     * Parameters are listed in the same order as the factory's constructor, but the call below
     * names each argument, so nothing depends on that order. All seventeen are declared as
     * non-null types: Kotlin callers cannot pass null, and Kotlin's parameter checks throw at call
     * time if Java code does.
     */
    fun createFactory(
        getStandardLeagueConfigurationsUseCase: GetStandardLeagueConfigurationsUseCase,
        getAvailableSortedPremiumLeagueConfigurationsUseCase: GetAvailableSortedPremiumLeagueConfigurationsUseCase,
        getUserPurchasedConsumablesUseCase: GetUserPurchasedConsumablesUseCase,
        getPremiumLeagueUpgradesProductInfoUseCase: GetPremiumLeagueUpgradesProductInfoUseCase,
        premiumLeaguesUtils: PremiumLeaguesUtils,
        updateLeagueUseCase: UpdateLeagueUseCase,
        upgradeLeagueToPremiumUseCase: UpgradeLeagueToPremiumUseCase,
        getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
        arePremiumLeagueConfigsChangesEnabledUseCase: ArePremiumLeagueConfigsChangesEnabledUseCase,
        getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase,
        getPremiumConfigurationsChangesRestrictionHoursUseCase: GetPremiumConfigurationsChangesRestrictionHoursUseCase,
        arePremiumLeaguesActiveUseCase: ArePremiumLeaguesActiveUseCase,
        getPurchasedPremiumAccessTokenIdForCurrentLeagueUseCase: GetPurchasedPremiumAccessTokenIdForCurrentLeagueUseCase,
        getStandardLeagueConfigurationsThatCannotBeEditedUseCase: GetStandardLeagueConfigurationsThatCannotBeEditedUseCase,
        getPremiumLeagueConfigurationsThatCannotBeEditedUseCase: GetPremiumLeagueConfigurationsThatCannotBeEditedUseCase,
        getLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase: GetLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase,
        getIdealElevenRewardMinAndMaxValuesUseCase: GetIdealElevenRewardMinAndMaxValuesUseCase
    ): LeagueViewModelFactory {
        // Named arguments tie each value to the constructor parameter of the same name. Reordering
        // either list therefore cannot misroute a collaborator, and renaming a constructor
        // parameter breaks compilation here instead of silently shifting values. Nothing is
        // validated or defaulted on the way through, so the result is the same as calling the
        // annotated constructor directly with these objects.
        return LeagueViewModelFactory(
            getStandardLeagueConfigurationsUseCase = getStandardLeagueConfigurationsUseCase,
            getAvailableSortedPremiumLeagueConfigurationsUseCase = getAvailableSortedPremiumLeagueConfigurationsUseCase,
            getUserPurchasedConsumablesUseCase = getUserPurchasedConsumablesUseCase,
            getPremiumLeagueUpgradesProductInfoUseCase = getPremiumLeagueUpgradesProductInfoUseCase,
            premiumLeaguesUtils = premiumLeaguesUtils,
            updateLeagueUseCase = updateLeagueUseCase,
            upgradeLeagueToPremiumUseCase = upgradeLeagueToPremiumUseCase,
            getCurrentLeagueUseCase = getCurrentLeagueUseCase,
            arePremiumLeagueConfigsChangesEnabledUseCase = arePremiumLeagueConfigsChangesEnabledUseCase,
            getAppConfigValueIfEnabledUseCase = getAppConfigValueIfEnabledUseCase,
            getPremiumConfigurationsChangesRestrictionHoursUseCase = getPremiumConfigurationsChangesRestrictionHoursUseCase,
            arePremiumLeaguesActiveUseCase = arePremiumLeaguesActiveUseCase,
            getPurchasedPremiumAccessTokenIdForCurrentLeagueUseCase = getPurchasedPremiumAccessTokenIdForCurrentLeagueUseCase,
            getStandardLeagueConfigurationsThatCannotBeEditedUseCase = getStandardLeagueConfigurationsThatCannotBeEditedUseCase,
            getPremiumLeagueConfigurationsThatCannotBeEditedUseCase = getPremiumLeagueConfigurationsThatCannotBeEditedUseCase,
            getLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase = getLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase,
            getIdealElevenRewardMinAndMaxValuesUseCase = getIdealElevenRewardMinAndMaxValuesUseCase
        )
    }
}
