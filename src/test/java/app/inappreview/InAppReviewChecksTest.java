package app.inappreview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import app.inappreview.InAppReviewChecksRepository.InAppReviewCondition;
import com.zenvivex.laligafantasy.business.model.entities.InAppReviewChecksData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J67's counters: what a manager did towards an in-app review (sales, accepted offers, clauses) is
 * kept per user and league on the device, so it outlasts the app's process, and can be cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppReviewChecksTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private InAppReviewChecksRepository startedApp() {
        return new InAppReviewChecksRepository(new InAppReviewChecksCache(), new InAppReviewPreferencesDataSource(context));
    }

    @Test
    public void countersAreKeptPerUserAndLeagueAcrossRestartsUntilCleared() {
        startedApp().saveChecks(InAppReviewCondition.SALES_MADE, "u1", "1", new InAppReviewChecksData(5, 0L)).blockingGet();

        InAppReviewChecksRepository restarted = startedApp();
        assertEquals(5, restarted.getChecks(InAppReviewCondition.SALES_MADE, "u1", "1").blockingGet().getMetConditions());
        assertEquals(0, restarted.getChecks(InAppReviewCondition.SALES_MADE, "u1", "2").blockingGet().getMetConditions());
        assertEquals(0, restarted.getChecks(InAppReviewCondition.OFFERS_ACCEPTED, "u1", "1").blockingGet().getMetConditions());

        restarted.removeAllConditions("u1", "1").blockingGet();
        assertEquals(0, startedApp().getChecks(InAppReviewCondition.SALES_MADE, "u1", "1").blockingGet().getMetConditions());
    }
}
