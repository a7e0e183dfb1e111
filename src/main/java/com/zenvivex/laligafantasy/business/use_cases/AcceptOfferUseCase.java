/*
 * Accepts a market offer in the current league and returns the accepted offer once local state has
 * been refreshed. acceptOffer chains three repositories: it looks up the current league id and
 * asks the market repository to accept the offer there. It then invalidates team data and resets
 * the current-league memory before emitting the offer. Nothing but the log line runs until the
 * returned Single is subscribed.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.entities.Offer;

import app.core.data.source.repository.teams.TeamsRepository;
import app.core.data.source.repository.market.MarketRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import javax.inject.Inject;

public final class AcceptOfferUseCase {

    private final CurrentLeaguesRepository currentLeaguesRepository;
    private final TeamsRepository teamsRepository;
    private final MarketRepository marketRepository;

    @Inject public AcceptOfferUseCase(CurrentLeaguesRepository currentLeaguesRepository,
                                      TeamsRepository teamsRepository,
                                      MarketRepository marketRepository) {
        Intrinsics.checkNotNullParameter(currentLeaguesRepository, "currentLeaguesRepository");
        Intrinsics.checkNotNullParameter(teamsRepository, "teamsRepository");
        Intrinsics.checkNotNullParameter(marketRepository, "marketRepository");
        this.currentLeaguesRepository= currentLeaguesRepository;
        this.teamsRepository = teamsRepository;
        this.marketRepository = marketRepository;
    }

    public final Single<Offer> acceptOffer(String playerMarketId, String offerId) {
        Intrinsics.checkNotNullParameter(playerMarketId, "playerMarketId");
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        // This logs at call time, before subscription, so it appears even if the Single is never
        // subscribed.
        Logger.Companion.d("FANTASY_LOG -> " + (Reflection.getOrCreateKotlinClass(AcceptOfferUseCase.class)).getSimpleName() + " -> getCurrentLeagueId()");
        AcceptOfferUseCase aouc = this;
        Single u1 = currentLeaguesRepository.getCurrentLeagueId().flatMap((currentLeagueId -> {
            Intrinsics.checkNotNullParameter(currentLeagueId, "currentLeagueId");
            // Runs only after the league id arrives; an error from the lookup skips acceptance
            // entirely.
            return aouc.marketRepository.acceptOffer(currentLeagueId, playerMarketId, offerId).flatMap((offer -> {
                Intrinsics.checkNotNullParameter(offer, "offer");
                // Cached team data is dropped only once the accept succeeds; a failed accept
                // leaves it untouched.
                aouc.teamsRepository.invalidateData();
                return aouc.currentLeaguesRepository.resetMemory().flatMap((state -> {
                    Intrinsics.checkNotNullParameter(state, "it");
                    // The reset's own result is discarded and the caller receives the offer. A
                    // reset error still fails the whole Single, even though the offer was already
                    // accepted.
                    return Single.just(offer);
                }));
            }));
        }));
        Intrinsics.checkNotNullExpressionValue(u1, "currentLeaguesRepository.getCurrentLeagueId()\n            .flatMap { currentLeagueId ->\n                marketRepository.acceptOffer(currentLeagueId, playerMarketId, offerId)\n                    .flatMap { offer ->\n                        teamsRepository.invalidateData()\n                        currentLeaguesRepository.resetMemory()\n                            .flatMap { Single.just(offer) }\n                    }\n            }");
        return u1;
    }
}
