/*
 * Works out which market action a user can take on a player and returns it as a BelnoVioType
 * inside an RxJava Single. execute zips the current league with the current user. If the league
 * reports isFantastic, the answer is EMPTY. Otherwise extractOperationType decides from the
 * player's market entry and manager. A failure in either source becomes EMPTY instead of an error
 * signal, so subscribers only ever get a value.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.entities.Bid;
import com.zenvivex.laligafantasy.business.model.entities.PlayerInfo;
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket;
import com.zenvivex.laligafantasy.business.model.entities.User;
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioType;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import app.user.repo.UserRepository;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class GetPlayerBelnoVioTypeUseCase {
    private final CurrentLeaguesRepository currentLeaguesRepository;
    private final UserRepository userRepository;

    @Inject
    public GetPlayerBelnoVioTypeUseCase(
            CurrentLeaguesRepository currentLeaguesRepository,
            UserRepository userRepository) {
        this.currentLeaguesRepository = currentLeaguesRepository;
        this.userRepository = userRepository;
    }

    // Decides which market action applies to the player for the given user.
    private BelnoVioType extractOperationType(PlayerInfo playerInfo, User user) {
        // count holds the bid count on the league-market branch and the offer count on the other
        // branch; a null count from the entity is treated as 0.
        int count;
        if (playerInfo.getPlayerMarket() != null) {
            PlayerMarket playerMarket = playerInfo.getPlayerMarket();
            // Only the exact type string "marketPlayerLeague" takes the bid path; any other value,
            // including null, goes to the offer path, because Intrinsics.areEqual compares
            // null-safely.
            if (Intrinsics.areEqual(playerMarket.getMarketPlayerType(), "marketPlayerLeague")) {
                count = playerMarket.getNumberOfBids() == null ? 0 : playerMarket.getNumberOfBids();
                if (count > 0) {
                    Bid bid = playerMarket.getBid();
                    int money = 0;
                    if (bid != null) {
                        Integer money2 = bid.getMoney();
                        if (money2 != null) {
                            money = money2;
                        }
                    }
                    // Example: two bids with bid money null or 0 fall through to BID, while two
                    // bids with money 500 give EDIT_OR_REMOVE_OFFER.
                    if (money > 0) {
                        return BelnoVioType.EDIT_OR_REMOVE_OFFER;
                    }
                }
                return BelnoVioType.BID;
            } else {
                // Offers mirror the bid check: a positive offer count plus a positive offer amount
                // means the user already has an offer to edit or remove.
                count = playerMarket.getNumberOfOffers() == null ? 0 : playerMarket.getNumberOfOffers();
                if (count > 0) {
                    Bid offer = playerMarket.getOffer();
                    int money = 0;
                    if (offer != null) {
                        Integer money2 = offer.getMoney();
                        if (money2 != null) {
                            money = money2;
                        }
                    }
                    if (money > 0) {
                        return BelnoVioType.EDIT_OR_REMOVE_OFFER;
                    }
                }
                // With no manager the compared id is null, so REMOVE is chosen only when the
                // user's fantasy id is also null; otherwise it is MAKE_OFFER.
                return Intrinsics.areEqual(user.getFantasyUserId(), playerInfo.getManager() == null ? null : playerInfo.getManager().getId())
                        ? BelnoVioType.REMOVE
                        : BelnoVioType.MAKE_OFFER;
            }
        }

        // Player not on the market: the owning user can SELL, and anyone else gets DIRECT_OFFER.
        if (playerInfo.getManager() != null) {
            return Intrinsics.areEqual(user.getFantasyUserId(), playerInfo.getManager().getId())
                    ? BelnoVioType.SELL
                    : BelnoVioType.DIRECT_OFFER;
        }

        // Reached only when there is neither a market entry nor a manager.
        return BelnoVioType.EMPTY;
    }

    /**
     * zip emits only after both the league and the user arrive; playerInfo must be non-null, since
     * extractOperationType dereferences it.
     */
    public Single<BelnoVioType> execute(PlayerInfo playerInfo) {
        Single<BelnoVioType> result =
                Single.zip(
                                currentLeaguesRepository.getCurrentLeague(),
                                userRepository.get(),
                                (league, user) -> {
                                    return league.isFantastic()
                                            ? BelnoVioType.EMPTY
                                            : extractOperationType(playerInfo, user);
                                })
                        .onErrorReturn(throwable -> {
                            // Any error from the league or user source is swallowed here and
                            // reported as EMPTY.
                            return BelnoVioType.EMPTY;
                        });

        return result;
    }
}
