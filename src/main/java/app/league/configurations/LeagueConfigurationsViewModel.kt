/*
 * Backs the league configuration screen by loading the current league's standard and premium
 * configuration options, marking which of them can be edited, and exposing results through
 * LiveData. Each load runs use-case Singles on the io scheduler and routes errors to
 * operationFail. loadCurrentLeague sets leagueConfigurations, the working set that later option
 * lists are synced against and that setFeatureActivationState and applySubConfigurationOption
 * change. Call order matters. setPremiumConfigurationsToAutoActivate must run before
 * loadAllPremiumConfigurationOptions and before loadInitialActivationStatus, because they read
 * lateinit state. updateLeagueDescription then sends the edited configurations together with the
 * upgrade flag.
 */
package app.league.configurations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenvivex.laligafantasy.app.common.base.BaseViewModel

import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationEditionData
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationOption
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurations
import com.zenvivex.laligafantasy.business.model.entities.LeagueSubConfigurationOption
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumableItemType
import com.zenvivex.laligafantasy.business.model.entities.store.StoreProduct
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.errors.LeagueUpgradedToPremiumAsARewardException
import com.zenvivex.laligafantasy.business.model.errors.PremiumFeaturesChangesDisabledException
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

import app.dialogs.PremiumLeaguesUtils

import app.util.RxExtensions

import io.reactivex.Single

import schedulers.SchedulerProvider

import javax.inject.Inject

/**
 * Holds edit state across calls, so the same instance must handle loading, editing and saving. The
 * subscriptions are added to disposables from BaseViewModel.
 */
