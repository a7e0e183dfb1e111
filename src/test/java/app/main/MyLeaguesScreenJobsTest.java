package app.main;

import static org.junit.Assert.assertEquals;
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
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFormField;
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

/** P04: my-leagues jobs through the main screen's my-leagues tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MyLeaguesScreenJobsTest {

    private StandInServer server;
    private FantasyApi api;
    private LeagueRepository2 leagues;

    @Before
    public void startServer() throws Exception {
        server = StandInGameApi.startServer();
        api = StandInGameApi.signIn("manager@example.com", "StandIn-1");
        leagues = new LeagueRepository2(new LeagueMapCache(), new LeagueRepository(api));
    }

    @After
    public void stopServer() {
        StandInGameApi.stopServer(server);
    }

    /** A second of the screen's time, and a little real time for the requests on background threads. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try { Thread.sleep(100); } catch (InterruptedException e) { throw new AssertionError(e); }
    }

    /** The view once the screen shows it: the app loads on background threads. */
    private static View await(android.app.Activity screen, int id) {
        for (int i = 0; i < 100; i++) {
            View view = screen.findViewById(id);
            if (view != null && view.isShown()) return view;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError(screen.getResources().getResourceEntryName(id) + " is not shown");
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
        for (int wait = 0; wait < 50; wait++) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                SolnoBexAdapter.LeagueViewHolder row = (SolnoBexAdapter.LeagueViewHolder) list.findViewHolderForAdapterPosition(i);
                if (name.contentEquals(row.getNameView().getText())) return row;
            }
            idle();
        }
        throw new AssertionError(name + " is not listed");
    }

    @Test
    public void j19_choosingALeagueInTheListMakesItCurrent() {
        FantasyLeague second = leagues.createLeague("Second", "", "1", null, false,
                FantasyStoreConsumableItemType.PREMIUM_LEAGUES_UPGRADE).blockingGet();
        MainActivity main = openMain();
        row(main, "Second").getContainer().performClick();
        LeagueIdStorage current = new LeagueIdStorage(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 100 && !second.getLeagueId().equals(current.getCurrentLeagueId().blockingGet()); i++) idle();
        assertEquals(second.getLeagueId(), current.getCurrentLeagueId().blockingGet());
    }

    /** Chooses an entry of the popup menu the screen has just shown. */
    private static void choose(int item) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        idle();
    }

    @Test
    public void j27_theAdminDuplicatesALeagueFromItsMenu() {
        MainActivity main = openMain();
        row(main, "Stand-in League").getContextMenuButton().performClick();
        choose(R.id.menuMyLeagueDuplicate);
        DialogFragment dialog = null;
        for (int i = 0; i < 50 && dialog == null; i++, idle()) dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CreateSecondRoundDialogFragment");
        dialog.requireView().findViewById(R.id.btCreateSecondRound).performClick();
        for (int i = 0; i < 50 && dialog.isAdded(); i++) idle();
        leagues.clearCache();
        assertEquals(2, leagues.getLeagues().blockingGet().size());
    }

    @Test
    public void j28_theAdminArchivesALastSeasonLeague() {
        MainActivity main = openMain();
        row(main, R.id.rvSolleRio, "Last season league").getContextMenuButton().performClick();
        idle();
        // an AppCompat popup menu: its entries are a list in a popup window
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView entries = popup instanceof ListView list ? list : popup.findViewById(android.R.id.list);
        for (int i = 0; i < entries.getCount(); i++) {
            if (main.getString(R.string.remove).contentEquals(((MenuItem) entries.getItemAtPosition(i)).getTitle())) entries.performItemClick(null, i, i);
        }
        idle();
        press(main.getString(R.string.remove_anyway));
        for (int i = 0; i < 50 && !api.getSolleRio().blockingGet().isEmpty(); i++) idle();
        assertTrue(api.getSolleRio().blockingGet().isEmpty());
    }

    /** Clicks the button so labelled in the dialog the screen has just shown. */
    private static void press(String label) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> buttons = new ArrayList<>();
        dialog.findViewsWithText(buttons, label, View.FIND_VIEWS_WITH_TEXT);
        View button = buttons.get(0);
        while (!button.hasOnClickListeners()) button = (View) button.getParent();
        button.performClick();
        idle();
    }

    @Test
    public void j25_theAdminChangesTheLeagueSettingsFromItsMenu() throws Exception {
        host.StartApp.createProviders(RuntimeEnvironment.getApplication());
        MainActivity main = openMain();
        row(main, "Stand-in League").getContextMenuButton().performClick();
        choose(R.id.menuMyLeagueSettings);
        Intent intent = null;
        for (int i = 0; i < 50 && intent == null; i++, idle()) intent = shadowOf(main).getNextStartedActivity();
        EditLeagueConfigurationsActivity settings = Robolectric.buildActivity(EditLeagueConfigurationsActivity.class, intent).setup().get();
        FantasyFormField description = (FantasyFormField) await(settings, R.id.fffPremiumLeagueConfigurationsLeagueDescription);
        idle();
        description.setText("New rules");
        idle();
        settings.findViewById(R.id.fbPremiumLeagueConfigurationsSaveOrContinue).performClick();
        idle();
        press(settings.getString(R.string.save));
        for (int i = 0; i < 50 && !settings.isFinishing(); i++) idle();
        leagues.clearCache();
        assertEquals("New rules", leagues.getLeagues().blockingGet().get(0).getDescription());
    }

    @Test
    public void j23_aPublicSponsoredLeagueAsksForThePhoneTheSponsorRequires() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SponsorRequirementsActivity.class)
                .putExtra("is_fantasy_league", true).putExtra("league_privacy_type", LeaguePrivacyType.PUBLIC)
                .putExtra("key_extra_sponsor_id", 1).putExtra("key_extra_fantastic_league_definition_id", -1);
        SponsorRequirementsActivity requirements = Robolectric.buildActivity(SponsorRequirementsActivity.class, intent).setup().get();
        ((TextView) await(requirements, R.id.tietPhoneRequirementNumberText)).setText("612345678");
        idle();
        requirements.findViewById(R.id.fbPhoneRequirementContinue).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(requirements).getResultCode());
        assertTrue(shadowOf(requirements).getResultIntent().getStringExtra("key_extra_user_phone_number").endsWith(" 612345678"));
    }

    @Test
    public void j20_theCalendarAndNewsCardsOpenTheirScreens() {
        MainActivity main = openMain();
        await(main, R.id.fbCalendarCardButtonAllMatches).performClick();
        idle();
        assertEquals("CalendarActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        await(main, R.id.fbNewsCardButton).performClick();
        idle();
        assertEquals("NewsActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    @Test
    public void issue11_aLeagueCreatedOnTheMainScreenIsListedJoinedByCodeAndReconfigured() {
        MainActivity main = openMain();
        main.findViewById(R.id.btMyLeaguesCreateLeague).performClick();
        idle();
        Intent createIntent = shadowOf(main).getNextStartedActivity();
        ActivityController<CreateSelnoRo> flow = Robolectric.buildActivity(CreateSelnoRo.class, createIntent).setup();
        CreateSelnoRo create = flow.get();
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
        Intent inviteIntent = shadowOf(create).getNextStartedActivity();
        assertTrue(create.isFinishing());
        flow.pause().stop().destroy();
        shadowOf(main).receiveResult(createIntent, Activity.RESULT_OK, null);
        row(main, "Friends");
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class, inviteIntent).setup().get();
        TextView code = (TextView) await(invite, R.id.tvInviteFriendsAccessCode);
        for (int i = 0; i < 50 && code.getText().length() == 0; i++) idle();
        invite.findViewById(R.id.fbInviteFriendsShare).performClick();
        Intent share = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(code.getText().toString(), share.getStringExtra(Intent.EXTRA_TEXT));

        FantasyLeague created = null;
        for (FantasyLeague league : leagues.getLeagues().blockingGet()) if ("Friends".equals(league.getLeagueName())) created = league;
        LeagueRepository2 newcomer = new LeagueRepository2(new LeagueMapCache(), new LeagueRepository(StandInGameApi.signIn("newcomer@example.com", "StandIn-2")));
        assertEquals(created.getLeagueId(), newcomer.joinLeagueByCode(code.getText().toString()).blockingGet().getLeagueId());
        LeagueRepository2 owner = new LeagueRepository2(new LeagueMapCache(), new LeagueRepository(StandInGameApi.signIn("manager@example.com", "StandIn-1")));
        owner.updateLeague(created.getLeagueId(), "Friends and family", null, null).blockingGet();
        owner.clearCache();
        for (FantasyLeague league : owner.getLeagues().blockingGet()) {
            if (created.getLeagueId().equals(league.getLeagueId())) assertEquals("Friends and family", league.getDescription());
        }
    }
}
