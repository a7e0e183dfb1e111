/*
 * Builds the tracker through AnalyticsModule, attaches a logger that collects every event into a
 * list, and sends two screen views for the same user. The first call has an empty guest id, so
 * nothing may be logged yet. The second call has a guest id. Both screens must then arrive
 * together, with the held one first and carrying the later guest id. Each trackScreen result is
 * awaited with blockingGet, so the list is checked only after the call has finished.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsTracker;
import com.zenvivex.laligafantasy.business.analytics.PropertyType;
import com.zenvivex.laligafantasy.business.analytics.ScreenType;
import com.zenvivex.laligafantasy.business.utils.appsflyer.AppsFlyerUtils;
import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J66: screens tracked through the app's AnalyticsTracker reach every logger; a signed-in user's
 * screens seen before the guest id is known are held, then sent with it.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobTest {

    @Test
    public void screensReachEveryLoggerOnceTheGuestIdIsKnown() {
        AnalyticsTracker tracker = AnalyticsModule.provideAnalyticsTracker(RuntimeEnvironment.getApplication(), new AppsFlyerUtils());
        List<AnalyticsEvent> logged = new ArrayList<>();
        tracker.addProvider(new AbstractAnalyticsLogger() {
            @Override
            public void track(@NotNull AnalyticsEvent event) {
                logged.add(event);
            }
        });

        // The fifth argument is the guest id, empty here, so this screen must be held rather than
        // logged.
        tracker.trackScreen(ScreenType.STORE_PRODUCT_LIST, "u1", "Primera", "", "", 1L).blockingGet();
        assertTrue(logged.isEmpty());

        tracker.trackScreen(ScreenType.USER_CONFIGURATION_NOTIFICATIONS_SETUP, "u1", "Primera", "", "guest-1", 2L).blockingGet();
        // Two events are expected, the held store screen and the notifications screen, and index 0
        // is the held one.
        assertEquals(2, logged.size());
        assertEquals(ScreenType.STORE_PRODUCT_LIST.getTitle(), logged.get(0).getProperties().get(PropertyType.SCREEN));
        assertEquals("guest-1", logged.get(0).getProperties().get(PropertyType.GUEST_ID));
    }
}
