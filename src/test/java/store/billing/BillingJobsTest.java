/*
 * Runs GoogleStoreBillingClient under Robolectric, where no Play Store service answers. connect
 * never emits true, and launchBillingFlow and getPurchasedConsumables must fail with
 * BillingClientNotReadyException because no connection was made.
 */
package store.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import com.android.billingclient.api.ProductDetails;
import com.zenvivex.laligafantasy.business.model.errors.store.BillingClientNotReadyException;
import io.reactivex.observers.TestObserver;
import java.lang.reflect.Constructor;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Buying in the store (J62) through the app's Play Billing client: here no Play Store answers, so
 * the client never gets connected and no purchase can start; the purchase stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingJobsTest {

    /**
     * JUnit makes a new test instance, and so a new client, for each test method; only the first
     * test calls connect.
     */
    private final GoogleStoreBillingClient client = new GoogleStoreBillingClient(RuntimeEnvironment.getApplication());

    @Test
    public void playBillingNeverConnectsHere() throws Exception {
        TestObserver<Boolean> connection = client.connect().test();
        // Up to 30 rounds of idling the main looper and waiting 100 ms, about 3 s in all, stopping
        // early once the observable ends. The test passes whether it ends with false, ends with an
        // error or never ends, as long as true is never emitted.
        for (int i = 0; i < 30 && !connection.isTerminated(); i++) {
            ShadowLooper.idleMainLooper();
            connection.await(100, TimeUnit.MILLISECONDS);
        }

        assertFalse(connection.values().contains(true));
    }

    @Test
    public void aPurchaseDoesNotStartWithoutAConnectedPlayStore() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProductDetails upgrade = productDetails("lftsy_league_upgrade");

        assertThrows(BillingClientNotReadyException.class, () -> client.launchBillingFlow(upgrade, activity));
    }

    @Test
    public void theConsumablesCannotBeQueriedWithoutAConnection() {
        client.getPurchasedConsumables().test().assertError(BillingClientNotReadyException.class);
    }

    /** A Play product as Play Billing builds it from the Play Store's JSON answer. */
    private static ProductDetails productDetails(String productId) throws Exception {
        // ProductDetails has no public constructor taking the Play Store JSON, so reflection opens
        // it. priceAmountMicros 1990000 is 1.99 in EUR, which matches formattedPrice.
        Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);
        return constructor.newInstance("{\"productId\":\"" + productId + "\",\"type\":\"inapp\",\"title\":\"Premium league\","
                + "\"name\":\"Premium league\",\"description\":\"Upgrade a league\",\"oneTimePurchaseOfferDetails\":"
                + "{\"priceAmountMicros\":1990000,\"priceCurrencyCode\":\"EUR\",\"formattedPrice\":\"1,99 €\"}}");
    }
}
