package app.user.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.StandInGameApi;
import com.zenvivex.laligafantasy.business.model.entities.UserFantasy;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;
import com.zenvivex.laligafantasy.business.model.errors.FantasyApiException;
import fantasyserver.StandInServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game API as the app builds it (ApiModule, pointed at the stand-in server by the fantasy.server
 * property, the user's token added by UserAuthInterceptor after a password sign-in), read and
 * written through the app's UserFantasyRepository.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFantasyRepositoryTest {

    private StandInServer server;
    private UserFantasyRepository users;

    @Before
    public void signIn() throws Exception {
        server = StandInGameApi.startServer();
        // signIn returns the authenticated game API, and the repository is built on it, so every
        // call carries the manager's token.
        users = new UserFantasyRepository(StandInGameApi.signIn("manager@example.com", "StandIn-1"));
    }

    @After
    public void stop() {
        StandInGameApi.stopServer(server);
    }

    @Test
    public void aPreparedUserIsReadBack() {
        // Preparing the user creates or loads the profile that later reads return.
        assertEquals(OperationState.SUCCESS, users.prepareUser().blockingGet());

        UserFantasy user = users.getUserFantasy().blockingGet();
        assertEquals("u1", user.getId());
    }

    @Test
    public void theCountryChosenSetsTheUsersRegion() {
        users.prepareUser().blockingGet();

        assertEquals(OperationState.SUCCESS, users.updateCountry("GB").blockingGet());
        // In the seeded data, "GB" belongs to the region named "World".
        assertEquals("World", users.getUserFantasy().blockingGet().getRegion().getName());
    }

    @Test
    public void aCountryOfNoRegionIsRefused() {
        users.prepareUser().blockingGet();
        users.updateCountry("ES").blockingGet();

        // materialize turns the failed Single into an error notification, so blockingFirst returns
        // it instead of throwing and the error's type can be checked.
        Throwable error = users.updateCountry("XX").toObservable().materialize().blockingFirst().getError();
        assertTrue(String.valueOf(error), error instanceof FantasyApiException);
        // The refused update leaves the region set by the earlier "ES" call, which is "Spain".
        assertEquals("Spain", users.getUserFantasy().blockingGet().getRegion().getName());
    }
}
