package reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.StandInGameApi;
import com.zenvivex.laligafantasy.business.model.enums.SideOperationTypes;
import fantasyserver.StandInServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J47: a manager reports a rival team and the league admin resolves the report, on the server. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobTest {

    private StandInServer server;
    private ReportRepository reports;

    @Before
    public void signIn() throws Exception {
        server = StandInGameApi.startServer();
        reports = new ReportRepository(StandInGameApi.signIn("manager@example.com", "StandIn-1"));
    }

    @After
    public void stop() {
        StandInGameApi.stopServer(server);
    }

    @Test
    public void aReportIsFiledAndResolved() {
        assertEquals("report-12", reports.reportPlayer("12", "Offensive team name").blockingGet().getId());
        assertEquals("support", reports.judgePlayer("12", SideOperationTypes.SUPPORT.toString()).blockingGet().getStatus());
    }

    @Test
    public void aReportWithoutAMessageIsRefused() {
        assertTrue(reports.reportPlayer("12", "").toObservable().materialize().blockingFirst().isOnError());
    }
}
