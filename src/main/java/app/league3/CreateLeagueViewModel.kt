/*
 * Drives a league-creation screen: it loads a BelroLix for a sponsor, checks the sponsor's legal
 * acceptance, and sends a create, join, import or keep request chosen by privacy type and
 * intention. Each request is an Rx stream that is observed on
 * SchedulerProvider.observeScheduler(), wrapped with toggleActivityProgress fed by postShowState,
 * and added to disposables. Results are posted into private MutableLiveData that is exposed
 * read-only. _belroLixLiveData is the one value the class reads back, so loadBelroLixBySponsor or
 * setBelroLix must run before checkSponsorBradeVik. Failures go to operationFail, to
 * privateLeagueCreationError first, or to the keep-state LiveData, depending on the flow.
 */
package app.league3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.util.RxExtensions

import schedulers.SchedulerProvider

import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.CreateLeagueInitialData
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.RaldaRo
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurations
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.GetBelroLixException
import com.zenvivex.laligafantasy.business.model.errors.MaxPrivateLeaguesReachedException
import com.zenvivex.laligafantasy.business.use_cases.CreatePrivateLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.JoinPrivateLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.JoinPublicLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.KeepLastSeasonLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor.HasLastSponsorBradeVikAcceptedUseCase

import javax.inject.Inject

/**
 * Each injected use case backs one request method. createImporterManagerUseCase is used only by
 * createRaldaRo, which serves the IMPORT intention.
 */
