/*
 * Drives the my-leagues tab of MainActivity, and the activities it launches, under Robolectric,
 * then checks the outcome on the StandInServer through FantasyApi or a LeagueRepository2. Every
 * test starts from the server and sign-in set up in @Before. openMain waits until rvMyLeagues is
 * shown, and row, choose and press then reach a league's row, its popup menu and the latest
 * dialog. Robolectric only records started activities, so each test takes the Intent from the
 * shadow or from Screens.next, builds the next activity itself and, where the caller waits for a
 * result, hands one back with receiveResult. Nearly every step ends in idle.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.login.Screens;
import app.api.FantasyApi;
import app.currentleague.LeagueIdStorage;
import app.league2.LeagueMapCache;
import app.league2.LeagueRepository;
import app.league2.LeagueRepository2;
import app.network.StandInGameApi;
import solnobex.SolnoBexAdapter;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.create_league.activity.CreateSelnoRo;
import com.zenvivex.laligafantasy.app.invite_friends.InviteFriendsActivity;
import com.zenvivex.laligafantasy.app.create_league.league_requirements.activity.SponsorRequirementsActivity;
import com.zenvivex.laligafantasy.app.create_league.rallerix.SponsorLegalsActivity;
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFormField;
import com.zenvivex.laligafantasy.app.store.activity.StoreActivity;
import com.zenvivex.laligafantasy.app.configuration.activity.ConfigurationActivity;
import com.zenvivex.laligafantasy.app.main.brirefen_configurations.activity.EditLeagueConfigurationsActivity;
import com.zenvivex.laligafantasy.app.main.activity.MainActivity;
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague;
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumableItemType;
import fantasyserver.StandInServer;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import host.PlayBilling;
import host.PlayServices;

/** P04: my-leagues jobs through the main screen's my-leagues tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MyLeaguesScreenJobsTest {

    private StandInServer server;
    /**
     * The FantasyApi returned by signIn, used to read the server's leagues directly.
     */
    private FantasyApi api;
    private LeagueRepository2 leagues;

    @Before
    public void startServer() throws Exception {
        server = StandInGameApi.startServer();
        api = StandInGameApi.signIn("manager@example.com", "StandIn-1");
        // A LeagueRepository2 outside the screens, over a fresh LeagueMapCache. Tests call
        // clearCache on it before reading, so that a read made after a screen's change is not
        // answered from leagues fetched earlier.
        leagues = new LeagueRepository2(new LeagueMapCache(), new LeagueRepository(api));
    }

    @After
    public void stopServer() {
        StandInGameApi.stopServer(server);
    }

    /** A second of the screen's time, and a little real time for the requests on background threads. */
    private static void idle() {
        // Advances the main looper's clock by one second, running the tasks due in that span, such
        // as debounce timers. It then sleeps 100 ms of real time so requests on other threads can
        // post their results, which the next idle runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try { Thread.sleep(100); } catch (InterruptedException e) { throw new AssertionError(e); }
    }

    /** The view once the screen shows it: the app loads on background threads. */
    private static View await(android.app.Activity screen, int id) {
        try {
            // The condition needs both a non-null view and isShown, so a view that is inflated but
            // hidden, or that sits in a hidden parent, does not count. The resource entry name
            // labels the wait.
            Screens.await(screen.getResources().getResourceEntryName(id), () -> screen.findViewById(id) != null && screen.findViewById(id).isShown());
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return screen.findViewById(id);
    }

    private static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(main, R.id.rvMyLeagues);
        idle(); // past the rows' click debounce
        return main;
    }

    /** The row of the league so named in the my-leagues list, laid out as the scroll view lays it out. */
    private static SolnoBexAdapter.LeagueViewHolder row(MainActivity main, String name) {
        return row(main, R.id.rvMyLeagues, name);
    }

    private static SolnoBexAdapter.LeagueViewHolder row(MainActivity main, int listId, String name) {
        RecyclerView list = main.findViewById(listId);
        // Up to 50 rounds, each a full pass over the adapter followed by an idle. A list still
        // loading therefore gets about 50 seconds of looper time to show the league before the
        // AssertionError.
        for (int wait = 0; wait < 50; wait++) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // Each position is scrolled to, and the list is measured and laid out at a fixed
                // 1080 by 1920 px, so the holder for that position is created and bound at once.
                // findViewHolderForAdapterPosition returns null for positions that are not laid
                // out.
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                // Holders of other view types fail the pattern match and are passed over. Names
                // compare by content because getText returns a CharSequence that need not be a
                // String.
                if (list.findViewHolderForAdapterPosition(i) instanceof SolnoBexAdapter.LeagueViewHolder row
                        && name.contentEquals(row.getNameView().getText())) return row;
            }
            idle();
        }
        throw new AssertionError(name + " is not listed");
    }

    @Test
    public void j19_choosingALeagueInTheListMakesItCurrent() {
        // Created through the repository before the screen opens, so the list's first load already
        // includes it.
        FantasyLeague second = leagues.createLeague("Second", "", "1", null, false,
                FantasyStoreConsumableItemType.PREMIUM_LEAGUES_UPGRADE).blockingGet();
        MainActivity main = openMain();
        row(main, "Second").getContainer().performClick();
        LeagueIdStorage current = new LeagueIdStorage(RuntimeEnvironment.getApplication());
        // Polls the stored current league id for up to 100 idles. If the click never takes effect,
        // the following assertEquals reports the id that is still stored.
        for (int i = 0; i < 100 && !second.getLeagueId().equals(current.getCurrentLeagueId().blockingGet()); i++) idle();
        assertEquals(second.getLeagueId(), current.getCurrentLeagueId().blockingGet());
    }

    /** Chooses an entry of the popup menu the screen has just shown. */
    private static void choose(int item) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's click listener directly, with the item found by id, in place of a tap
        // on the shown entry. findItem returns null for an id the menu lacks.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        idle();
    }

    @Test
    public void j27_theAdminDuplicatesALeagueFromItsMenu() {
        MainActivity main = openMain();
        row(main, "Stand-in League").getContextMenuButton().performClick();
        choose(R.id.menuMyLeagueDuplicate);
        DialogFragment dialog = null;
        // idle sits in the update clause, so it runs only after a round that found no dialog. The
        // loop stops at the first DialogFragment under that tag, or after 50 rounds.
        for (int i = 0; i < 50 && dialog == null; i++, idle()) dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CreateSecondRoundDialogFragment");
        dialog.requireView().findViewById(R.id.btCreateSecondRound).performClick();
        // Waits, up to 50 idles, until the dialog is removed from the fragment manager before
        // checking the server.
        for (int i = 0; i < 50 && dialog.isAdded(); i++) idle();
        leagues.clearCache();
        // Two leagues: the single seeded league (leaving it in the leave test empties the list)
        // and its copy.
        assertEquals(2, leagues.getLeagues().blockingGet().size());
    }

    @Test
    public void j28_theAdminArchivesALastSeasonLeague() {
        MainActivity main = openMain();
        // This league is looked up in the rvSolleRio list, not in rvMyLeagues.
        row(main, R.id.rvSolleRio, "Last season league").getContextMenuButton().performClick();
        idle();
        // an AppCompat popup menu: its entries are a list in a popup window
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The content view is either the ListView itself or a layout that holds it under
        // android.R.id.list.
        ListView entries = popup instanceof ListView list ? list : popup.findViewById(android.R.id.list);
        for (int i = 0; i < entries.getCount(); i++) {
            // Every entry whose title equals the remove string is clicked, with its position
            // passed as the id as well. The loop does not stop at the first match.
            if (main.getString(R.string.remove).contentEquals(((MenuItem) entries.getItemAtPosition(i)).getTitle())) entries.performItemClick(null, i, i);
        }
        idle();
        // Confirms in the dialog that the remove entry opens.
        press(main.getString(R.string.remove_anyway));
        // Polls the server, up to 50 idles, until getSolleRio returns an empty list.
        for (int i = 0; i < 50 && !api.getSolleRio().blockingGet().isEmpty(); i++) idle();
        assertTrue(api.getSolleRio().blockingGet().isEmpty());
    }

    @Test
    public void j26_aManagerLeavesALeagueFromItsMenu() {
        MainActivity main = openMain();
        row(main, "Stand-in League").getContextMenuButton().performClick();
        choose(R.id.menuMyLeagueLeave);
        // The confirming button carries the same label as the menu entry.
        press(main.getString(R.string.my_leagues_menu_leave));
        for (int i = 0; i < 50 && !api.getLeagues().blockingGet().isEmpty(); i++) idle();
        assertTrue(api.getLeagues().blockingGet().isEmpty());
    }

    /** Clicks the button so labelled in the dialog the screen has just shown. */
    private static void press(String label) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> buttons = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches every view whose text contains the label, ignoring case, so
        // several views can be found; they are tried in order.
        dialog.findViewsWithText(buttons, label, View.FIND_VIEWS_WITH_TEXT);
        for (View button : buttons) {
            while (!button.hasOnClickListeners() && button.getParent() instanceof View parent) button = parent;
            // performClick returns true only when a listener ran, so the first view that handles
            // the click ends the search.
            if (button.performClick()) break;
        }
        idle();
    }

    @Test
    @Config(shadows = {PlayServices.Installed.class, PlayBilling.class}, instrumentedPackages = PlayServices.AVAILABILITY)
    public void j25_theUpgradeToPremiumEndsUnpaidAtPlaysBillingCheck() throws Exception {
        // Both config entries are published before createProviders and the main screen run.
        publish("{\"name\": \"store_status\", \"active\": true, \"value\": true}");
        publish("{\"name\": \"premium_config\", \"active\": true, \"value\": {\"premiumFeatures\": [], \"premiumConfigurations\": [], \"hoursBanInterval\": 0}}");
        host.StartApp.createProviders(RuntimeEnvironment.getApplication());
        MainActivity main = openMain();
        row(main, "Stand-in League").getContextMenuButton().performClick();
        choose(R.id.menuMyLeagueSettings);
        // Screens.next hands over the Intent of the settings screen that the menu entry started.
        // The test builds that activity itself.
        Intent intent = Screens.next();
        EditLeagueConfigurationsActivity settings = Robolectric.buildActivity(EditLeagueConfigurationsActivity.class, intent).setup().get();
        FantasyButtonV2 upgrade = (FantasyButtonV2) await(settings, R.id.fbPremiumLeagueConfigurationsUpgradeToPremium);
        // The upgrade button is clicked only once its overlay is hidden, after waiting up to 50
        // idles.
        for (int i = 0; i < 50 && !upgrade.isOverlayHidden(); i++) idle();
        upgrade.performClick();
        idle();
        // the store's detail of the league upgrade: Play's billing check ends the purchase unpaid
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        await(store, R.id.fbConsumableProductDetailBuyButton).performClick();
        // The failure body view exists only once the purchase has failed, so its appearance ends
        // the wait.
        for (int i = 0; i < 50 && store.findViewById(R.id.tvProductPurchaseFailureBody) == null; i++) idle();
        assertEquals(store.getString(R.string.inapp_purchases_error_messages_item_unavailable),
                ((TextView) store.findViewById(R.id.tvProductPurchaseFailureBody)).getText().toString());
        leagues.clearCache();
        // get(0) is the seeded league, the only one this test has, and it must still not be
        // premium.
        assertFalse(leagues.getLeagues().blockingGet().get(0).isPremiumLeague());
    }

    @Test
    public void j23_aPublicSponsoredLeagueAsksForThePhoneTheSponsorRequires() {
        // The activity is built straight from an Intent whose extras describe a public fantasy
        // league of sponsor 1, with a definition id of -1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SponsorRequirementsActivity.class)
                .putExtra("is_fantasy_league", true).putExtra("league_privacy_type", LeaguePrivacyType.PUBLIC)
                .putExtra("key_extra_sponsor_id", 1).putExtra("key_extra_fantastic_league_definition_id", -1);
        SponsorRequirementsActivity requirements = Robolectric.buildActivity(SponsorRequirementsActivity.class, intent).setup().get();
        ((TextView) await(requirements, R.id.tietPhoneRequirementNumberText)).setText("612345678");
        idle();
        requirements.findViewById(R.id.fbPhoneRequirementContinue).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(requirements).getResultCode());
        // Only the end of the returned number is checked: the typed digits after a space, whatever
        // prefix comes before them.
        assertTrue(shadowOf(requirements).getResultIntent().getStringExtra("key_extra_user_phone_number").endsWith(" 612345678"));
    }

    @Test
    public void j23_aManagerJoinsTheSponsorsPublicLeagueAfterItsTerms() throws InterruptedException {
        MainActivity main = openMain();
        main.findViewById(R.id.btMyLeaguesCreateLeague).performClick();
        idle();
        Intent joinIntent = shadowOf(main).getNextStartedActivity();
        // Kept as an ActivityController so the flow can be paused, stopped and destroyed once it
        // finishes.
        ActivityController<CreateSelnoRo> flow = Robolectric.buildActivity(CreateSelnoRo.class, joinIntent).setup();
        CreateSelnoRo join = flow.get();
        await(join, R.id.fclcChooseBelroLixJoinPublicLeague).findViewById(R.id.clCreateFantasyLeagueCardContainer).performClick();
        // the only public league type is chosen for the manager
        await(join, R.id.fbChooseSponsorDetailStartLeague).performClick();
        Intent terms = Screens.next();
        assertEquals(SponsorLegalsActivity.class.getName(), terms.getComponent().getClassName());
        // Hands RESULT_OK from the terms screen back to the flow, as if the terms had been
        // accepted.
        shadowOf(join).receiveResult(terms, Activity.RESULT_OK, null);
        await(join, R.id.fbTeamPresentationContinue).performClick();
        idle();
        assertTrue(join.isFinishing());
        flow.pause().stop().destroy();
        // The main screen gets RESULT_OK for the Intent it started, as it would on return from the
        // flow. row then fails unless the joined public league is listed.
        shadowOf(main).receiveResult(joinIntent, Activity.RESULT_OK, null);
        row(main, "Stand-in public league");
    }

    @Test
    public void j20_theCalendarAndNewsCardsOpenTheirScreens() {
        MainActivity main = openMain();
        await(main, R.id.fbCalendarCardButtonAllMatches).performClick();
        idle();
        // getShortClassName can still hold a package part, and the greedy regex drops everything
        // through the last dot: ".calendar.CalendarActivity" becomes "CalendarActivity".
        assertEquals("CalendarActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        await(main, R.id.fbNewsCardButton).performClick();
        idle();
        assertEquals("NewsActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    /** Sets what the stand-in server holds at path. */
    private void put(String path, String json) throws java.io.IOException {
        // Replaces the whole document at path with a PUT. The response is closed without its
        // status or body being read.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.baseUrl() + path)
                .put(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json"))).build()).execute().close();
    }

    /** Adds an entry to the stand-in's app config, as the server's operators publish one. */
    private void publish(String entry) throws java.io.IOException {
        com.google.gson.JsonArray configs;
        // Reads the current config array first, so a published entry adds to what the server
        // already holds instead of replacing it.
        try (okhttp3.Response read = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "app/config").build()).execute()) {
            configs = com.google.gson.JsonParser.parseString(read.body().string()).getAsJsonArray();
        }
        configs.add(com.google.gson.JsonParser.parseString(entry));
        // Writes the whole array back, with the new entry at its end.
        put("app/config", configs.toString());
    }

    @Test
    @Config(shadows = PlayServices.Installed.class, instrumentedPackages = PlayServices.AVAILABILITY)
    public void j20_aCarouselCardOpensItsSponsorsPublicLeague() throws Exception {
        publish("{\"name\": \"store_status\", \"active\": true, \"value\": true}");
        // Sets the carousel to a single PUBLIC_FANTASY card for sponsor 1, with the English header
        // the test then searches for.
        put("classic/v1/cardCarousel", "[{\"id\": 1, \"active\": 1, \"cardType\": \"PUBLIC_FANTASY\", \"sponsorId\": 1, "
                + "\"text\": [{\"lang\": \"en\", \"header\": \"The sponsor's league\", \"body\": \"Play for prizes\"}]}]");
        MainActivity main = openMain();
        ArrayList<View> card = new ArrayList<>();
        // Searches the whole window for the header, up to 50 idles, while the carousel loads.
        for (int i = 0; i < 50 && card.isEmpty(); i++, idle()) main.getWindow().getDecorView().findViewsWithText(card, "The sponsor's league", View.FIND_VIEWS_WITH_TEXT);
        View tap = card.get(0);
        while (!tap.hasOnClickListeners()) tap = (View) tap.getParent();
        tap.performClick();
        Intent create = Screens.next();
        CreateSelnoRo join = Robolectric.buildActivity(CreateSelnoRo.class, create).setup().get();
        // Waiting for the start button is the check: the wait fails unless the flow opens on the
        // sponsor's league.
        await(join, R.id.fbChooseSponsorDetailStartLeague);
    }

    @Test
    public void j20_anAnnouncementShowsOnTheMainScreenUntilConcealed() throws Exception {
        // the stand-in's app config gains an announcement (as the server's operators publish one)
        String modal = "{\"name\": \"info_modal\", \"active\": true, \"value\": {\"id\": 7, \"type\": \"1\", \"data\": [{\"lang\": \"en\", "
                + "\"title\": \"Season news\", \"body\": \"The market opens on Friday\", \"shouldBeConcealable\": true, \"buttonAction\": true, "
                + "\"buttonActionText\": \"My subscriptions\", \"buttonActionType\": \"subscription\", \"buttonText\": \"Close\"}]}}";
        publish(modal);
        openMain(); // the session and the manager's account are loaded once, as the splash does
        // Forgets the dialogs shown so far, so getLatestDialog can afterwards only return one that
        // the second main screen showed.
        ShadowDialog.reset();
        MainActivity main = openMain();
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) idle();
        ArrayList<View> body = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(body, "The market opens on Friday", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view in the dialog shows the body text.
        assertEquals(1, body.size());
        // Ticks the do-not-show-again control before the action button, so the announcement with
        // id 7 is concealed from then on.
        press(main.getString(R.string.dont_show_again));
        press("My subscriptions");
        // The action button of type subscription opens ConsentsManagementActivity.
        assertEquals("ConsentsManagementActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // concealed: the next main screen shows it no more
        ShadowDialog.reset();
        openMain();
        idle();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /** The signed-in user logs out on the settings screen; another signs in and opens the main screen. */
    private static MainActivity switchUser(String email, String password) {
        ConfigurationActivity settings = Robolectric.buildActivity(ConfigurationActivity.class).setup().get();
        // Logs out from a fresh settings activity and confirms in the dialog that asks. Only after
        // that does the other user sign in.
        settings.findViewById(R.id.fbConfigurationLogout).performClick();
        idle();
        press(settings.getString(R.string.accept));
        StandInGameApi.signIn(email, password);
        // A new MainActivity is built, so the list is loaded again after the switch.
        return openMain();
    }

    @Test
    public void issue11_aLeagueCreatedOnTheMainScreenIsListedJoinedByCodeAndReconfigured() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.btMyLeaguesCreateLeague).performClick();
        idle();
        // The create-league button starts CreateSelnoRo. Its Intent is kept so that a result can
        // be returned for it later.
        Intent createIntent = shadowOf(main).getNextStartedActivity();
        ActivityController<CreateSelnoRo> flow = Robolectric.buildActivity(CreateSelnoRo.class, createIntent).setup();
        CreateSelnoRo create = flow.get();
        // Chooses the private league card, then fills in the league's name and description.
        await(create, R.id.fclcChooseBelroLixCreatePrivateLeague).findViewById(R.id.clCreateFantasyLeagueCardContainer).performClick();
        ((TextView) await(create, R.id.tietEnterLeagueNameName)).setText("Friends");
        ((TextView) create.findViewById(R.id.tietEnterLeagueNameDescription)).setText("Our league");
        idle();
        create.findViewById(R.id.btEnterLeagueNameContinue).performClick();
        idle();
        await(create, R.id.fbChooseSponsorDetailStartLeague).performClick();
        idle();
        // J24: the owner of the new league goes on to invite friends and shares its code.
        await(create, R.id.fbTeamPresentationContinue).performClick();
        idle();
        // The invite screen's Intent is read off the finishing flow before the flow is torn down.
        // InviteFriendsActivity is built from it further on.
        Intent inviteIntent = shadowOf(create).getNextStartedActivity();
        assertTrue(create.isFinishing());
        flow.pause().stop().destroy();
        // The main screen receives RESULT_OK for the create Intent. row then fails unless the new
        // league is listed.
        shadowOf(main).receiveResult(createIntent, Activity.RESULT_OK, null);
        row(main, "Friends");
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class, inviteIntent).setup().get();
        TextView code = (TextView) await(invite, R.id.tvInviteFriendsAccessCode);
        // The access code comes from the server, so the test waits up to 50 idles for it to be
        // non-empty.
        for (int i = 0; i < 50 && code.getText().length() == 0; i++) idle();
        invite.findViewById(R.id.fbInviteFriendsShare).performClick();
        // The started Intent wraps the send Intent under EXTRA_INTENT. Its action must be
        // ACTION_SEND, and its text must equal the shown code exactly.
        Intent share = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(code.getText().toString(), share.getStringExtra(Intent.EXTRA_TEXT));

        FantasyLeague created = null;
        // Found by name while the first user is still signed in. If several leagues share the
        // name, the last one listed wins. The final check matches the league's id, not its name.
        for (FantasyLeague league : leagues.getLeagues().blockingGet()) if ("Friends".equals(league.getLeagueName())) created = league;

        // J22: a second user joins with the code.
        MainActivity second = switchUser("newcomer@example.com", "StandIn-2");
        second.findViewById(R.id.btMyLeaguesCreateLeague).performClick();
        idle();
        Intent joinIntent = shadowOf(second).getNextStartedActivity();
        ActivityController<CreateSelnoRo> joinFlow = Robolectric.buildActivity(CreateSelnoRo.class, joinIntent).setup();
        CreateSelnoRo join = joinFlow.get();
        await(join, R.id.fclcChooseBelroLixJoinPrivateLeague).findViewById(R.id.clCreateFantasyLeagueCardContainer).performClick();
        ((FantasyFormField) await(join, R.id.fffEnterLeagueCodeCode)).setText(code.getText());
        idle();
        join.findViewById(R.id.fbEnterLeagueCodeContinue).performClick();
        idle();
        await(join, R.id.fbChooseSponsorDetailStartLeague).performClick();
        idle();
        await(join, R.id.fbTeamPresentationContinue).performClick();
        idle();
        assertTrue(join.isFinishing());
        joinFlow.pause().stop().destroy();
        shadowOf(second).receiveResult(joinIntent, Activity.RESULT_OK, null);
        row(second, "Friends");

        // J25: the owner, back on the main screen, changes the league's description from its menu.
        MainActivity owner = switchUser("manager@example.com", "StandIn-1");
        host.StartApp.createProviders(RuntimeEnvironment.getApplication());
        row(owner, "Friends").getContextMenuButton().performClick();
        choose(R.id.menuMyLeagueSettings);
        Intent intent = Screens.next();
        EditLeagueConfigurationsActivity settings = Robolectric.buildActivity(EditLeagueConfigurationsActivity.class, intent).setup().get();
        FantasyFormField description = (FantasyFormField) await(settings, R.id.fffPremiumLeagueConfigurationsLeagueDescription);
        idle();
        description.setText("Friends and family");
        idle();
        settings.findViewById(R.id.fbPremiumLeagueConfigurationsSaveOrContinue).performClick();
        idle();
        // Saving asks for confirmation in a dialog, and that dialog's save button sends the
        // change.
        press(settings.getString(R.string.save));
        // Waits, up to 50 idles, until the settings screen finishes.
        for (int i = 0; i < 50 && !settings.isFinishing(); i++) idle();
        leagues.clearCache();
        String onServer = null;
        // Matched by the id taken before the user switch, so the check reads the same league the
        // owner edited.
        for (FantasyLeague league : leagues.getLeagues().blockingGet()) if (created.getLeagueId().equals(league.getLeagueId())) onServer = league.getDescription();
        assertEquals("Friends and family", onServer);
    }
}
