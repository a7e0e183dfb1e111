/*
 * Holds the state of a league configuration screen. It loads standard options, premium options,
 * the premium upgrade store product and the count of purchased premium upgrades on the background
 * scheduler, and exposes each result to the UI as LiveData. Every load adds its subscription to
 * disposables, reports progress through postShowState and sends errors to operationFail, except
 * the product load. As the two option lists arrive, each is folded into one LeagueConfigurations
 * through premiumLeaguesUtils. Later sub-configuration choices replace that object and re-sync
 * both lists, and checkAnyFeatureActive reads whatever state has been built up by then.
 */
package league.configuration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialogs.PremiumLeaguesUtils
import app.util.RxExtensions
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationOption
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurations
import com.zenvivex.laligafantasy.business.model.entities.LeagueSubConfigurationOption
import com.zenvivex.laligafantasy.business.model.entities.StandardLeagueConfigFeatures
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumableItemType
import com.zenvivex.laligafantasy.business.model.entities.store.StoreProduct
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableSortedPremiumLeagueConfigurationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetStandardLeagueConfigurationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetPremiumLeagueUpgradesProductInfoUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetUserPurchasedConsumablesUseCase
import javax.inject.Inject

class LeagueConfigurationViewModel @Inject constructor(
    private val getStandardLeagueConfigurationsUseCase: GetStandardLeagueConfigurationsUseCase,
    private val getAvailableSortedPremiumLeagueConfigurationsUseCase: GetAvailableSortedPremiumLeagueConfigurationsUseCase,
    private val getUserPurchasedConsumablesUseCase: GetUserPurchasedConsumablesUseCase,
    private val getPremiumLeagueUpgradesProductInfoUseCase: GetPremiumLeagueUpgradesProductInfoUseCase,
    private val premiumLeaguesUtils: PremiumLeaguesUtils,
    private val getLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase: GetLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase
    ) : BaseViewModel() {

    /**
     * Reassigned by applyOptions and addSubConfigurationOption, and changed in place by
     * setFeatureActive. The standard and premium loads are independent, so whichever list emits
     * first is applied to it first.
     */
    private var configurations = LeagueConfigurations()

    private var standardOptions = MutableLiveData<List<LeagueConfigurationOption>>()

    private var premiumOptions = MutableLiveData<List<LeagueConfigurationOption>>()

    private val upgradeProduct = MutableLiveData<StoreProduct>()

    private val premiumUpgradeCount = MutableLiveData<Int>()

    private val premiumFeatureActive = MutableLiveData<Boolean>()

    /**
     * Changes the configuration object directly and posts to no LiveData, so the exposed option
     * lists do not reflect this toggle until refreshOptionLists runs.
     */
    fun setFeatureActive(configFeatureKey: String, isConfigActive: Boolean) {

        configurations.setFeatureActivationState(configFeatureKey, isConfigActive)
    }

    /**
     * Posts true when at least one feature returned by the use case is active in the current
     * configurations. An empty feature list gives false. For example, features [A, B] with only A
     * active gives true.
     */
    fun checkAnyFeatureActive() {

        disposables.add(
            getLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase.execute()
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress {
                    postShowState(it)
                }).subscribe({
                    premiumFeatureActive.postValue(it.any {feature ->
                        configurations.isFeatureActive(feature)})
                }, ::operationFail)
        )


    }

    fun getPremiumUpgradeCount(): LiveData<Int> {
        return premiumUpgradeCount
    }

    fun getPremiumFeatureActive(): LiveData<Boolean> {
        return premiumFeatureActive
    }

    fun getConfigurations(): LeagueConfigurations {
        return configurations
    }

    fun getPremiumOptions(): LiveData<List<LeagueConfigurationOption>> {
        return premiumOptions
    }

    fun getUpgradeProduct(): LiveData<StoreProduct> {
        return upgradeProduct
    }

    fun getStandardOptions(): LiveData<List<LeagueConfigurationOption>> {
        return standardOptions
    }

    /**
     * Posts the total amount available across consumables of type PREMIUM_LEAGUES_UPGRADE, and
     * every other type adds 0. For example, upgrade consumables with 2 and 1 plus another type
     * with 5 give 3, and an empty list gives 0.
     */
    fun loadPremiumUpgradeCount() {

        disposables.add(
        getUserPurchasedConsumablesUseCase.execute()
            .subscribeOn(SchedulerProvider.background())
            .compose(RxExtensions.toggleActivityProgress {
                postShowState(it)
            }).subscribe({
                premiumUpgradeCount.postValue(it.sumBy {consumable ->
                    when (consumable.consumableItemType) {
                        FantasyStoreConsumableItemType.PREMIUM_LEAGUES_UPGRADE -> consumable.amountAvailable
                        else -> 0
                    }
                })
            }, ::operationFail))

    }

    /**
     * Starts three independent subscriptions. Nothing here orders their completion.
     */
    fun loadOptions(needsUpgradeToPremiumLeague: Boolean, lastSeasonLeagueConfigurations: LeagueConfigurations?) {

        loadStandardOptions(lastSeasonLeagueConfigurations)

        loadPremiumOptions(needsUpgradeToPremiumLeague)

        loadPremiumUpgradeProduct()

    }

    private fun loadStandardOptions(lastSeasonLeagueConfigurations: LeagueConfigurations?) {

        disposables.add(getStandardLeagueConfigurationsUseCase.execute()
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress {
                    postShowState(it)
                }).subscribe({
                    // Every standard option is first made editable and active, then overridden by
                    // last season's value where one exists for its key.
                    standardOptions.postValue(
                            it.run {
                                applyEditableState(areEditable = true, areActive = true)
                                        .applyStandardFeatureValues(lastSeasonLeagueConfigurations?.standardFeatures)
                            })

                    // applyEditableState and applyStandardFeatureValues change the option objects
                    // in place and return the same list, so the options applied here already carry
                    // the editable state and last season's values.
                    applyOptions(it)

                }, ::operationFail))

    }

    private fun loadPremiumOptions(needsUpgradeToPremiumLeague: Boolean) {

        disposables.add(getAvailableSortedPremiumLeagueConfigurationsUseCase.execute()
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress {
                    postShowState(it)
                }).subscribe({
                    // Premium options are editable and active exactly when the league still needs
                    // the upgrade. Otherwise both are false.
                    premiumOptions.postValue(it.run {
                        applyEditableState(areEditable = needsUpgradeToPremiumLeague,
                                areActive = needsUpgradeToPremiumLeague) })

                    // Premium options are folded into the same configurations object as the
                    // standard ones.
                    applyOptions(it)

                }, ::operationFail))

    }

    private fun loadPremiumUpgradeProduct() {

        disposables.add(getPremiumLeagueUpgradesProductInfoUseCase.execute()
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress {
                    postShowState(it)
                }).subscribe({
                    upgradeProduct.postValue(it)
                }, {
                    upgradeProduct.postValue(null)
                }))

    }

    /**
     * Changes every element in place and returns the receiver itself so the calls can be chained.
     */
    private fun List<LeagueConfigurationOption>.applyEditableState(
        areEditable: Boolean,
        areActive: Boolean
    ): List<LeagueConfigurationOption> {

        forEach {
            it.apply {
                isEditable = areEditable
                value = areActive
            }
        }

        return this
    }

    private fun List<LeagueConfigurationOption>.applyStandardFeatureValues(
            lastSeasonStandardLeagueConfigurations: StandardLeagueConfigFeatures?
    ): List<LeagueConfigurationOption> {

        // With no last-season configurations, the map is empty, so every option keeps the value
        // set by applyEditableState. For example, the map {X: false} turns option X to false and
        // leaves option Y at true.
        val standardFeatures = lastSeasonStandardLeagueConfigurations?.toMap() ?: emptyMap()

        // Options without an entry for their key keep their current value
        forEach {
            it.value = standardFeatures[it.key] ?: it.value
        }

        return this
    }

    /**
     * Wraps the single sub-option in a list for premiumLeaguesUtils, stores the returned
     * configurations, and then re-syncs the displayed lists with it.
     */
    fun addSubConfigurationOption(leagueSubConfigurationOption: LeagueSubConfigurationOption) {

        configurations = premiumLeaguesUtils.applySubConfigurations(configurations, listOf(leagueSubConfigurationOption))

        refreshOptionLists()
    }

    private fun applyOptions(list: List<LeagueConfigurationOption>) {

        configurations = premiumLeaguesUtils.applyConfigurationOptions(configurations, list)
    }

    /**
     * Maps the lists currently held by the LiveData through syncOptionWithConfigurations. A list
     * whose load has not yet delivered a value is read as empty and posted as an empty list.
     */
    private fun refreshOptionLists() {

        standardOptions.postValue(standardOptions.value.orEmpty()
                .map { premiumLeaguesUtils.syncOptionWithConfigurations(it, configurations) })
        premiumOptions.postValue(premiumOptions.value.orEmpty()
                .map { premiumLeaguesUtils.syncOptionWithConfigurations(it, configurations) })
    }

}