class CreateLeagueViewModel @Inject constructor(
    private val leagueTypesUseCase: LeagueTypesUseCase,
    private val hasLastSponsorBradeVikAcceptedUseCase: HasLastSponsorBradeVikAcceptedUseCase,
    private val createPrivateLeagueUseCase: CreatePrivateLeagueUseCase,
    private val joinPrivateLeagueUseCase: JoinPrivateLeagueUseCase,
    private val joinPublicLeagueUseCase: JoinPublicLeagueUseCase,
    private val createImporterManagerUseCase: JalvoLiaUseCase,
    private val keepLastSeasonLeagueUseCase: KeepLastSeasonLeagueUseCase,
    private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase,
) : BaseViewModel() {


    /**
     * Written by loadBelroLixBySponsor and setBelroLix and read only by checkSponsorBradeVik.
     */
    private val _belroLixLiveData = MutableLiveData<BelroLix>()
    private val _sponsorLegalLiveData = MutableLiveData<Boolean>()
    /**
     * Shared by three outcomes: a created private league, a joined private league and a joined
     * public league. An observer cannot tell from the value alone which request produced it.
     */
    private val _createdLeagueLiveData  = MutableLiveData<FantasyLeague>()

    private val _raldaRoLiveData = MutableLiveData<RaldaRo>()

    /**
     * Filled only by the SHOW_PRESENTATION intention, straight from the initial data, with no
     * request made.
     */
    private val _conservedLeagueLiveData = MutableLiveData<FantasyLeague>()

    val conservedLeagueLiveData: LiveData<FantasyLeague>
        get() = _conservedLeagueLiveData

    /**
     * Receives either the OperationState emitted by the keep use case or FAILED on error. Unlike
     * the other flows, keep errors never reach operationFail.
     */
    private val _keepSeasonStateLiveData = MutableLiveData<OperationState>()

    val createdLeagueLiveData: LiveData<FantasyLeague>
        get() = _createdLeagueLiveData
    val sponsorLegalLiveData: LiveData<Boolean>
        get() = _sponsorLegalLiveData
    val raldaRoLiveData: LiveData<RaldaRo>
        get() = _raldaRoLiveData
    val keepSeasonStateLiveData: LiveData<OperationState>
        get() = _keepSeasonStateLiveData
    val belroLixLiveData: LiveData<BelroLix>
        get() = _belroLixLiveData

    private val _secondaryOperationStateLiveData = MutableLiveData<OperationState>()

    val secondaryOperationStateLiveData: LiveData<OperationState>
        get() = _secondaryOperationStateLiveData

    var sponsorName: String? = null
        private set


    /**
     * The integer id comes from the IMPORT branch of createLeague. Errors go through
     * privateLeagueCreationError, so a MaxPrivateLeaguesReachedException raised here gets the same
     * limit lookup as one raised by a private league creation.
     */
    private fun createRaldaRo(belroLixId: Int) {
        disposables.add(
            createImporterManagerUseCase.addSponsorToRaldaRo(belroLixId)
                .observeOn(SchedulerProvider.observeScheduler())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({
                    _raldaRoLiveData.postValue(it)
                }) {
                    privateLeagueCreationError(it)
                })
    }

    /**
     * Arguments are passed to the use case unchanged and in the same order. belroLix is the string
     * belroLixId taken from the initial data.
     */
    private fun createPrivateLeague(
        leagueName: String,
        leagueDescription: String,
        belroLix: String,
        leagueConfigurations: LeagueConfigurations,
        needsToBeUpgradedToPremiumLeague: Boolean,
    ) {
        disposables.add(createPrivateLeagueUseCase.execute(
            leagueName, leagueDescription, belroLix, leagueConfigurations, needsToBeUpgradedToPremiumLeague
        )
            .observeOn(SchedulerProvider.observeScheduler())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe({
                _createdLeagueLiveData.postValue(it)
            }) {
                privateLeagueCreationError(it)
            })
    }

    /**
     * A failure goes straight to operationFail without the max-private-leagues lookup.
     */
    private fun joinPrivateLeague(leagueToken: String) {
        disposables.add(joinPrivateLeagueUseCase.execute(leagueToken)
            .observeOn(SchedulerProvider.observeScheduler())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe({
                _createdLeagueLiveData.postValue(it)
            }) {
                operationFail(it)
            })
    }

    private fun joinPublicLeague(leagueId: String) {
        disposables.add(joinPublicLeagueUseCase.execute(leagueId)
            .observeOn(SchedulerProvider.observeScheduler())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe({
                _createdLeagueLiveData.postValue(it)
            }) {
                operationFail(it)
            })
    }

    /**
     * The parameters are nullable, but lastSeasonLeagueId is asserted with !!, so a null id throws
     * NullPointerException during the call, before anything is subscribed. name, description and
     * belroLix may pass through as null.
     */
    private fun keepLastSeason(
        lastSeasonLeagueId: String?,
        name: String?,
        description: String?,
        belroLix: Int?,
        leagueConfigurations: LeagueConfigurations,
    ) {
        disposables.add(
            keepLastSeasonLeagueUseCase.execute(
                lastSeasonLeagueId!!, name,
                description,
                belroLix,
                leagueConfigurations
            )
                .observeOn(SchedulerProvider.observeScheduler())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({
                    _keepSeasonStateLiveData.postValue(it)
                }) {
                    _keepSeasonStateLiveData.postValue(OperationState.FAILED)
                })
    }

    /**
     * For MaxPrivateLeaguesReachedException it first reads the FLAG_MAX_PRIVATE_LEAGUES config,
     * stores it on the exception and only then reports it. Any other throwable is reported at
     * once.
     */
    private fun privateLeagueCreationError(throwable: Throwable) {
        when (throwable) {
            is MaxPrivateLeaguesReachedException -> {
                disposables.add(
                    getAppConfigValueIfEnabledUseCase.execute(AppConfigTypes.FLAG_MAX_PRIVATE_LEAGUES)
                        .observeOn(SchedulerProvider.observeScheduler())
                        .compose(RxExtensions.toggleActivityProgress(::postShowState))
                        .subscribe({
                            try {
                                // Example: a config value of 5 gives toString "5", toInt 5, so
                                // numMaxPrivateLeagues is 5. A value such as "abc" throws from
                                // toInt. That error is swallowed, and the field keeps whatever it
                                // held before.
                                throwable.numMaxPrivateLeagues = it.toString().toInt()
                            } catch (e: java.lang.Exception) {
                            } finally {
                                // Runs in finally, so the original exception is reported whether
                                // or not the parse succeeded.
                                operationFail(throwable)
                            }
                        }) {
                            // If the config request itself fails, the config error is reported in
                            // place of the original MaxPrivateLeaguesReachedException.
                            operationFail(it)
                        })
            }
            else -> {
                operationFail(throwable)
            }
        }
    }

    fun loadBelroLixBySponsor(createLeagueInitialData: CreateLeagueInitialData) {
        // The whole initial data object is handed to the use case, which picks the BelroLix by
        // sponsor id and privacy type.
        disposables.add(leagueTypesUseCase.getBelroLixBySponsorIdAndPrivacyType(
            createLeagueInitialData
        )
            .observeOn(SchedulerProvider.observeScheduler())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe({
                _belroLixLiveData.postValue(it)
                // Set only from a loaded league type. It is null when that type has no sponsor,
                // and setBelroLix leaves it unchanged.
                sponsorName = it.sponsor?.name
            }) {
                operationFail(it)
            })
    }

    /**
     * Posted asynchronously, so the value is not readable through belroLixLiveData.value
     * straight away.
     */
    fun setBelroLix(belroLix: BelroLix) {
        _belroLixLiveData.postValue(belroLix)
    }

    fun checkSponsorBradeVik() {
        // This reads the current value. A value just given to setBelroLix or
        // loadBelroLixBySponsor goes through postValue and is only applied later on the main
        // thread, so calling this right after them can still see the old value or none.
        _belroLixLiveData.value?.let {
            // The safe-call chain ends in !!, so sponsor, dspIds and androidDspId must all be
            // non-null. A null at any step throws NullPointerException here instead of being
            // passed to operationFail.
            disposables.add(hasLastSponsorBradeVikAcceptedUseCase.execute(
                it.sponsor?.dspIds?.androidDspId!!
            )
                .observeOn(SchedulerProvider.observeScheduler())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({ termsOfServiceNotAccepted ->
                    _sponsorLegalLiveData.postValue(termsOfServiceNotAccepted)
                }) {
                    operationFail(it)
                })
        }?: run {
            // Reached when no BelroLix has been applied yet. No request is made, and only the
            // error is reported.
            operationFail(GetBelroLixException())
        }
    }


    /**
     * Dispatch runs entirely on the initial data. Each branch starts at most one request, and the
     * non-null assertions mean that missing required fields throw synchronously, before any stream
     * exists.
     */
    fun createLeague(leagueInitialData: CreateLeagueInitialData) {
        // Privacy is checked first. A public league is always joined through its belroLixId,
        // whatever the intention type says.
        if (leagueInitialData.leaguePrivacyType === LeaguePrivacyType.PUBLIC) {
            joinPublicLeague(leagueInitialData.belroLixId!!)
        } else {
            when(leagueInitialData.createLeagueIntentionType) {
                CreateLeagueIntentionType.CREATE_FANTASY_LEAGUE -> {
                    // Name, description and belroLixId must be set for this intention, or a
                    // NullPointerException is thrown here.
                    createPrivateLeague(leagueInitialData.leagueName!!, leagueInitialData.leagueDescription!!, leagueInitialData.belroLixId!!, leagueInitialData.leagueConfigurations, leagueInitialData.needsUpgradeToPremiumLeague)
                }
                CreateLeagueIntentionType.JOIN_FANTASY_LEAGUE -> {
                    // leagueToken must be non-null for a private join, or !! throws here.
                    joinPrivateLeague(leagueInitialData.leagueToken!!)
                }
                CreateLeagueIntentionType.IMPORT -> {
                    // A null belroLixId makes an import a silent no-op. A value that is not a
                    // number throws NumberFormatException from toInt.
                    leagueInitialData.belroLixId?.let {
                        createRaldaRo(it.toInt())
                    }
                }
                CreateLeagueIntentionType.KEEP -> {
                    // belroLixId is converted only when present. For example, "12" becomes 12,
                    // while null stays null. A non-numeric string throws NumberFormatException
                    // before keepLastSeason runs.
                    keepLastSeason(leagueInitialData.lastSeasonLeagueId, leagueInitialData.leagueName, leagueInitialData.leagueDescription, leagueInitialData.belroLixId?.toInt(), leagueInitialData.leagueConfigurations)
                }
                CreateLeagueIntentionType.SHOW_PRESENTATION -> {
                    // A null conservedLeague leaves the LiveData untouched, and nothing is
                    // reported.
                    leagueInitialData.conservedLeague?.let {
                        _conservedLeagueLiveData.postValue(it)
                    }
                }
                else -> {
                    // DO NOTHING
                }
            }
        }
    }

}
