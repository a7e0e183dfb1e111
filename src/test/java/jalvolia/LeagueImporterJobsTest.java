/*
 * Tests the league importer against a server that is started before each test and stopped after
 * it: the @Before method signs in the seeded manager and builds the importer's repositories and
 * use cases on that owner's FantasyApi. The first test drives the screens, CreateSelnoRo and then
 * the JalvoLiaActivity wizard built from the intent it starts, and checks the outcome through the
 * repositories. The other tests call the use cases directly and block on their results with
 * blockingGet. The invitation test signs a second account in with api() and joins the league with
 * the code the owner got.
 */
package jalvolia;

import static app.login.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.api.FantasyApi;
import app.fantasy.teamimport.ImportedTeamRepository;
import app.fantasy.teamimport.ImportedTeamRepository2;
import app.fantasy.teamimport.ImportedTeamsSource;
import app.jalvivio.JalviVioMemoryDataSource;
import app.jalvivio.JalviVioService;
import app.jalvivio.ManagerRepository;
import app.league2.LeagueMapCache;
import app.league2.LeagueRepository2;
import app.league4.LeagueMemoryCache;
import app.league4.LeagueRemoteSource;
import app.league4.LeagueRepository;
import app.network.StandInGameApi;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.create_league.activity.CreateSelnoRo;
import com.zenvivex.laligafantasy.app.create_league.renrora.activity.JalvoLiaActivity;
import com.zenvivex.laligafantasy.business.model.entities.JalviVio;
import com.zenvivex.laligafantasy.business.model.entities.RaldaRo;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException;
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaManagersUseCase;
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaUseCase;
import fantasyserver.StandInServer;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The league importer (J29) through its screens and imported leagues (J30) through the app's importer
 * use cases and repositories, against the stand-in server: the seeded manager imports a league, the
 * newcomer joins it with an invitation code.
 */
@RunWith(RobolectricTestRunner.class)
public class LeagueImporterJobsTest {

    private StandInServer server;
    private FantasyApi owner;
    private JalvoLiaRepository importer;
    private JalvoLiaUseCase importerUseCase;
    /**
     * Shares the importer, managerRepository and teams with importerUseCase; the tests create the
     * league through one and add managers through the other.
     */
    private JalvoLiaManagersUseCase managers;
    /**
     * The same instance goes into importerUseCase and is read by the tests' assertions.
     */
    private LeagueRepository importedLeagues;

    @Before
    public void signIn() throws Exception {
        server = StandInGameApi.startServer();
        owner = StandInGameApi.signIn("manager@example.com", "StandIn-1");
        importer = new JalvoLiaRepository(owner);
        ManagerRepository managerRepository = new ManagerRepository(new JalviVioMemoryDataSource(), new JalviVioService(owner));
        ImportedTeamRepository2 teams = new ImportedTeamRepository2(new ImportedTeamsSource(), new ImportedTeamRepository(owner));
        importedLeagues = new LeagueRepository(new LeagueMemoryCache(), new LeagueRemoteSource(owner));
        importerUseCase = new JalvoLiaUseCase(importer, managerRepository, teams, importedLeagues,
                new LeagueRepository2(new LeagueMapCache(), new app.league2.LeagueRepository(owner)));
        managers = new JalvoLiaManagersUseCase(importer, managerRepository, teams);
    }

    @After
    public void stop() {
        StandInGameApi.stopServer(server);
    }

    /** A tap past the buttons' click debounce, then the work it starts. */
    private static void tap(View view) throws InterruptedException {
        // Moving the clock on by a second first lets a click right after an earlier one get past
        // the debounce window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Twenty rounds of 100 ms looper time and a 50 ms sleep give 2 s on the clock and at least
        // 1 s of real time for background work to post its results.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private FantasyApi api(String email, String password) throws Exception {
        // A second account on the same server, used for the joining side of a league.
        return StandInGameApi.api(server, email, password, FantasyApi.class);
    }

