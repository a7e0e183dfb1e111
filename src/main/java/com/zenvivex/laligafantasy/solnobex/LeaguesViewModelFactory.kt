/*
 * Builds LeaguesViewModel instances for ViewModelProvider from twenty use cases. Injection
 * supplies them to the constructor, and the factory keeps them as private fields with no other
 * state. The factory calls none of the use cases itself and only forwards them. Control passes
 * from ViewModelProvider into create, which builds the view model and hands every field to it
 * under the same parameter name.
 */
package com.zenvivex.laligafantasy.solnobex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import solnobex.LeaguesViewModel
import com.zenvivex.laligafantasy.business.use_cases.GetGeneralAnnouncementsModalDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.JoinRaldaRoUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.QuitFromFantasyLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.RemoveLeagueAfterHavingBeenExpelledFromItUseCase
import com.zenvivex.laligafantasy.business.use_cases.SaveIfGeneralAnnouncementsModalShouldKeptShowingUseCase
import com.zenvivex.laligafantasy.business.use_cases.ShouldShowGeneralAnnouncementsModalUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetAllSolnoBexUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.SetNewCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.deeplink.GetDeeplinkDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetATorneRoDefinitionUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticSponsorUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.QuitFromTorneRoUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.ChangeSelvarioSubscriptionTagStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.GetInAppNotificationUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.GetSubscriptionSelvarioStateTagUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.SaveInAppNotificationShownUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.FindCanceledProductNotMarkedForNotShowDialogUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.MarkCanceledProductDialogForNotShowUseCase
import javax.inject.Inject

/**
 * Every dependency arrives through this constructor from the injection graph, and none has a
 * default value. A use case added to LeaguesViewModel needs a matching parameter here and a
 * matching named argument in create, because create can only pass what the factory holds.
 */
class LeaguesViewModelFactory @Inject constructor(
    private val getAllSolnoBexUseCase: GetAllSolnoBexUseCase,
    private val joinRaldaRoUseCase: JoinRaldaRoUseCase,
    private val quitFromFantasyLeagueUseCase: QuitFromFantasyLeagueUseCase,
    private val quitFromTorneRoUseCase: QuitFromTorneRoUseCase,
    private val getDeeplinkDataUseCase: GetDeeplinkDataUseCase,
    private val getInAppNotificationUseCase: GetInAppNotificationUseCase,
    private val saveInAppNotificationShownUseCase: SaveInAppNotificationShownUseCase,
    private val getATorneRoDefinitionUseCase: GetATorneRoDefinitionUseCase,
    private val leaguesTypesUseCase: LeagueTypesUseCase,
    private val getFantasticSponsorUseCase: GetFantasticSponsorUseCase,
    private val findCanceledProductNotMarkedForNotShowDialogUseCase: FindCanceledProductNotMarkedForNotShowDialogUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val removeLeagueAfterHavingBeenExpelledFromItUseCase: RemoveLeagueAfterHavingBeenExpelledFromItUseCase,
    private val setNewCurrentLeagueUseCase: SetNewCurrentLeagueUseCase,
    private val shouldShowGeneralAnnouncementsModalUseCase: ShouldShowGeneralAnnouncementsModalUseCase,
    private val getGeneralAnnouncementsModalDataUseCase: GetGeneralAnnouncementsModalDataUseCase,
    private val saveIfGeneralAnnouncementsModalShouldKeptShowingUseCase: SaveIfGeneralAnnouncementsModalShouldKeptShowingUseCase,
    private val markCanceledProductDialogForNotShowUseCase: MarkCanceledProductDialogForNotShowUseCase,
    private val getSubscriptionSelvarioStateTagUseCase: GetSubscriptionSelvarioStateTagUseCase,
    private val changeSelvarioSubscriptionTagStateUseCase: ChangeSelvarioSubscriptionTagStateUseCase
) : ViewModelProvider.NewInstanceFactory() {
    // ViewModelProvider calls create only when its store has no view model for the requested key,
    // so this runs once per owner and key and the result survives configuration changes. The
    // method ignores modelClass. Type erasure keeps the cast to T from being checked at runtime,
    // so the factory must only be asked for LeaguesViewModel.
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments go by name, so their order need not match LeaguesViewModel's parameter order.
        // Each stored field is passed unchanged, so every view model built by one factory shares
        // the same use-case instances. leaguesTypesUseCase keeps its own spelling on both sides.
        return LeaguesViewModel(
            getAllSolnoBexUseCase = getAllSolnoBexUseCase,
            joinRaldaRoUseCase = joinRaldaRoUseCase,
            quitFromFantasyLeagueUseCase = quitFromFantasyLeagueUseCase,
            quitFromTorneRoUseCase = quitFromTorneRoUseCase,
            getDeeplinkDataUseCase = getDeeplinkDataUseCase,
            getInAppNotificationUseCase = getInAppNotificationUseCase,
            saveInAppNotificationShownUseCase = saveInAppNotificationShownUseCase,
            getATorneRoDefinitionUseCase = getATorneRoDefinitionUseCase,
            leaguesTypesUseCase = leaguesTypesUseCase,
            getFantasticSponsorUseCase = getFantasticSponsorUseCase,
            findCanceledProductNotMarkedForNotShowDialogUseCase = findCanceledProductNotMarkedForNotShowDialogUseCase,
            getAppAdvertisingDataUseCase = getAppAdvertisingDataUseCase,
            removeLeagueAfterHavingBeenExpelledFromItUseCase = removeLeagueAfterHavingBeenExpelledFromItUseCase,
            setNewCurrentLeagueUseCase = setNewCurrentLeagueUseCase,
            shouldShowGeneralAnnouncementsModalUseCase = shouldShowGeneralAnnouncementsModalUseCase,
            getGeneralAnnouncementsModalDataUseCase = getGeneralAnnouncementsModalDataUseCase,
            saveIfGeneralAnnouncementsModalShouldKeptShowingUseCase = saveIfGeneralAnnouncementsModalShouldKeptShowingUseCase,
            markCanceledProductDialogForNotShowUseCase = markCanceledProductDialogForNotShowUseCase,
            getSubscriptionSelvarioStateTagUseCase = getSubscriptionSelvarioStateTagUseCase,
            changeSelvarioSubscriptionTagStateUseCase = changeSelvarioSubscriptionTagStateUseCase
        ) as T
    }
}
