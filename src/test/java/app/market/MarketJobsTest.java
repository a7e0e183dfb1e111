/*
 * Drives the market and team tabs of MainActivity under Robolectric as the seeded manager, then
 * checks bids, offers, loans, clauses and sales on the StandInServer, either through
 * PlayerMarketRepository and LoanOfferRepository or with raw HTTP calls. The UI helpers build on
 * Screens.find. fragment and row poll until a fragment has its view, or a list holds a matching
 * row; tap climbs from a text to the view that handles the click; tapMenuItem, enterAmount and
 * latestDialog reach popup menus and dialogs. Tests that need data the seed lacks edit the
 * server's JSON with onServer before the main screen is built. Every wait is paced by idle.
 */
package app.market;

import static app.login.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.api.FantasyApi;
import app.network.StandInGameApi;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.main.activity.MainActivity;
import com.zenvivex.laligafantasy.app.market_stats.activity.CalneVikActivity;
import com.zenvivex.laligafantasy.app.main.market.player_offers_detail.PlayerOffersDetailActivity;
import com.zenvivex.laligafantasy.business.model.entities.LoanStatus;
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;
import com.zenvivex.laligafantasy.business.model.errors.PlayerIsNotInYourTeamAnymoreBelnoVioException;
import fantasyserver.StandInServer;
import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;
import loanoffer.LoanOfferRemoteDataSource;
import loanoffer.LoanOfferRepository;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The market jobs (J31 to J39), signed in as the seeded manager (team 11 of league 1) against the stand-in
 * server: bids, offers, loans, clauses and sales as a user taps them from the main screen's market and team
 * tabs; a few rules through the app's market repository.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {

    /**
     * The seeded league's id, passed to every repository call here.
     */
    private static final String LEAGUE = "1";

    private StandInServer server;
    private FantasyApi api;
    private PlayerMarketRepository market;
    private LoanOfferRepository loans;

    @Before
    public void signIn() throws Exception {
        server = StandInGameApi.startServer();
        api = StandInGameApi.signIn("manager@example.com", "StandIn-1");
        // A repository over a fresh PlayerMarketMemoryCache, separate from the screens. sale
        // clears its cache before each read.
        market = new PlayerMarketRepository(new PlayerMarketMemoryCache(), new MarketRepository(api));
        // Reads loan offers through a LoanOfferRemoteDataSource on the same FantasyApi.
        loans = new LoanOfferRepository(new LoanOfferRemoteDataSource(api));
    }

    @After
    public void stop() {
        StandInGameApi.stopServer(server);
    }

    /**
     * Returns the market entry with that id as the server now lists it, or null once it is no
     * longer listed. The cache is cleared first so that an earlier fetch cannot answer.
     */
    private PlayerMarket sale(String playerMarketId) {
        market.clearCache().blockingGet();
        for (PlayerMarket p : market.fetchPlayerMarkets(LEAGUE).blockingGet()) {
            if (playerMarketId.equals(p.getId())) return p;
        }
        return null;
    }

    // ---- the screens, as a user taps them ----

    private static void idle() throws InterruptedException {
        // Five rounds of 200 ms of looper time and a 30 ms real sleep. Together they give one
        // second of the screen's time in steps, and the sleeps let background requests post their
        // results in between.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(30);
        }
    }

    private static Predicate<View> text(String text) {
        // Matches the whole text, unlike rowOf, which looks for a text inside a longer one.
        return v -> v instanceof TextView && text.contentEquals(((TextView) v).getText());
    }

    /** Taps the view that shows [label] (or the clickable around it). */
    private static void tap(View root, String label) throws InterruptedException {
        View v = find(root, text(label));
        while (!v.hasOnClickListeners() && !(v instanceof TabLayout.TabView)) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** The fragment of [type] in [activity], at any depth, once it has its view (the app loads in the background). */
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) throws InterruptedException {
        // Up to 40 rounds with an idle between them. A fragment found before its view exists does
        // not count.
        for (int i = 0; i < 40; i++, idle()) {
            F found = fragment(activity.getSupportFragmentManager().getFragments(), type);
            if (found != null && found.getView() != null) return found;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(List<Fragment> fragments, Class<F> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return (F) f;
            // Searches depth first through child fragment managers, but only those of added
            // fragments, since getChildFragmentManager throws for a fragment without a host.
            F inner = f.isAdded() ? fragment(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The row of a list under [screen] whose texts hold [texts], bound as the list binds it; waits for the list. */
    private static View row(Fragment screen, String... texts) throws InterruptedException {
        return row(screen.getView(), texts);
    }

    private static View row(View view, String... texts) throws InterruptedException {
        View[] found = new View[1];
        for (int attempt = 0; attempt < 40 && found[0] == null; attempt++, idle()) {
            // The predicate stores the matching row as a side effect and is true only for a shown
            // RecyclerView that holds such a row.
            find(view, list -> list instanceof RecyclerView && list.isShown() && (found[0] = rowOf((RecyclerView) list, texts)) != null);
        }
        // Returns null after 40 rounds without a match. Callers either wrap it in assertNotNull or
        // tap it at once.
        return found[0];
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static View rowOf(RecyclerView list, String... texts) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int position = 0; adapter != null && position < adapter.getItemCount(); position++) {
            // Each position gets a new holder bound by the adapter itself, so rows off screen are
            // checked too and no layout pass is needed. The returned view is not attached to the
            // list, but the listeners bound on it still run when it is tapped.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            View item = holder.itemView;
            // Every given text must be contained in some TextView of the row. A row can therefore
            // be picked by name and by its actions label together.
            if (java.util.Arrays.stream(texts).allMatch(t -> find(item, v -> v instanceof TextView
                    && ((TextView) v).getText().toString().contains(t)) != null)) return item;
        }
        return null;
    }

    /** The main screen, signed in, on its bottom tab [tab]. */
    private static MainActivity mainScreenOn(int tab) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        BottomNavigationView tabs = main.findViewById(R.id.bnvMain);
        // Tab indexes follow the bottom menu order that MainScreenTest checks: 2 is the
        // MyTeamFragment tab and 3 is the MarketFragment tab.
        tabs.setSelectedItemId(tabs.getMenu().getItem(tab).getItemId());
        idle();
        return main;
    }

    /** Taps [item] of the popup menu the last tap opened. */
    private static void tapMenuItem(String item) throws InterruptedException {
        // An AppCompat popup shows its entries as a ListView inside the latest popup window.
        ListView menu = (ListView) find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), v -> v instanceof ListView);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (item.contentEquals(((MenuItem) menu.getAdapter().getItem(i)).getTitle())) {
                // performItemClick runs the list's item click listener, as a tap on that entry
                // would.
                menu.performItemClick(null, i, 0);
                idle();
                return;
            }
        }
        // When nothing matches, the failure lists the titles shown, separated by semicolons.
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) shown.append(((MenuItem) menu.getAdapter().getItem(i)).getTitle()).append("; ");
        throw new AssertionError("no menu item " + item + " in " + shown);
    }

    /** Types [amount] into the amount dialog of the operation dialog [operation] and confirms it. */
    private static void enterAmount(View operation, String amount) throws InterruptedException {
        // The amount is edited in a separate dialog, opened by the btnEdit button inside the
        // operation's dialog.
        find(operation, v -> v.getId() == R.id.btnEdit).performClick();
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) find(dialog, v -> v instanceof EditText)).setText(amount);
        tap(dialog, string(R.string.confirm_purchase_amount));
    }

    /** The dialog shown last (a confirmation or an error). */
    private static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String string(int id, Object... args) {
        // Formats the string with args, such as the player's name in the bid error.
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    @Test
    public void j31_j32_aBidMadeOnTheMarketTabShowsInMyOperationsAndIsEditedAndRemoved() throws Exception {
        MainActivity main = mainScreenOn(3);
        // app.home.viewmodel.MarketFragment is the page of listed players.
        // app.market2.MarketFragment, used below, is the one whose tabs switch between the market
        // and my operations.
        Fragment marketPage = fragment(main, app.home.viewmodel.MarketFragment.class);
        assertNotNull(row(marketPage, "Quintana"));
        tap(row(marketPage, "Ferro"), string(R.string.hire));
        // Sends the bid at the amount the dialog proposes, and the server then records 9,000,000
        // on entry 501.
        tap(fragment(main, market.makebid.MakeABidDialogFragment.class).getView(), string(R.string.make_a_bid));
        assertEquals(Integer.valueOf(9000000), sale("501").getBid().getMoney());

        View tabs = fragment(main, app.market2.MarketFragment.class).getView();
        tap(tabs, string(R.string.my_operations));
        assertNotNull(row(fragment(main, app.market3.OffersMadeFragment.class), "Ferro"));

        tap(tabs, string(R.string.market));
        // After a bid, the row's actions label gains a count, here with a space before it. The buy
        // offer and loan rows use no space.
        String actions = string(R.string.actions) + " (1)";
        tap(row(marketPage, "Ferro", actions), actions);
        tapMenuItem(string(R.string.edit_bid));
        View edit = fragment(main, app.quadelor.EditABidDialogFragment.class).getView();
        enterAmount(edit, "9500000");
        tap(edit, string(R.string.edit_bid));
        // The new amount of 9,500,000 is read back from the server, not from the screen.
        assertEquals(Integer.valueOf(9500000), sale("501").getBid().getMoney());

        tap(row(marketPage, "Ferro", actions), actions);
        tapMenuItem(string(R.string.remove_bid));
        tap(latestDialog(), string(R.string.delete));
        assertNull(sale("501").getBid());
    }

    @Test
    public void j32_aBidBelowThePriceShowsTheBidError() throws Exception {
        MainActivity main = mainScreenOn(3);
        tap(row(fragment(main, app.home.viewmodel.MarketFragment.class), "Ferro"), string(R.string.hire));
        View bid = fragment(main, market.makebid.MakeABidDialogFragment.class).getView();
        // 8,000,000 is under the 9,000,000 that the bid dialog proposes by itself in the previous
        // test.
        enterAmount(bid, "8000000");
        tap(bid, string(R.string.make_a_bid));

        // The error dialog shows the apierror message formatted with the player's name, and no bid
        // is stored.
        assertNotNull(find(latestDialog(), text(string(R.string.apierror_030_01_01, "Ferro"))));
        assertNull(sale("501").getBid());
    }

    @Test
    public void j33_aBuyOfferMadeOnTheMarketTabShowsInMyOperationsAndIsEditedAndRemoved() throws Exception {
        MainActivity main = mainScreenOn(3);
        Fragment marketPage = fragment(main, app.home.viewmodel.MarketFragment.class);
        tap(row(marketPage, "Quintana"), string(R.string.actions));
        tapMenuItem(string(R.string.market_buying_offer));
        // The offer sent at its default amount is recorded on the server as 12,000,000 on entry
        // 502.
        tap(fragment(main, app.market.viewmodel.MakeABuyOfferDialog.class).getView(), string(R.string.send_offer));
        assertEquals(12000000, sale("502").getBuyOffer().getOfferValue());

        View tabs = fragment(main, app.market2.MarketFragment.class).getView();
        tap(tabs, string(R.string.my_operations));
        assertNotNull(row(fragment(main, app.market3.OffersMadeFragment.class), "Quintana"));

        tap(tabs, string(R.string.market));
        String actions = string(R.string.actions) + "(1)";
        tap(row(marketPage, "Quintana", actions), actions);
        tapMenuItem(string(R.string.edit_market_buying_offer));
        View edit = fragment(main, app.viewmodels.EditABuyOfferDialogFragment.class).getView();
        enterAmount(edit, "14000000");
        tap(edit, string(R.string.edit_market_buying_offer));
        assertEquals(14000000, sale("502").getBuyOffer().getOfferValue());

        tap(row(marketPage, "Quintana", actions), actions);
        tapMenuItem(string(R.string.remove_market_buying_offer));
        tap(latestDialog(), string(R.string.delete));
        assertNull(sale("502").getBuyOffer());
    }

    @Test
    public void j36_aPlayerPutOnSaleFromMySquadShowsInMyOperationsIsRemovedAndSoldNow() throws Exception {
        MainActivity main = mainScreenOn(2);
        tap(fragment(main, app.league.MyTeamFragment.class).getView(), string(R.string.squad));
        tap(row(fragment(main, app.squad.SquadFragment.class), "Rey"), string(R.string.actions));
        tapMenuItem(string(R.string.add_player_market_mobile));
        // Confirms the sale dialog with the button whose label matches the menu entry.
        tap(fragment(main, app.team.AddPlayerToMarketDialogFragment.class).getView(), string(R.string.add_player_market_mobile));

        BottomNavigationView tabs = main.findViewById(R.id.bnvMain);
        tabs.setSelectedItemId(tabs.getMenu().getItem(3).getItemId());
        idle();
        tap(fragment(main, app.market2.MarketFragment.class).getView(), string(R.string.my_operations));
        // The sale page of my operations lists the manager's own players that are on sale.
        tap(fragment(main, app.fantasy.transfers.TransfersTabsFragment.class).getView(), string(R.string.sale));
        tap(row(fragment(main, app.market.fragment.PlayerMarketFragment.class), "Rey"), string(R.string.remove));
        tapMenuItem(string(R.string.remove_from_market));
        tap(latestDialog(), string(R.string.accept));
        // The market is read back from the server, and no entry may still carry the player's
        // nickname.
        assertTrue(market.fetchPlayerMarkets(LEAGUE).blockingGet().stream().noneMatch(p -> "Rey".equals(p.getTorreMex().getNickname())));

        tabs.setSelectedItemId(tabs.getMenu().getItem(2).getItemId());
        idle();
        tap(fragment(main, app.league.MyTeamFragment.class).getView(), string(R.string.squad));
        tap(row(fragment(main, app.squad.SquadFragment.class), "Rey", string(R.string.actions)), string(R.string.actions));
        tapMenuItem(string(R.string.immediate_sell));
        tap(latestDialog(), string(R.string.accept));
        // materialize turns the error into a notification instead of throwing it, so blockingFirst
        // returns and getError yields the exception. The clause test sends 9005 as playerId when
        // raising this same player's clause.
        Throwable error = market.putPlayerOnSale(LEAGUE, "9005", null).toObservable().materialize().blockingFirst().getError();
        assertTrue(error instanceof PlayerIsNotInYourTeamAnymoreBelnoVioException);
    }

    @Test
    public void j34_offersReceivedForMyPlayerAreRejectedAndAcceptedOnItsOffersScreen() throws Exception {
        MainActivity main = mainScreenOn(3);
        tap(fragment(main, app.market2.MarketFragment.class).getView(), string(R.string.my_operations));
        tap(fragment(main, app.fantasy.transfers.TransfersTabsFragment.class).getView(), string(R.string.sale));
        // The label counts two offers: the loan offer and the buy offer whose rows are handled
        // below.
        String offers = string(R.string.offers) + " (2)";
        tap(row(fragment(main, app.market.fragment.PlayerMarketFragment.class), "Ortega", offers), offers);
        // The tap starts PlayerOffersDetailActivity, which the test builds itself from the
        // recorded Intent.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerOffersDetailActivity.class.getName(), detail.getComponent().getClassName());

        PlayerOffersDetailActivity screen = Robolectric.buildActivity(PlayerOffersDetailActivity.class, detail).setup().get();
        // Rows are matched by their formatted texts, which name the manager who made each offer.
        View loanOffer = row(screen.getWindow().getDecorView(), string(R.string.loan_offer_made_by, "Rival"));
        find(loanOffer, v -> v.getId() == R.id.btPlayerOfferDetailItemReject).performClick();
        idle();
        tap(latestDialog(), string(R.string.accept));
        // Each outcome is read back from the server for player team 9001: the loan offer rejected
        // here, and the buy offer accepted further on.
        assertEquals(LoanStatus.REJECTED, loans.getTelnoNix(LEAGUE, "9001").blockingGet().get(0).getStatus());

        View offer = row(screen.getWindow().getDecorView(), string(R.string.received_offer_from_manager, "Rival"));
        find(offer, v -> v.getId() == R.id.btPlayerOfferDetailItemAccept).performClick();
        idle();
        tap(latestDialog(), string(R.string.accept));
        assertEquals("accepted", market.fetchBuyOffers(LEAGUE, "9001").blockingGet().get(0).getStatus());
    }

    /** Sends [json] (null: none) to the stand-in server at [path] as the seeded manager: GET reads, PUT merges or sets, POST appends. */
    private String onServer(String method, String path, String json) throws java.io.IOException {
        // OkHttp requires that GET has no body and that PUT and POST have one, so callers pass
        // null only with GET.
        okhttp3.RequestBody body = json == null ? null : okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json"));
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.baseUrl() + path).method(method, body)
                .header("Authorization", "Bearer " + StandInGameApi.token(server, "manager@example.com", "StandIn-1")).build()).execute()) {
            return answer.body().string();
        }
    }

    /** Switches on, for the seeded league, loans (premium) and the buyout clause, as operators and the admin set them. */
    private void switchOnLoansAndClause() throws Exception {
        // Read, modify and write of the app config array, appending a premium_config whose only
        // feature is loan.
        com.google.gson.JsonArray configs = com.google.gson.JsonParser.parseString(onServer("GET", "app/config", null)).getAsJsonArray();
        configs.add(com.google.gson.JsonParser.parseString("{\"name\": \"premium_config\", \"active\": true, \"value\": {\"premiumFeatures\": "
                + "[{\"name\": \"loan\", \"available\": true}], \"premiumConfigurations\": [], \"hoursBanInterval\": 0}}"));
        onServer("PUT", "app/config", configs.toString());
        // Marks league 1 premium, with the privoRa feature and loans switched on: a loan duration
        // of 2, at most 3 loans, and a minimum percentage of 0.05.
        onServer("PUT", "api/v4/leagues/1", "{\"premium\": true, \"config\": {\"features\": {\"privoRa\": true}, \"premiumFeatures\": {\"loan\": true}, "
                + "\"premiumConfigurations\": {\"loan\": {\"duration\": 2, \"maxLoans\": 3, \"enableConclude\": true, \"minPercentage\": 0.05}}}}");
    }

    @Test
    public void j35_aLoanOfferOnARivalsListedPlayerIsMadeEditedAndCancelledFromTheMarketTab() throws Exception {
        switchOnLoansAndClause();
        // the rival lists Blanco (of his squad) for loan
        onServer("PUT", "api/v4/leagues/1/teams", onServer("GET", "api/v4/leagues/1/teams", null).replace("\"players\":[{\"playerTeamId\":\"9004\"",
                "\"players\":[{\"playerTeamId\":\"9003\",\"torreMex\":{\"id\":\"3\",\"nickname\":\"Blanco\",\"positionId\":3,\"marketValue\":3000000}},{\"playerTeamId\":\"9004\""));
        // Appends a loan listing (discr marketPlayerLoan) as entry 505, with a sale price of
        // 3,000,000, owned by team 12.
        onServer("POST", "api/v3/league/1/market", "{\"id\": \"505\", \"discr\": \"marketPlayerLoan\", \"torreMex\": {\"id\": \"3\", \"nickname\": \"Blanco\", "
                + "\"positionId\": 3, \"marketValue\": 3000000}, \"playerTeam\": {\"playerTeamId\": \"9003\"}, \"salePrice\": 3000000, \"expirationDate\": \"2030-01-01T00:00:00+00:00\", "
                + "\"sourceTeam\": {\"id\": \"12\", \"manager\": {\"id\": \"m2\", \"managerName\": \"Rival\"}}}");
        MainActivity main = mainScreenOn(3);
        Fragment marketPage = fragment(main, app.home.viewmodel.MarketFragment.class);
        tap(row(marketPage, "Blanco"), string(R.string.actions));
        tapMenuItem(string(R.string.loan_offer));
        tap(fragment(main, app.belnovio.makealoanoffer.MakeALoanOfferDialogFragment.class).getView(), string(R.string.request_loan));
        // 150,000 is 0.05 of the 3,000,000 sale price, the minimum percentage set in
        // switchOnLoansAndClause.
        assertEquals(150000, sale("505").getLoanOffer().getLoanOfferValue());

        String actions = string(R.string.actions) + "(1)";
        tap(row(marketPage, "Blanco", actions), actions);
        tapMenuItem(string(R.string.edit_loan_offer));
        View edit = fragment(main, app.telnonix.EditALoanOfferDialogFragment.class).getView();
        // The amount is edited to 200,000 and then read back from the server.
        enterAmount(edit, "200000");
        tap(edit, string(R.string.edit_loan_offer));
        assertEquals(200000, sale("505").getLoanOffer().getLoanOfferValue());

        tap(row(marketPage, "Blanco", actions), actions);
        tapMenuItem(string(R.string.delete_loan_offer));
        tap(latestDialog(), string(R.string.delete));
        assertNull(sale("505").getLoanOffer());
    }

    @Test
    public void j35_aPlayerOnLoanFromARivalIsReturnedFromMySquad() throws Exception {
        switchOnLoansAndClause();
        String loan = "\"playerTeamId\":\"9002\",\"playerLoan\":{\"isLoaned\":true,\"sourceLoanManager\":{\"id\":\"m2\",\"managerName\":\"Rival\"}},";
        // Both team endpoints get the same edit, so the loan shows whichever of them the app
        // reads.
        for (String path : new String[] {"api/v3/teams/11", "api/v3/leagues/1/teams/11"}) {
            // Adds a playerLoan object, marked loaned from manager m2, right after the id of
            // player team 9002.
            onServer("PUT", path, onServer("GET", path, null).replace("\"playerTeamId\":\"9002\",", loan));
        }
        MainActivity main = mainScreenOn(2);
        tap(fragment(main, app.league.MyTeamFragment.class).getView(), string(R.string.squad));
        tap(row(fragment(main, app.squad.SquadFragment.class), "Vidal"), string(R.string.actions));
        tapMenuItem(string(R.string.end_loan));
        tap(latestDialog(), string(R.string.accept));
        // The success text is formatted with the player's name and a dash as its second argument.
        assertNotNull(find(main.getWindow().getDecorView(), text(string(R.string.loan_player_returned, "Vidal", "-"))));
    }

    @Test
    public void j37_aRivalsClauseIsPaidFromTheMarketTabAndMineRaisedFromMySquad() throws Exception {
        switchOnLoansAndClause();
        // Quintana's clause (the server's 15,000,000) is past its lock wherever his player team shows
        for (String path : new String[] {"api/v3/league/1/market", "api/v4/leagues/1/teams", "api/v3/leagues/1/teams/12"}) {
            // Each document is read, edited as text and written back, so the clause fields follow
            // the id of player team 9004 in all three.
            onServer("PUT", path, onServer("GET", path, null).replace("\"playerTeamId\":\"9004\",",
                    "\"playerTeamId\":\"9004\",\"privoRa\":15000000,\"privoRaLockedEndTime\":\"2025-01-01T00:00:00+00:00\","));
        }
        MainActivity main = mainScreenOn(2);
        tap(fragment(main, app.league.MyTeamFragment.class).getView(), string(R.string.squad));
        tap(row(fragment(main, app.squad.SquadFragment.class), "Rey"), string(R.string.actions));
        tapMenuItem(string(R.string.increase_clause));
        View raise = fragment(main, cymelio.IncreasePrivoRaValueDialogFragment.class).getView();
        enterAmount(raise, "4000000");
        tap(raise, string(R.string.increase_clause));
        tap(latestDialog(), string(R.string.accept));
        // A GET on that endpoint must return the raise with playerId 9005 and valueToIncrease
        // 8,000,000, after 4,000,000 was typed.
        assertEquals("{\"playerId\":\"9005\",\"valueToIncrease\":8000000}", onServer("GET", "api/v4/league/1/buyout/player", null));

        BottomNavigationView tabs = main.findViewById(R.id.bnvMain);
        tabs.setSelectedItemId(tabs.getMenu().getItem(3).getItemId());
        idle();
        tap(row(fragment(main, app.home.viewmodel.MarketFragment.class), "Quintana"), string(R.string.actions));
        tapMenuItem(string(R.string.pay_clause));
        tap(fragment(main, app.privora.PayPrivoRaDialogFragment.class).getView(), string(R.string.pay_clause));
        tap(latestDialog(), string(R.string.accept));
        // The payment for player team 9004 must carry the whole 15,000,000 clause.
        assertTrue(onServer("GET", "api/v4/league/1/buyout/9004", null).contains("\"privoRaToPay\":15000000"));
    }

    @Test
    public void j38_theHistoryPageListsThePastOperations() throws Exception {
        MainActivity main = mainScreenOn(3);
        tap(fragment(main, app.market2.MarketFragment.class).getView(), string(R.string.historical));
        // The row must hold the player, the rival manager and the amount as the screen formats it,
        // with commas between the thousands.
        assertNotNull(row(fragment(main, app.zalmenia.ui.ZalmeNiaFragment.class), "Ortega", "Rival", "4,000,000"));
    }

    @Test
    public void j39_theMarketStatsScreenShowsTheWeeksRisesAndDrops() throws Exception {
        MainActivity main = mainScreenOn(3);
        ((MaterialToolbar) main.findViewById(R.id.tbMain)).getMenu().performIdentifierAction(R.id.mainMenuMarketStats, 0);
        idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CalneVikActivity.class.getName(), opened.getComponent().getClassName());
        View stats = Robolectric.buildActivity(CalneVikActivity.class, opened).setup().get().getWindow().getDecorView();
        assertNotNull(row(stats, "Quintana"));
        // After the first page has been checked, the drops tab is tapped and its list must show
        // another player.
        tap(stats, string(R.string.drops_short_title));
        assertNotNull(row(stats, "Vidal"));
    }
    // ---- through the repositories ----

    @Test
    public void j34_allOffersForAPlayerAreRejected() {
        // Withdrawing player team 9001 from sale answers SUCCESS and must leave both its buy offer
        // and its loan offer rejected.
        assertEquals(OperationState.SUCCESS, market.withdrawFromSale(LEAGUE, "9001").blockingGet());
        assertEquals("rejected", market.fetchBuyOffers(LEAGUE, "9001").blockingGet().get(0).getStatus());
        assertEquals(LoanStatus.REJECTED, loans.getTelnoNix(LEAGUE, "9001").blockingGet().get(0).getStatus());
    }
}
