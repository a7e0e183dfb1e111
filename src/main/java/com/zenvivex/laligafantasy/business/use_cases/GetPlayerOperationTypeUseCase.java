/*
 * Works out which market operation the current user can perform on a player and returns it
 * together with the player data. It loads the current league; fantastic leagues and calls from the
 * global view get only player data with an EMPTY operation. Otherwise it loads league-specific
 * player info and the user, and extractOperationType compares market state and manager ids to
 * choose the operation. Any error along the way is replaced by a plain player lookup with an EMPTY
 * operation.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.entities.Manager;
import com.zenvivex.laligafantasy.business.model.entities.OperationTypeWithData;
import com.zenvivex.laligafantasy.business.model.entities.PlayerInfo;
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket;
import com.zenvivex.laligafantasy.business.model.entities.User;
import com.zenvivex.laligafantasy.business.model.entities.UserFantasy;
import com.zenvivex.laligafantasy.business.model.enums.OperationType;

import app.user.repo.UserRepository;
import fantasy.app.core.data.repository.players.PlayersRepository;

import fantasy.app.core.utils.StringEquality;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class GetPlayerOperationTypeUseCase {

	private final PlayersRepository playersRepository;
	private final GetCurrentLeagueUseCase getCurrentLeagueUseCase;
	private final UserRepository userRepository;

	@Inject
	public GetPlayerOperationTypeUseCase(PlayersRepository playersRepository, GetCurrentLeagueUseCase getCurrentLeagueUseCase, UserRepository userRepository) {
		Intrinsics.checkNotNullParameter(playersRepository, "playersRepository");
		Intrinsics.checkNotNullParameter(getCurrentLeagueUseCase, "getCurrentLeagueUseCase");
		Intrinsics.checkNotNullParameter(userRepository, "userRepository");
		this.playersRepository = playersRepository;
		this.getCurrentLeagueUseCase = getCurrentLeagueUseCase;
		this.userRepository = userRepository;
	}

	/**
	 * Decision order: a market entry decides first, then the owning manager, and with neither the
	 * result is EMPTY.
	 */
	private final OperationType extractOperationType(PlayerInfo $this$extractOperationType, User user) {
		OperationType type;
		if($this$extractOperationType.getPlayerMarket() != null) {
			PlayerMarket marketInfo = $this$extractOperationType.getPlayerMarket();
			StringEquality stringEquality = StringEquality.INSTANCE;
			// League-market players are bid on; players on sale by a manager get offers.
			if(stringEquality.areEqual(marketInfo.getMarketPlayerType(), "marketPlayerLeague")) {
				// Example: numberOfBids 2 and bid money 500000 gives EDIT_OR_REMOVE_OFFER;
				// numberOfBids null counts as 0 and gives BID.
				Integer numberOfBids = marketInfo.getNumberOfBids();
				int noActiveBid = 1;
				// A bid counts only if the bid count is above zero, a bid object exists and its
				// money is above zero; null counts and null money are treated as 0.
				if((numberOfBids == null ? 0 : numberOfBids.intValue()) > 0 && marketInfo.getBid() != null) {
					Integer money = marketInfo.getBid().getMoney();
					if((money == null ? 0 : money.intValue()) > 0) {
						noActiveBid = 0;
					}
				}

				if(noActiveBid != 0) {
					type = OperationType.BID;
				} else {
					type = OperationType.EDIT_OR_REMOVE_OFFER;
				}
			} else {
				Integer numberOfOffers = marketInfo.getNumberOfOffers();
				int noActiveOffer = 1;
				// Same rule as for bids: the offer count, the offer object and a positive offer
				// amount are all required.
				if((numberOfOffers == null ? 0 : numberOfOffers.intValue()) > 0 && marketInfo.getOffer() != null) {
					Integer money = marketInfo.getOffer().getMoney();
					if((money == null ? 0 : money.intValue()) > 0) {
						noActiveOffer = 0;
					}
				}

				// With no live offer, the user's own listed player can be removed and anyone
				// else's can receive an offer; a missing user fantasy compares as a null id.
				if(noActiveOffer != 0) {
					UserFantasy userFantasy = user.getUserFantasy();
					String userFantasyId = userFantasy == null ? null : userFantasy.getId();
					Manager manager = $this$extractOperationType.getManager();
					if(stringEquality.areEqual(userFantasyId, manager != null ? manager.getId() : null)) {
						type = OperationType.REMOVE;
					} else {
						type = OperationType.MAKE_OFFER;
					}
				} else {
					type = OperationType.EDIT_OR_REMOVE_OFFER;
				}
			}

			return type;
		} else if($this$extractOperationType.getManager() != null) {
			StringEquality stringEquality = StringEquality.INSTANCE;
			UserFantasy userFantasy = user.getUserFantasy();
			String userFantasyId;
			if(userFantasy != null) {
				userFantasyId = userFantasy.getId();
			} else {
				userFantasyId = null;
			}

			if(stringEquality.areEqual(userFantasyId, $this$extractOperationType.getManager().getId())) {
				type = OperationType.SELL;
			} else {
				type = OperationType.DIRECT_OFFER;
			}

			return type;
		} else {
			return OperationType.EMPTY;
		}
	}

	public final Single<OperationTypeWithData> getPlayerOperationType(final String torreMexId, final boolean fromGlobal) {
		Intrinsics.checkNotNullParameter(torreMexId, "torreMexId");
		Single result = this.getCurrentLeagueUseCase.getCurrentLeague().flatMap((currentLeague) -> {
			Single playerSingle;
			// Fantastic leagues skip league-specific player info and the user lookup, wrapping the
			// player in PlayerInfo with the other three fields null.
			if(currentLeague.isFantastic()) {
				playerSingle = this.playersRepository.getTorreMex(torreMexId).map((it) -> {
					return new OperationTypeWithData(OperationType.EMPTY, new PlayerInfo(it, null, null, null));
				});
			} else {
				playerSingle = this.playersRepository.getPlayerInfo(torreMexId, currentLeague.getLeagueId()).flatMap((playerInfo) -> {
					Single operationSingle;
					// From the global view the user is not loaded and the operation stays EMPTY.
					if(fromGlobal) {
						operationSingle = Single.just(new OperationTypeWithData(OperationType.EMPTY, playerInfo));
					} else {
						// The user is fetched only here, after the player info, so
						// extractOperationType gets both at once.
						operationSingle = this.userRepository.getUser().map((it) -> {
							return this.extractOperationType(playerInfo, it);
						}).map((it) -> {
							return new OperationTypeWithData(it, playerInfo);
						});
					}

					return operationSingle;
				});
			}

			return playerSingle;
		}).onErrorResumeNext((e) -> {
			return this.playersRepository.getTorreMex(torreMexId).map((it) -> {
				return new OperationTypeWithData(OperationType.EMPTY, new PlayerInfo(it, null, null, null));
			});
		});
		Intrinsics.checkNotNullExpressionValue(result, "getCurrentLeagueUseCase.getCurrentLeague()\n            .flatMap { currentLeague ->\n                if (currentLeague.isFantastic())\n                    playersRepository.getTorreMex(torreMexId)\n                        .map { OperationTypeWithData(EMPTY, PlayerInfo(it, null, null, null)) }\n                else\n                    playersRepository.getPlayerInfo(torreMexId, currentLeague.leagueId)\n                        .flatMap { playerInfo ->\n                            if (fromGlobal)\n                                Single.just(OperationTypeWithData(EMPTY, playerInfo))\n                            else {\n                                userRepository.getUser()\n                                    .map { extractOperationType(playerInfo, it) }\n                                    .map { OperationTypeWithData(it, playerInfo) }\n                            }\n                        }\n            }\n            .onErrorResumeNext {\n                playersRepository.getTorreMex(torreMexId)\n                    .map { OperationTypeWithData(EMPTY, PlayerInfo(it, null, null, null)) }\n            }");
		return result;
	}
}