class LeagueConfigurationsViewModel @Inject constructor(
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
    private val getIdealElevenRewardMinAndMaxValuesUseCase: GetIdealElevenRewardMinAndMaxValuesUseCase,
) : BaseViewModel() {

    // Set only by loadAutoActivationFlag from ArePremiumLeaguesActiveUseCase, and read through
    // isPremiumLeaguesActive.
    private var premiumLeaguesActive = false
    // Becomes true only after upgradeLeagueToPremium succeeds. It then changes how
    // applyAutoActivation fills options and is passed to updateLeagueUseCase.
    private var leagueUpgradedToPremium = false
    // Set by setFeatureActivationState and never reset within this class.
    private var configurationsEdited = false

    // Snapshot of feature activation taken in loadCurrentLeague, used as the baseline for
    // loadInitialActivationStatus. Reading it before the league loads throws
    // UninitializedPropertyAccessException.
    private lateinit var initialLeagueConfigurationsActivationStatus: Map<String, Boolean>

    // Assigned only in setPremiumConfigurationsToAutoActivate. applyAutoActivation and
    // postAutoActivatedConfigTitle read it, so premium options must not be loaded before that
    // call.
    private lateinit var premiumLeagueConfigurationsToAutoActivate: List<String> // list of config keys to be auto-activated

    // Working configuration set. It starts empty and is replaced when the current league loads or
    // a sub-configuration is applied.
    private var leagueConfigurations: LeagueConfigurations = LeagueConfigurations()

    private val standardLeagueConfigurationOptions = MutableLiveData<List<LeagueConfigurationOption>>()
    private val premiumLeagueConfigurationOptions = MutableLiveData<List<LeagueConfigurationOption>>()
    private val premiumLeagueUpgradeProduct = MutableLiveData<StoreProduct?>()
    private val _premiumUpgradeTokenCount = MutableLiveData<Int>()
    private val updatedLeague = MutableLiveData<FantasyLeague?>()
    private val currentLeague = MutableLiveData<FantasyLeague>()
    private val upgradedLeague = MutableLiveData<FantasyLeague>()
    private val premiumLeagueConfigsChangesEnabled = MutableLiveData<Boolean>()
    private val enablingState = MutableLiveData<EnablingState>()
    private val _premiumLeaguesActiveState = MutableLiveData<Boolean>()
    private val _premiumConfigChangeRestrictionHours = MutableLiveData<Int>()
    private val _purchasedAccessTokenId = MutableLiveData<String?>()
    private val _autoActivatedConfigTitle = MutableLiveData<String?>()

    // Filled by loadIdealElevenRewardRange during loadAllPremiumConfigurationOptions. Reading it
    // earlier throws.
    lateinit var idealElevenRewardMinAndMaxValues: Pair<Int, Int>
        private set

    val premiumUpgradeTokenCount: LiveData<Int> get() = _premiumUpgradeTokenCount
    // Exposes the flag posted by loadInitialActivationStatus.
    val premiumLeaguesActiveState: LiveData<Boolean> get() = premiumLeagueConfigsChangesEnabled
    // Exposes the enabled flag posted by loadPremiumChangesRestrictionState.
    val premiumLeaguesActiveLiveData: LiveData<Boolean> get() = _premiumLeaguesActiveState
    val currentLeagueLiveData: LiveData<FantasyLeague> get() = currentLeague
    val autoActivatedConfigTitle: LiveData<String?> get() = _autoActivatedConfigTitle
    val premiumConfigChangeRestrictionHours: LiveData<Int> get() = _premiumConfigChangeRestrictionHours
    val purchasedAccessTokenId: LiveData<String?> get() = _purchasedAccessTokenId
    // Exposes the premium option list, not the standard one.
    val configurationOptionsLiveData: LiveData<List<LeagueConfigurationOption>> get() = premiumLeagueConfigurationOptions
    val premiumLeagueUpgradeProductLiveData: LiveData<StoreProduct?> get() = premiumLeagueUpgradeProduct
    val enablingStateLiveData: LiveData<EnablingState> get() = enablingState
    val standardConfigurationOptionsLiveData: LiveData<List<LeagueConfigurationOption>> get() = standardLeagueConfigurationOptions
    val updatedLeagueLiveData: LiveData<FantasyLeague?> get() = updatedLeague
    val upgradedLeagueLiveData: LiveData<FantasyLeague> get() = upgradedLeague
    val isUpgradedToPremium get() = leagueUpgradedToPremium
    val isPremiumLeaguesActive get() = premiumLeaguesActive

    // Changes each option in place and returns the same list. If the league was just upgraded and
    // no keys were requested, every option is switched on. Otherwise an option becomes true when
    // its key is requested or it was already true. For example, with keys ["a"], option a false
    // becomes true, and option b false stays false. The result is then written into
    // leagueConfigurations and the auto-activated title is posted.
    private fun applyAutoActivation(options: List<LeagueConfigurationOption>): List<LeagueConfigurationOption> {
        options.forEach { option ->
            val newValue = if (leagueUpgradedToPremium && premiumLeagueConfigurationsToAutoActivate.isEmpty()) {
                true
            } else {
                premiumLeagueConfigurationsToAutoActivate.contains(option.key) || option.value
            }
            option.value = newValue
        }
        premiumLeaguesUtils.applyConfigurationOptions(leagueConfigurations, options)
        postAutoActivatedConfigTitle(options)
        return options
    }

    // Delegates to loadIdealElevenRewardRange so it can be zipped with the premium option streams.
    private fun loadIdealElevenRewardStream(): Single<Unit> = loadIdealElevenRewardRange()

    // Looks only at the first requested key. If no option has that key, no title is posted and
    // markEnabled is not called.
    private fun postAutoActivatedConfigTitle(options: List<LeagueConfigurationOption>) {
        if (premiumLeagueConfigurationsToAutoActivate.isNotEmpty()) {
            options.associateBy { it.key }[premiumLeagueConfigurationsToAutoActivate.first()]?.apply {
                _autoActivatedConfigTitle.postValue(this.title)
                markEnabled()
            }
        }
    }

    // The map stores the pair as a side effect and emits Unit. Only the assignment matters to
    // callers.
    private fun loadIdealElevenRewardRange(): Single<Unit> {
        return getIdealElevenRewardMinAndMaxValuesUseCase
            .execute()
            .subscribeOn(SchedulerProvider.io())
            .map {
                idealElevenRewardMinAndMaxValues = it
            }
    }

    // Posts true when any key that cannot be changed once activated was inactive in the initial
    // snapshot and is active now. For example, with initial {x=false} and x now active, it posts
    // true. A key missing from the snapshot compares as null, not false, so it never counts.
    fun loadInitialActivationStatus() {
        disposables.add(
            getLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    { keys ->
                        premiumLeagueConfigsChangesEnabled.postValue(keys.any { key ->
                            initialLeagueConfigurationsActivationStatus[key] == false && leagueConfigurations.isFeatureActive(
                                key
                            )
                        })
                    },
                    { error -> operationFail(error) }
                )
        )
    }

    // Stores the keys first and then reloads the league, so later premium loads see both.
    fun setPremiumConfigurationsToAutoActivate(premiumLeagueConfigurationsToAutoActivate: List<String>) {
        this.premiumLeagueConfigurationsToAutoActivate = premiumLeagueConfigurationsToAutoActivate
        loadLeagueConfigurations()
    }

    // Fetches the options and the edit restrictions in parallel. Each option is synced with the
    // current configurations before editability is marked. The zip posts the list as a side
    // effect, and a failure in either source goes to operationFail.
    fun loadStandardLeagueConfigurations() {
        val getStandardOptionsStream = getStandardLeagueConfigurationsUseCase
            .execute()
            .subscribeOn(SchedulerProvider.io())

        val getStandardOptionsThatCannotBeEditedStream = getStandardLeagueConfigurationsThatCannotBeEditedUseCase
            .execute()
            .subscribeOn(SchedulerProvider.io())

        disposables.add(
            Single.zip(
                getStandardOptionsStream,
                getStandardOptionsThatCannotBeEditedStream
            ) { options: List<LeagueConfigurationOption>, configurations: List<LeagueConfigurationEditionData> ->
                options
                    .map { premiumLeaguesUtils.syncOptionWithConfigurations(it, leagueConfigurations) }
                    .let { markEditableOptions(it, configurations) }
                    .let { standardLeagueConfigurationOptions.postValue(it) }
            }.subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    {},
                    { operationFail(it) })
        )
    }

    // Resyncs the option lists already posted against leagueConfigurations. A list that has not
    // been loaded yet is treated as empty. Only the value already set in each LiveData is used,
    // since postValue delivers later.
    private fun refreshConfigurationOptions() {
        standardLeagueConfigurationOptions.postValue(
            standardLeagueConfigurationOptions.value.orEmpty()
                .map { premiumLeaguesUtils.syncOptionWithConfigurations(it, leagueConfigurations) }
        )
        premiumLeagueConfigurationOptions.postValue(
            premiumLeagueConfigurationOptions.value.orEmpty()
                .map { premiumLeaguesUtils.syncOptionWithConfigurations(it, leagueConfigurations) }
        )
    }

    // Sets isEditable on each option in place. An option with no restriction entry is always
    // editable. For a duplicated restriction key, the last entry wins.
    private fun markEditableOptions(
        options: List<LeagueConfigurationOption>,
        leagueConfigurationsThatCannotBeEdited: List<LeagueConfigurationEditionData>
    ): List<LeagueConfigurationOption> {
        val editionValuesMap = leagueConfigurationsThatCannotBeEdited.associateBy { it.leagueConfigurationKey }

        options.forEach { option ->
            if (editionValuesMap.containsKey(option.key)) {
                // The first component of the restriction entry is skipped; only the two flags are
                // used.
                val (_, editableWhileInactive, alwaysEditable) = editionValuesMap[option.key]!!
                // Parsed as (editableWhileInactive && !value) || alwaysEditable. With
                // editableWhileInactive true, value true and alwaysEditable false, the option is
                // not editable. It becomes editable if alwaysEditable is true.
                option.isEditable = editableWhileInactive && !option.value || alwaysEditable
            } else
                option.isEditable = true
        }

        return options
    }

    // Adds ban hours to the premium-changes-disabled error before reporting it. Any other error is
    // reported unchanged.
    private fun handlePremiumUpdateFailure(throwable: Throwable) {
        if (throwable is PremiumFeaturesChangesDisabledException) {
            disposables.add(
                getAppConfigValueIfEnabledUseCase.execute(AppConfigTypes.PREMIUM_CONFIG)
                    .subscribeOn(SchedulerProvider.io())
                    .compose(RxExtensions.toggleActivityProgress(::postShowState))
                    .subscribe(
                        {
                            // The hours are copied only when the config is a PremiumConfig with a
                            // positive interval. Otherwise the error keeps its own value, and it
                            // is reported either way. If fetching the config fails, that fetch
                            // error is reported instead of the original.
                            if (it is AppConfigValuesTypes.PremiumConfig)
                                if (it.hoursBanInterval > 0)
                                    throwable.hoursBanInterval = it.hoursBanInterval
                            operationFail(throwable)
                        },
                        { operationFail(it) }
                    )
            )
        } else
            operationFail(throwable)
    }

    // The cast throws if the use case returns another type, and that error fails the zip in
    // loadLeagueConfigurations.
    private fun loadCurrentLeague() = getCurrentLeagueUseCase.execute()
        .subscribeOn(SchedulerProvider.io())
        .map { it as FantasyLeague }
        .map {
            // Keeps the value returned by getCopy, so that edits here go to that object.
            leagueConfigurations = it.configurations.getCopy()
            // Must follow the assignment, so the baseline matches the configurations just loaded.
            initialLeagueConfigurationsActivationStatus = leagueConfigurations.toMap()
            currentLeague.postValue(it)
        }

    // Stores whether premium leagues are active. It emits Unit for the zip.
    private fun loadAutoActivationFlag() = arePremiumLeaguesActiveUseCase
        .execute()
        .subscribeOn(SchedulerProvider.io())
        .map {
            premiumLeaguesActive = it
        }

    // Waits for both loads. Their results are discarded because each stream stores its own state;
    // if either fails, the error goes to operationFail.
    private fun loadLeagueConfigurations() {
        disposables.add(
            Single.zip(loadAutoActivationFlag(), loadCurrentLeague()) { _, _ ->
            }
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    {},
                    { error -> operationFail(error) }
                )
        )
    }

    // Zips the enabled flag and the restriction hours. The flag is always posted; the hours are
    // posted only when positive, so 0 leaves any earlier value.
    private fun loadPremiumChangesRestrictionState(): Single<Unit> {
        val premiumLeagueActiveStream = arePremiumLeagueConfigsChangesEnabledUseCase
            .execute()
            .subscribeOn(SchedulerProvider.io())

        val restrictionHoursStream = getPremiumConfigurationsChangesRestrictionHoursUseCase
            .execute()
            .subscribeOn(SchedulerProvider.io())

        return Single.zip(
            premiumLeagueActiveStream,
            restrictionHoursStream
        ) { enabled, hours ->
            _premiumLeaguesActiveState.postValue(enabled)
            if (hours > 0) _premiumConfigChangeRestrictionHours.postValue(hours)
        }
    }

    // Subscribes only to the restriction state; the option list itself is loaded by
    // loadAllPremiumConfigurationOptions.
    fun loadPremiumConfigurationOptions() {
        disposables.add(
            loadPremiumChangesRestrictionState()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    {},
                    { operationFail(it) }
                )
        )
    }

    // Loads the reward range, the sorted premium options and their edit restrictions together,
    // then syncs, marks editability and applies auto-activation, in that order. Editability is
    // therefore judged on values before auto-activation turns options on.
    fun loadAllPremiumConfigurationOptions() {
        disposables.add(
            Single
                .zip(
                    loadIdealElevenRewardStream(),
                    getAvailableSortedPremiumLeagueConfigurationsUseCase
                        .execute()
                        .subscribeOn(SchedulerProvider.io()),
                    getPremiumLeagueConfigurationsThatCannotBeEditedUseCase.execute()
                        .subscribeOn(SchedulerProvider.io())
                ) { _, props, configurations: List<LeagueConfigurationEditionData> ->
                    props
                        .map { premiumLeaguesUtils.syncOptionWithConfigurations(it, leagueConfigurations) }
                        .let { markEditableOptions(it, configurations) }
                        .let { applyAutoActivation(it) }
                        .let { premiumLeagueConfigurationOptions.postValue(it) }
                }
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    {},
                    { operationFail(it) })
        )
    }

    // Also called from postAutoActivatedConfigTitle when an auto-activated option is found.
    fun markEnabled() {
        enablingState.postValue(EnablingState.ENABLED)
    }

    // Replaces the working configurations with the result from premiumLeaguesUtils. It then
    // resyncs both option lists so the UI reflects the change.
    fun applySubConfigurationOption(leagueSubConfigurationOption: LeagueSubConfigurationOption) {
        leagueConfigurations = premiumLeaguesUtils
            .applySubConfigurations(
                leagueConfigurations,
                listOf(leagueSubConfigurationOption)
            )
        refreshConfigurationOptions()
    }

    // Sends the description with the working configurations and the upgrade flag. Errors go
    // through handlePremiumUpdateFailure so that ban hours can be attached.
    fun updateLeagueDescription(newLeagueDescription: String) {
        disposables.add(
            updateLeagueUseCase.execute(newLeagueDescription, leagueConfigurations, leagueUpgradedToPremium)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    { updatedLeague.postValue(it) },
                    { error -> handlePremiumUpdateFailure(error) }
                )
        )
    }

    // The flag is set before the league is posted, so observers of upgradedLeague already see
    // isUpgradedToPremium as true.
    fun upgradeLeagueToPremium() {
        disposables.add(
            upgradeLeagueToPremiumUseCase
                .execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    {
                        leagueUpgradedToPremium = true
                        upgradedLeague.postValue(it)
                    },
                    { error -> handlePremiumUpdateFailure(error) })
        )
    }

    // Sums amountAvailable over premium-upgrade consumables only. For example, items of upgrade 3,
    // other 5 and upgrade 2 give 5. An empty list gives 0.
    fun loadPremiumUpgradeTokenCount() {
        disposables.add(
            getUserPurchasedConsumablesUseCase
                .execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    { consumableItems ->
                        consumableItems.sumOf { consumableItem ->
                            if (consumableItem.consumableItemType == FantasyStoreConsumableItemType.PREMIUM_LEAGUES_UPGRADE) consumableItem.amountAvailable else 0
                        }.also { _premiumUpgradeTokenCount.postValue(it) }
                    },
                    { operationFail(it) }
                )
        )
    }

    // A failure posts null instead of calling operationFail, so observers treat it as no product.
    fun loadPremiumUpgradeProductInfo() {
        disposables.add(
            getPremiumLeagueUpgradesProductInfoUseCase
                .execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    { premiumLeagueUpgradeProduct.postValue(it) },
                    { premiumLeagueUpgradeProduct.postValue(null) }
                )
        )
    }

    // The reward-upgrade error is mapped to a null id; every other error goes to operationFail.
    fun loadPurchasedAccessTokenId() {
        disposables.add(
            getPurchasedPremiumAccessTokenIdForCurrentLeagueUseCase
                .execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    { _purchasedAccessTokenId.postValue(it) },
                    {
                        if (it is LeagueUpgradedToPremiumAsARewardException)
                            _purchasedAccessTokenId.postValue(null)
                        else
                            operationFail(it)
                    },
                )
        )
    }

    // Changes leagueConfigurations in place. The option lists are not resynced here, unlike
    // applySubConfigurationOption.
    fun setFeatureActivationState(configFeatureKey: String, isConfigActive: Boolean) {
        configurationsEdited = true
        leagueConfigurations.setFeatureActivationState(configFeatureKey, isConfigActive)
    }

}
