/*
 * Builds a LeaguesViewModelFactory from the twenty use cases a caller supplies, handing each one
 * on unchanged and in the order it was received. The provider holds no state of its own, so one
 * instance can serve any number of calls, and each call yields a new factory. No use case is
 * checked, wrapped or defaulted here, so whatever the caller passes reaches the factory as is.
 */
package solnobex

import com.zenvivex.laligafantasy.solnobex.LeaguesViewModelFactory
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

/**
 * Has no fields or constructor parameters, so an instance carries nothing from one call to the
 * next, and creating several instances changes nothing.
 */
class LeaguesViewModelFactoryProvider {

    /**
     * Takes every dependency as a separate parameter instead of looking it up, so the caller
     * decides where each use case comes from. configureSelvarioTagUseCase is typed
     * GetSubscriptionSelvarioStateTagUseCase and leaguesTypesUseCase is typed LeagueTypesUseCase,
     * so callers must match on the type, not the parameter name. Adding a use case means adding it
     * both to this parameter list and to the constructor call below.
     */
    fun provideFactory(
        getAllSolnoBexUseCase: GetAllSolnoBexUseCase,
        joinRaldaRoUseCase: JoinRaldaRoUseCase,
        quitFromFantasyLeagueUseCase: QuitFromFantasyLeagueUseCase,
        quitFromTorneRoUseCase: QuitFromTorneRoUseCase,
        getDeeplinkDataUseCase: GetDeeplinkDataUseCase,
        getInAppNotificationUseCase: GetInAppNotificationUseCase,
        saveInAppNotificationShownUseCase: SaveInAppNotificationShownUseCase,
        getATorneRoDefinitionUseCase: GetATorneRoDefinitionUseCase,
        leaguesTypesUseCase: LeagueTypesUseCase,
        getFantasticSponsorUseCase: GetFantasticSponsorUseCase,
        findCanceledProductNotMarkedForNotShowDialogUseCase: FindCanceledProductNotMarkedForNotShowDialogUseCase,
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        removeLeagueAfterHavingBeenExpelledFromItUseCase: RemoveLeagueAfterHavingBeenExpelledFromItUseCase,
        setNewCurrentLeagueUseCase: SetNewCurrentLeagueUseCase,
        shouldShowGeneralAnnouncementsModalUseCase: ShouldShowGeneralAnnouncementsModalUseCase,
        getGeneralAnnouncementsModalDataUseCase: GetGeneralAnnouncementsModalDataUseCase,
        saveIfGeneralAnnouncementsModalShouldKeptShowingUseCase: SaveIfGeneralAnnouncementsModalShouldKeptShowingUseCase,
        markCanceledProductDialogForNotShowUseCase: MarkCanceledProductDialogForNotShowUseCase,
        configureSelvarioTagUseCase: GetSubscriptionSelvarioStateTagUseCase,
        changeSelvarioSubscriptionTagStateUseCase: ChangeSelvarioSubscriptionTagStateUseCase,
    ): LeaguesViewModelFactory {
        // Arguments are passed by position, not by name, so their order must match the factory
        // constructor's parameter order exactly. Moving one line here hands a use case to the
        // wrong slot, and the compiler catches that only if the swapped types do not fit the
        // slots. The list mirrors the parameters above one for one, twenty entries in all.
        return LeaguesViewModelFactory(
            getAllSolnoBexUseCase,
            joinRaldaRoUseCase,
            quitFromFantasyLeagueUseCase,
            quitFromTorneRoUseCase,
            getDeeplinkDataUseCase,
            getInAppNotificationUseCase,
            saveInAppNotificationShownUseCase,
            getATorneRoDefinitionUseCase,
            leaguesTypesUseCase,
            getFantasticSponsorUseCase,
            findCanceledProductNotMarkedForNotShowDialogUseCase,
            getAppAdvertisingDataUseCase,
            removeLeagueAfterHavingBeenExpelledFromItUseCase,
            setNewCurrentLeagueUseCase,
            shouldShowGeneralAnnouncementsModalUseCase,
            getGeneralAnnouncementsModalDataUseCase,
            saveIfGeneralAnnouncementsModalShouldKeptShowingUseCase,
            markCanceledProductDialogForNotShowUseCase,
            configureSelvarioTagUseCase,
            changeSelvarioSubscriptionTagStateUseCase
        )
    }
}
