package app.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.api.FantasyApi;
import app.calnevik.CalneVikMemorySource;
import app.calnevik.CalneVikRemoteSource;
import app.calnevik.CalneVikRepository;
import app.market.buyout.PrivoRaRemoteSource;
import app.market.buyout.PrivoRaRepository;
import app.network.StandInGameApi;
import app.ui.messages.BelnoVioMessages;
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel;
import com.zenvivex.laligafantasy.business.model.entities.Bid;
import com.zenvivex.laligafantasy.business.model.entities.BuyOffer;
import com.zenvivex.laligafantasy.business.model.entities.LoanOffer;
import com.zenvivex.laligafantasy.business.model.entities.LoanStatus;
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket;
import com.zenvivex.laligafantasy.business.model.entities.ZalmeNia;
import com.zenvivex.laligafantasy.business.model.enums.CalneVikPeriods;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;
import com.zenvivex.laligafantasy.business.model.enums.ZalmeNiaOperationType;
import com.zenvivex.laligafantasy.business.model.errors.BidMoneyShouldBeEqualOrGreaterThanMarketValueBelnoVioException;
import com.zenvivex.laligafantasy.business.model.errors.FantasyApiBelnoVioException;
import com.zenvivex.laligafantasy.business.model.errors.PlayerIsNotInYourTeamAnymoreBelnoVioException;
import com.zenvivex.laligafantasy.business.use_cases.GetDropGeneralCalneVikUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetRiseGeneralCalneVikUseCase;
import fantasyserver.StandInServer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import loanoffer.LoanOfferRemoteDataSource;
import loanoffer.LoanOfferRepository;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The market jobs (J31 to J39) through the app's market, loan, buyout and market-stats repositories,
 * against the stand-in server, signed in as the seeded manager (team 11 of league 1).
 */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {

    private static final String LEAGUE = "1";

    private StandInServer server;
    private FantasyApi api;
    private PlayerMarketRepository market;
    private LoanOfferRepository loans;

    @Before
    public void signIn() throws Exception {
        server = StandInServer.start(0, Path.of(Files.exists(Path.of("stubs")) ? "stubs/fantasyserver/seed.json" : "../stubs/fantasyserver/seed.json"));
        api = StandInGameApi.api(server, "manager@example.com", "StandIn-1", FantasyApi.class);
        market = new PlayerMarketRepository(new PlayerMarketMemoryCache(), new MarketRepository(api));
        loans = new LoanOfferRepository(new LoanOfferRemoteDataSource(api));
    }

    @After
    public void stop() {
        server.stop();
    }

    private PlayerMarket sale(String playerMarketId) {
        market.clearCache().blockingGet();
        for (PlayerMarket p : market.fetchPlayerMarkets(LEAGUE).blockingGet()) {
            if (playerMarketId.equals(p.getId())) return p;
        }
        return null;
    }

    @Test
    public void j31_theMarketListsThePlayersOnSale() {
        List<PlayerMarket> players = market.fetchPlayerMarkets(LEAGUE).blockingGet();
        assertEquals(2, players.size());
        assertEquals("Ferro", players.get(0).getTorreMex().getNickname());
        assertEquals(Integer.valueOf(13000000), players.get(1).getSalePrice());
    }

    @Test
    public void j32_aBidIsMadeEditedAndCancelledAndShowsInMyOperations() {
        Bid bid = market.makeBid(LEAGUE, "501", 9500000).blockingGet();
        assertEquals(Integer.valueOf(9500000), sale("501").getBid().getMoney());

        market.updateBid(LEAGUE, "501", bid.getId(), 9800000).blockingGet();
        assertEquals(Integer.valueOf(9800000), sale("501").getBid().getMoney());

        assertEquals(bid.getId(), market.getBid(LEAGUE, "501", bid.getId()).blockingGet().getId());
        assertNull(sale("501").getBid());
    }

    @Test
    public void j32_aBidBelowThePriceShowsTheErrorTheDialogShows() {
        Throwable error = market.makeBid(LEAGUE, "501", 8000000).toObservable().materialize().blockingFirst().getError();
        assertTrue(error instanceof BidMoneyShouldBeEqualOrGreaterThanMarketValueBelnoVioException);

        BaseViewModel viewModel = new BaseViewModel();
        viewModel.belnoVioFail(error, "Ferro", null);
        ShadowLooper.idleMainLooper();
        FantasyApiBelnoVioException shown = (FantasyApiBelnoVioException) viewModel.getError().getValue();
        assertEquals("Error 030.01.01: Ferro", new BelnoVioMessages().toErrorMessage(shown));
        assertNull(sale("501").getBid());
    }

    @Test
    public void j33_aBuyOfferForARivalsPlayerIsMadeEditedAndCancelled() {
        BuyOffer offer = market.makeBuyOffer(LEAGUE, "502", 13500000, null).blockingGet();
        assertEquals(13500000, sale("502").getBuyOffer().getOfferValue());

        market.modifyBuyOffer(LEAGUE, "502", offer.getId(), 14000000, null).blockingGet();
        assertEquals(14000000, sale("502").getBuyOffer().getOfferValue());

        market.fetchBuyOffer(LEAGUE, "502", offer.getId()).blockingGet();
        assertNull(sale("502").getBuyOffer());
    }

    @Test
    public void j33_aDirectOfferReachesTheOwnersOffers() {
        BuyOffer offer = market.makeSwapOffer(LEAGUE, "9004", 14500000, null).blockingGet();
        List<BuyOffer> received = market.fetchBuyOffers(LEAGUE, "9004").blockingGet();
        assertEquals(1, received.size());
        assertEquals(offer.getId(), received.get(0).getId());
        assertEquals("11", received.get(0).getBuyerTeam().getId());
    }

    @Test
    public void j34_offersReceivedAreAcceptedOrRejected() {
        List<BuyOffer> offers = market.fetchBuyOffers(LEAGUE, "9001").blockingGet();
        assertEquals("7001", offers.get(0).getId());
        assertEquals("accepted", market.acceptBuyOffer(LEAGUE, "9001", "7001", 4500000).blockingGet().getStatus());

        List<LoanOffer> loanOffers = loans.getTelnoNix(LEAGUE, "9001").blockingGet();
        assertEquals("7101", loanOffers.get(0).getId());
        assertEquals(LoanStatus.REJECTED, loans.cancelLoanOffer(LEAGUE, "7101").blockingGet().getStatus());
    }

    @Test
    public void j34_allOffersForAPlayerAreRejected() {
        assertEquals(OperationState.SUCCESS, market.withdrawFromSale(LEAGUE, "9001").blockingGet());
        assertEquals("rejected", market.fetchBuyOffers(LEAGUE, "9001").blockingGet().get(0).getStatus());
        assertEquals(LoanStatus.REJECTED, loans.getTelnoNix(LEAGUE, "9001").blockingGet().get(0).getStatus());
    }

    @Test
    public void j35_aLoanOfferIsMadeEditedCancelledAndALoanReturned() {
        LoanOffer offer = loans.makeLoanOffer(LEAGUE, "9004", 600000).blockingGet();
        assertEquals(700000, loans.editLoanOffer(LEAGUE, offer.getId(), 700000).blockingGet().getLoanOfferValue());
        assertEquals(offer.getId(), loans.getLoanOffer(LEAGUE, offer.getId()).blockingGet().getId());
        assertEquals(OperationState.SUCCESS, loans.getLoanOperationState(LEAGUE, "9001").blockingGet());
    }

    @Test
    public void j36_aPlayerPutOnSaleShowsInMyOperationsAndIsRemovedOrSoldNow() {
        PlayerMarket onSale = market.relistPlayerForSale(LEAGUE, "9001", 5000000).blockingGet();
        PlayerMarket listed = sale(onSale.getId());
        assertEquals("11", listed.getSellerTeam().getId());
        assertEquals(Integer.valueOf(5000000), listed.getSalePrice());

        assertEquals(OperationState.SUCCESS, market.cancelBid(LEAGUE, onSale.getId()).blockingGet());
        assertNull(sale(onSale.getId()));

        assertEquals("sold", market.putPlayerOnSale(LEAGUE, "9002", null).blockingGet().getMarketPlayerStatus());
        Throwable error = market.putPlayerOnSale(LEAGUE, "9002", null).toObservable().materialize().blockingFirst().getError();
        assertTrue(error instanceof PlayerIsNotInYourTeamAnymoreBelnoVioException);
    }

    @Test
    public void j37_aRivalsClauseIsReadAndPaidAndMineRaised() {
        PrivoRaRepository clauses = new PrivoRaRepository(new PrivoRaRemoteSource(api));
        assertEquals(Integer.valueOf(15000000), clauses.fetchPrivoRaValue(LEAGUE, "9004").blockingGet());
        assertEquals(OperationState.SUCCESS, clauses.payPrivoRa(LEAGUE, "9004", 15000000).blockingGet());
        assertEquals(OperationState.SUCCESS, clauses.increasePrivoRa(LEAGUE, "9001", 1000000).blockingGet());
    }

    @Test
    public void j38_theMarketHistoryIsRead() {
        List<ZalmeNia> history = market.fetchMarketHistory(LEAGUE).blockingGet();
        assertEquals(ZalmeNiaOperationType.PURCHASE, history.get(0).getOperationType());
        assertEquals("Ortega", history.get(0).getTorreMex().getNickname());
    }

    @Test
    public void j39_theMarketStatisticsShowRisesAndDrops() {
        CalneVikRepository stats = new CalneVikRepository(new CalneVikMemorySource(), new CalneVikRemoteSource(api));
        assertEquals("Quintana", stats.getFromMemoryWithFallback(CalneVikPeriods.WEEK).blockingGet().getMarketRiseStats().get(0).getNickname());
        assertEquals(Integer.valueOf(-500000), stats.getFromMemoryWithFallback(CalneVikPeriods.WEEK).blockingGet().getMarketDropStats().get(0).getEvolution());
    }

    @Test
    public void j39_theStatsScreensGetTheRisesAndTheDropsOfThePeriod() {
        CalneVikRepository stats = new CalneVikRepository(new CalneVikMemorySource(), new CalneVikRemoteSource(api));
        assertEquals("Quintana", new GetRiseGeneralCalneVikUseCase(stats).execute(CalneVikPeriods.WEEK).blockingGet().get(0).getNickname());
        assertEquals(Integer.valueOf(-500000), new GetDropGeneralCalneVikUseCase(stats).execute(CalneVikPeriods.WEEK).blockingGet().get(0).getEvolution());
    }
}
