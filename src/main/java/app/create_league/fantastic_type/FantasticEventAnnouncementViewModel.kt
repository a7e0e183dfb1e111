/*
 * Backs a screen about a fantastic event by loading league definitions, an event match definition
 * and the body of an announcement modal, and by saving whether that modal keeps showing. Each load
 * method starts an Rx chain from an injected use case and delivers results on SchedulerProvider's
 * scheduler. Each chain is wrapped with RxExtensions.toggleActivityProgress, which is given
 * postShowState. On success a chain posts into a private MutableLiveData, which the screen reads
 * through a getter typed as read-only LiveData. Every subscription is added to disposables from
 * BaseViewModel, and the modal body is fetched only after checkShouldShowModal receives true.
 */
package app.create_league.fantastic_type

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.InfoModalDialogData
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticEventMatchDefinition
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoDefinition
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.use_cases.GetFantasticEventAnnouncementModalDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase
import com.zenvivex.laligafantasy.business.use_cases.ShouldShowFantasticEventAnnouncementModalUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.CheckIfYouAlreadyHaveTeamsForThisLeagueDefSponsorsUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetATorneRoDefinitionUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetEventMatchDefinitionUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetTorneRoDefinitionsUseCase

import app.util.RxExtensions

import schedulers.SchedulerProvider

import javax.inject.Inject

class FantasticEventAnnouncementViewModel @Inject constructor(
	private val aTorneRoDefinitionUseCase: GetATorneRoDefinitionUseCase,
	private val teamsSponsorsCheckUseCase: CheckIfYouAlreadyHaveTeamsForThisLeagueDefSponsorsUseCase,
	private val torneRoDefinitionsUseCase: GetTorneRoDefinitionsUseCase,
	private val shouldShowModalUseCase: ShouldShowFantasticEventAnnouncementModalUseCase,
	private val modalDataUseCase: GetFantasticEventAnnouncementModalDataUseCase,
	private val saveKeepShowingUseCase: SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase,
	private val eventMatchDefinitionUseCase: GetEventMatchDefinitionUseCase,
) : BaseViewModel() {

	//<editor-fold desc="Fields">
	private val leagueDefinitionsLiveData = MutableLiveData<List<TorneRoDefinition>>()
	/**
	 * Filled only by loadModalData, which runs only when the show check in checkShouldShowModal
	 * returns true.
	 */
	private val modalBodyLiveData = MutableLiveData<InfoModalDialogData.InfoModalBodyData>()
	/**
	 * Receives true after each successful save, whether keepShowingIt was true or false.
	 */
	private val showModalFlagLiveData = MutableLiveData<Boolean>()
	private val eventMatchDefinitionLiveData = MutableLiveData<FantasticEventMatchDefinition>()
	//</editor-fold>

	//<editor-fold desc="LiveData getters">
	fun getEventMatchDefinitionLiveData(): LiveData<FantasticEventMatchDefinition> {
		return eventMatchDefinitionLiveData
	}

	/**
	 * Runs three use cases in order for one id. The definition is fetched and passed to the
	 * sponsors teams check, and only when that check succeeds is the event match definition
	 * fetched with the same id. The check's result is used only to gate the last step.
	 */
	fun loadEventMatchDefinition(eventLeagueDefinitionId: Int?) {
		if (eventLeagueDefinitionId != null) {
			disposables.add(aTorneRoDefinitionUseCase
					.execute(eventLeagueDefinitionId)
					.observeOn(SchedulerProvider.scheduler())
					.compose(RxExtensions.toggleActivityProgress(::postShowState))
					.flatMap { teamsSponsorsCheckUseCase.execute(it) }
					.flatMap { eventMatchDefinitionUseCase.execute(eventLeagueDefinitionId) }
					.subscribe(
							{
								eventMatchDefinitionLiveData.postValue(it)
							},
							{
								// A failure at any of the three steps ends the chain here, so
								// nothing is posted to eventMatchDefinitionLiveData for that call.
								operationFail(it)
							}
					))
		} else {
			// A null id starts no request and reports a FantasyElementNotFoundException through
			// operationFail instead.
			operationFail(
					FantasyElementNotFoundException(
							"${FantasticEventAnnouncementViewModel::class.java.simpleName} -> getEventMatchDefinition() -> eventLeagueDefinitionId is null)"
					)
			)
		}
	}

	fun getModalBodyLiveData(): LiveData<InfoModalDialogData.InfoModalBodyData> {
		return modalBodyLiveData
	}

	fun getShowModalFlagLiveData(): LiveData<Boolean> {
		return showModalFlagLiveData
	}

	fun getLeagueDefinitionsLiveData(): LiveData<List<TorneRoDefinition>> {
		return leagueDefinitionsLiveData
	}
	//</editor-fold>

	//<editor-fold desc="LiveData Loaders">

	fun loadLeagueDefinitions() {
		// Unlike the modal methods, failures here go to operationFail rather than
		// operationFailIgnored.
		disposables.add(torneRoDefinitionsUseCase
				.execute()
				.observeOn(SchedulerProvider.scheduler())
				.compose(RxExtensions.toggleActivityProgress(::postShowState))
				.subscribe(
						{
							leagueDefinitionsLiveData.postValue(it)
						},
						::operationFail
				))
	}
	//</editor-fold>

	//<editor-fold desc="General Methods">

	fun saveKeepShowing(keepShowingIt: Boolean) {
		disposables.add(saveKeepShowingUseCase
				.execute(keepShowingIt)
				.observeOn(SchedulerProvider.scheduler())
				.compose(RxExtensions.toggleActivityProgress(::postShowState))
				.subscribe(
						{
							showModalFlagLiveData.postValue(true)
						},
						::operationFailIgnored
				))
	}

	fun checkShouldShowModal() {
		disposables.add(shouldShowModalUseCase
				.execute()
				.observeOn(SchedulerProvider.scheduler())
				.compose(RxExtensions.toggleActivityProgress(::postShowState))
				.subscribe(
						{
							// A false result posts nothing, so modalBodyLiveData keeps its last
							// value, or stays without one if it was never set.
							if(it){
								loadModalData()
							}
						},
						::operationFailIgnored
				))
	}

	private fun loadModalData() {
		disposables.add(modalDataUseCase
				.execute()
				.observeOn(SchedulerProvider.scheduler())
				.compose(RxExtensions.toggleActivityProgress(::postShowState))
				.subscribe(
						{
							modalBodyLiveData.postValue(it)
						},
						::operationFailIgnored
				))
	}
	//</editor-fold>
}
