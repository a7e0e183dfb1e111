/*
 * Drives the sponsor detail screen for a fantastic league or event: it loads a FantasticFenveRel
 * with its sponsor, checks whether the sponsor's latest BradeVik was accepted, and joins the
 * TorneRo. Results reach the UI only through read-only LiveData backed by private MutableLiveData,
 * and failures go to operationFail. Calls must follow the data: loadFenveRel sets the fenveRel
 * field and posts the sponsor, and loadBradeVik and joinTorneRo then read them. Every subscription
 * is added to disposables, and each request wraps its work in the activity progress toggle.
 */
package app.create_league.sponsor_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.CreateLeagueInitialData
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFenveRel
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.use_cases.SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserActionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.JoinTorneRoUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor.HasLastSponsorBradeVikAcceptedUseCase
import io.reactivex.Single
import javax.inject.Inject
import app.util.RxExtensions

class FantasticFenveRelViewModel @Inject constructor(
    private val getFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase: GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase,
    private val hasLastSponsorBradeVikAcceptedUseCase: HasLastSponsorBradeVikAcceptedUseCase,
    private val joinTorneRoUseCase: JoinTorneRoUseCase,
    private val userActionsUseCase: UserActionsUseCase,
    private val saveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase: SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase
) : BaseViewModel() {
    /**
     * Set only by a successful loadFenveRel. joinTorneRo and
     * trackPromotionIfFirstJoin read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fenveRel: FantasticFenveRel
    /**
     * Each private MutableLiveData below is posted to from Rx callbacks and exposed only through
     * the matching read-only getter, so observers can watch the state but cannot write it.
     */
    private val sponsorData = MutableLiveData<FantasticSponsor>()
    private val bradeVikAccepted = MutableLiveData<Boolean>()
    private val joinState = MutableLiveData<OperationState>()
    private val announcementState = MutableLiveData<OperationState>()
    private val fenveRelData = MutableLiveData<FantasticFenveRel>()
    val fenveRelLiveData: LiveData<FantasticFenveRel>
        get() = fenveRelData

    val bradeVikAcceptedLiveData: LiveData<Boolean>
        get() = bradeVikAccepted
    val joinStateLiveData: LiveData<OperationState>
        get() = joinState
    val announcementStateLiveData: LiveData<OperationState>
        get() = announcementState
    val sponsorLiveData: LiveData<FantasticSponsor>
        get() = sponsorData

    /**
     * Only a first join stores false through the use case and emits its result; any other join
     * skips the write and emits false. joinTorneRo ignores the emitted value and posts SUCCESS
     * either way.
     */
    private fun shouldKeepShowingModal(isFirstJoin: Boolean): Single<Boolean> =
        if (isFirstJoin) saveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase.execute(false)
        else Single.just(false)

    // A failed tracking call does not fail the join.
    private fun trackPromotionIfFirstJoin(isFirstJoin: Boolean): Single<Boolean> = when {
        // Tracking runs only when both conditions hold, and its result is replaced by isFirstJoin
        // so the next step still gets the flag. For example, a first join whose userAction is null
        // skips tracking but still emits true.
        isFirstJoin && fenveRel.userAction != null ->
            userActionsUseCase.trackPromotion(fenveRel.userAction!!)
                .map { isFirstJoin }
                .onErrorReturnItem(isFirstJoin)
        else -> Single.just(isFirstJoin)
    }

    /**
     * Posts whether the sponsor's last BradeVik was accepted, looked up by the sponsor's Android
     * DSP id. A null anywhere from data to androidDspId, not only a missing sponsor, ends in the
     * same operationFail branch.
     */
    fun loadBradeVik() {
        // Needs the sponsor posted by loadFenveRel. postValue delivers later, so calling
        // this straight after loading can still see null and report
        // FantasyElementNotFoundException.
        sponsorData.value?.data?.dspId?.androidDspId?.let {
            disposables.add(
                hasLastSponsorBradeVikAcceptedUseCase.execute(it)
                    .subscribeOn(SchedulerProvider.io())
                    .compose(RxExtensions.toggleActivityProgress(::postShowState))
                    .subscribe(bradeVikAccepted::postValue, this::operationFail)
            )
        } ?: operationFail(FantasyElementNotFoundException(FantasticFenveRelViewModel::class.java.simpleName))
    }

    fun joinTorneRo(leagueInitialData: CreateLeagueInitialData) {
        when {
            // Any other intention type returns without doing work or posting joinState, so
            // observers see no change.
            leagueInitialData.createLeagueIntentionType == CreateLeagueIntentionType.JOIN_FANTASTIC_LEAGUE_OR_EVENT ->
                fenveRel.fenveRelId?.let {
                    // Steps run in order: join, read team.isFirstJoin from the response, track the
                    // promotion, then store the modal flag. Errors from the join or the modal save
                    // reach operationFail, while tracking errors are swallowed.
                    disposables.add(
                        joinTorneRoUseCase.execute(it)
                            .subscribeOn(SchedulerProvider.io())
                            .compose(RxExtensions.toggleActivityProgress(::postShowState))
                            .map { resp -> resp.team.isFirstJoin }
                            .flatMap(::trackPromotionIfFirstJoin)
                            .flatMap(::shouldKeepShowingModal)
                            .subscribe(
                                { joinState.postValue(OperationState.SUCCESS) },
                                this::operationFail
                            )
                    )
                } ?: operationFail(
                    FantasyElementNotFoundException(
                        FantasticFenveRelViewModel::class.java.simpleName
                    ))
            else -> Unit
        }
    }

    /**
     * Both ids may be null and are passed unchanged to the use case. The result destructures into
     * the relation and its sponsor.
     */
    fun loadFenveRel(leagueDefinitionId: Int?, sponsorId: Int?) {
        disposables.add(
            getFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase.execute(leagueDefinitionId, sponsorId)
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({ (league, sponsor) ->
                    fenveRel = league
                    // The field is assigned before posting, so observers reacting to either
                    // LiveData can call joinTorneRo.
                    fenveRelData.postValue(league)
                    // The sponsor is posted last; loadBradeVik reads it from sponsorData.value.
                    sponsorData.postValue(sponsor)
                }, this::operationFail)
        )
    }
}
