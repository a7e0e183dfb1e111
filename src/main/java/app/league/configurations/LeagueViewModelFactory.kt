/*
 * Supplies Android's view model machinery with a way to build a LeagueConfigurationsViewModel
 * whose constructor needs seventeen collaborators, which a no-argument factory cannot provide. The
 * dependency injector fills the constructor of LeagueViewModelFactory, and the factory keeps every
 * collaborator as a private field. Each call to create passes all of them, unchanged, into a new
 * view model. The factory's only state is those references: they are set once at construction and
 * shared by every view model the factory builds.
 */
package app.league.configurations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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
import javax.inject.Inject

/**
 * Extends NewInstanceFactory only to reuse its ViewModelProvider.Factory contract; the override
 * below replaces its reflective no-argument construction. The collaborators are held as
 * references, so two view models created from one factory receive the very same use case objects.
 */
class LeagueViewModelFactory @Inject constructor(
    private val getStandardLeagueConfigurationsUseCase: GetStandardLeagueConfigurationsUseCase,
    private val getAvailableSortedPremiumLeagueConfigurationsUseCase: GetAvailableSortedPremiumLeagueConfigurationsUseCase,
    private val getUserPurchasedConsumablesUseCase: GetUserPurchasedConsumablesUseCase,
    private val getPremiumLeagueUpgradesProductInfoUseCase: GetPremiumLeagueUpgradesProductInfoUseCase,
    private val premiumLeaguesUtils: PremiumLeaguesUtils,
    private val updateLeagueUseCase: UpdateLeagueUseCase,
    private val upgradeLeagueToPremiumUseCase: UpgradeLeagueToPremiumUseCase,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val arePremiumLeagueConfigsChangesEnabledUseCase: ArePremiumLeagueConfigsChangesEnabledUseCase,
    private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase,
    private val getPremiumConfigurationsChangesRestrictionHoursUseCase: GetPremiumConfigurationsChangesRestrictionHoursUseCase,
    private val arePremiumLeaguesActiveUseCase: ArePremiumLeaguesActiveUseCase,
    private val getPurchasedPremiumAccessTokenIdForCurrentLeagueUseCase: GetPurchasedPremiumAccessTokenIdForCurrentLeagueUseCase,
    private val getStandardLeagueConfigurationsThatCannotBeEditedUseCase: GetStandardLeagueConfigurationsThatCannotBeEditedUseCase,
    private val getPremiumLeagueConfigurationsThatCannotBeEditedUseCase: GetPremiumLeagueConfigurationsThatCannotBeEditedUseCase,
    private val getLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase: GetLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase,
    private val getIdealElevenRewardMinAndMaxValuesUseCase: GetIdealElevenRewardMinAndMaxValuesUseCase
) : ViewModelProvider.NewInstanceFactory() {
    // The suppression covers the cast at the end of create. T is erased at runtime, so that cast
    // is not checked there, and the compiler would otherwise warn about it.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never read, so every request yields a LeagueConfigurationsViewModel.
        // Callers must ask for that class or one of its supertypes, because a request for any
        // other type fails only later, with a ClassCastException where the result is used as T.
        // The arguments are positional and must stay in the order of the view model's constructor
        // parameters. ViewModelProvider calls create only when its store holds no instance for the
        // key, so a fresh view model is built once per owner and key rather than once per lookup.
        return LeagueConfigurationsViewModel(
            getStandardLeagueConfigurationsUseCase,
            getAvailableSortedPremiumLeagueConfigurationsUseCase,
            getUserPurchasedConsumablesUseCase,
            getPremiumLeagueUpgradesProductInfoUseCase,
            premiumLeaguesUtils,
            updateLeagueUseCase,
            upgradeLeagueToPremiumUseCase,
            getCurrentLeagueUseCase,
            arePremiumLeagueConfigsChangesEnabledUseCase,
            getAppConfigValueIfEnabledUseCase,
            getPremiumConfigurationsChangesRestrictionHoursUseCase,
            arePremiumLeaguesActiveUseCase,
            getPurchasedPremiumAccessTokenIdForCurrentLeagueUseCase,
            getStandardLeagueConfigurationsThatCannotBeEditedUseCase,
            getPremiumLeagueConfigurationsThatCannotBeEditedUseCase,
            getLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase,
            getIdealElevenRewardMinAndMaxValuesUseCase
        ) as T
    }
}