    @Test
    public void j29_theWizardImportsALeagueWithAnInvitedManagerThatShowsInMyLeagues() throws Exception {
        CreateSelnoRo create = Robolectric.buildActivity(CreateSelnoRo.class).setup().get();
        View importCard = create.findViewById(R.id.fclcChooseBelroLixImportPrivateLeague);
        // Waits until the import card is visible before tapping into it.
        await(() -> importCard.getVisibility() == View.VISIBLE);
        tap(importCard.findViewById(R.id.clCreateFantasyLeagueCardContainer));
        ((EditText) create.findViewById(R.id.tietEnterLeagueNameName)).setText("Friends");
        tap(create.findViewById(R.id.btEnterLeagueNameContinue));
        tap(create.findViewById(R.id.fbChooseSponsorDetailStartLeague));
        // The started activity is not run automatically; its recorded intent is checked and then
        // used to build the wizard, so the wizard gets its extras.
        Intent opened = shadowOf(create).getNextStartedActivity();
        assertEquals(JalvoLiaActivity.class.getName(), opened.getComponent().getClassName());

        FragmentActivity wizard = Robolectric.buildActivity(JalvoLiaActivity.class, opened).setup().get();
        tap(wizard.findViewById(R.id.ivJalvoLiaAddFriend));
        // The add-manager form is a dialog fragment looked up by its tag; its fields are in that
        // fragment's view.
        View form = wizard.getSupportFragmentManager().findFragmentByTag("ImportLeagueAddManagerDialogFragment").getView();
        ((EditText) form.findViewById(R.id.tietJalvoLiaStep1AddManagerManagerName)).setText("Ana");
        ((EditText) form.findViewById(R.id.tietJalvoLiaStep1AddManagerManagerEmail)).setText("ana@example.com");
        tap(form.findViewById(R.id.fbJalvoLiaStep1AddManagerConfirm));
        // Four Next taps reach the fifth step, checked below; the fifth tap then finishes the
        // wizard with RESULT_OK.
        for (int step = 1; step <= 4; step++) tap(wizard.findViewById(R.id.fbJalvoLiaNext));
        Fragment last = wizard.getSupportFragmentManager().findFragmentById(R.id.rvJalvoLia);
        assertEquals("JalvoLiaStep5Fragment", last.getClass().getSimpleName());
        tap(wizard.findViewById(R.id.fbJalvoLiaNext));
        assertTrue(wizard.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());

        List<? extends RaldaRo> mine = importedLeagues.getOrFetch().blockingGet();
        assertEquals("Friends", mine.get(0).getName());
        assertEquals("invited", mine.get(0).getStatus());
        List<JalviVio> invited = owner.getImportedManagers(mine.get(0).getId()).blockingGet();
        // Two entries: the owner and the manager added in the form, who must not be an admin.
        assertEquals(2, invited.size());
        assertTrue(invited.stream().anyMatch(m -> "Ana".equals(m.getNickname()) && !m.getAdmin()));
    }

    @Test
    public void j29_aRemovedManagerLeavesTheLeague() {
        importerUseCase.createRaldaRo("Friends", null).blockingGet();
        managers.addManager("Ana", "ana@example.com").blockingGet();
        List<JalviVio> all = managers.retrieveManagers().blockingGet();
        // The list holds the admin owner and the added manager; whichever of the first two is not
        // admin is taken, whatever order the server returns them in.
        JalviVio ana = all.get(0).getAdmin() ? all.get(1) : all.get(0);

        assertEquals(OperationState.SUCCESS, managers.removeManager(ana.getManagerId()).blockingGet());
        // Only the owner is left after the removal.
        assertEquals(1, managers.retrieveManagers().blockingGet().size());
    }

    @Test
    public void j29_withoutAnImportedLeagueTheImporterHasNothingToShow() {
        // Turning the result into an Observable and materializing it delivers the error as a
        // notification instead of throwing, so the exception's type can be checked.
        Throwable error = importer.getRaldaRo().toObservable().materialize().blockingFirst().getError();
        assertTrue(error instanceof FantasyElementNotFoundException);
    }

    @Test
    public void j30_aManagerJoinsWithTheInvitationCodeAndTheOwnerStartsTheLeague() throws Exception {
        RaldaRo league = importerUseCase.createRaldaRo("Friends", null).blockingGet();
        managers.addManager("Newcomer", "newcomer@example.com").blockingGet();
        List<JalviVio> all = managers.retrieveManagers().blockingGet();
        String code = (all.get(0).getAdmin() ? all.get(1) : all.get(0)).getInvitationCode();

        // Its own cache and the second account's API, so the join is done as the newcomer, not as
        // the owner.
        LeagueRepository newcomersLeagues = new LeagueRepository(new LeagueMemoryCache(),
                new LeagueRemoteSource(api("newcomer@example.com", "StandIn-2")));
        assertEquals(league.getId(), newcomersLeagues.joinLeague(code).blockingGet().getId());

        // Before the start the owner has exactly one imported league; after startLeague the list
        // of imported leagues is empty.
        List<? extends RaldaRo> mine = importedLeagues.getOrFetch().blockingGet();
        assertEquals(1, mine.size());
        assertEquals(OperationState.SUCCESS, importerUseCase.startLeague(league.getId()).blockingGet());
        assertTrue(importedLeagues.getOrFetch().blockingGet().isEmpty());
    }
}
