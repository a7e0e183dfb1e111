package app.store;

import static app.login.Screens.await;
import static app.login.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.lifecycle.ViewModelProvider;
import app.api.FantasyApi;
import app.network.StandInGameApi;
import app.welritix.WelriTixFragment;
import host.PlayBilling;
import com.android.billingclient.api.BillingClient;
import app.store.refund.RequestRefundFragment;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFormField;
import com.zenvivex.laligafantasy.business.model.entities.store.StoreProduct;
import com.zenvivex.laligafantasy.business.model.errors.store.GoogleStoreException;
import store.purchase.StorePurchaseFailureFragment;
import app.store.manage_subscriptions.ManageSubscriptionsFragment;
import app.store.ui.StoreFragment;
import com.google.firebase.FirebaseApp;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.store.activity.StoreActivity;
import com.zenvivex.laligafantasy.app.store.activity.StoreViewModel;
import fantasyserver.StandInServer;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * J62/J63: the store, signed in as the seeded manager, against the stand-in server; Play answers through
 * host.PlayBilling: it prices the server's products and ends every purchase unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayBilling.class)
public class StoreJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private FantasyApi api;

    @Before
    public void signIn() throws Exception {
        server = StandInGameApi.startServer();
        api = StandInGameApi.signIn("manager@example.com", "StandIn-1");
        // Started as Firebase's init provider starts it on a device (error dialogs report to Crashlytics).
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app);
    }

    @After
    public void stop() {
        StandInGameApi.stopServer(server);
    }

    /** The store as the app's navigators open it. */
    private StoreActivity store;

    private Fragment open(Intent intent) throws InterruptedException {
        // Kept in the field so a test can read later fragments from the same activity and reach
        // its view model.
        store = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
        // Ten rounds, about two seconds of looper time, before the first fragment is read.
        idle(10);
        return store.getSupportFragmentManager().findFragmentById(R.id.flStore);
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            // Each round advances the paused main looper by 200 ms and sleeps 50 ms, so background
            // work can post its results; times sets the number of rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** The list once it holds [count] rows (the app loads them on background threads). */
    private static RecyclerView rows(RecyclerView list, int count) throws InterruptedException {
        // The count must match exactly, so a list that holds more rows keeps the wait going just
        // as a shorter one does.
        await(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    private static boolean shows(View view, String text) {
        // find searches the view and its descendants for a TextView with exactly this text.
        return find(view, v -> v instanceof TextView t && text.contentEquals(t.getText())) != null;
    }

    @Test
    public void j62_theServersProductsAreListedAndAPurchaseEndsUnpaid() throws Exception {
        RecyclerView products = open(new Intent(app, StoreActivity.class)).getView().findViewById(R.id.rvStoreProductsList);
        assertEquals(3, rows(products, 3).getAdapter().getItemCount());
        // A row fills the list (match_parent): the league upgrade's row is the third one.
        products.scrollToPosition(2);
        // Each row is as tall as the list, so laying out after the scroll leaves the third row as
        // the only child, reached by getChildAt(0).
        products.layout(0, 0, 1080, 2000);
        View upgrade = products.getChildAt(0);
        // The row must show the product name and the price text defined by the PlayBilling shadow.
        assertTrue(shows(upgrade, "_Premium_ league") && shows(upgrade, PlayBilling.PRICE));
        // Tapping the row's container replaces flStore with the product's detail fragment.
        upgrade.findViewById(R.id.rlStoreProductsListItemContainer).performClick();
        idle(5);
        Fragment detail = store.getSupportFragmentManager().findFragmentById(R.id.flStore);
        assertTrue(detail instanceof WelriTixFragment);
        // The buy button starts the purchase; the shadow ends it unpaid, and flStore then holds
        // the failure fragment with the item-unavailable message.
        detail.getView().findViewById(R.id.fbConsumableProductDetailBuyButton).performClick();
        idle(5);
        Fragment failure = store.getSupportFragmentManager().findFragmentById(R.id.flStore);
        assertTrue(failure instanceof StorePurchaseFailureFragment);
        assertEquals(app.getString(R.string.inapp_purchases_error_messages_item_unavailable),
                ((TextView) failure.getView().findViewById(R.id.tvProductPurchaseFailureBody)).getText().toString());
    }

    @Test
    public void j62_aProductPlayHasNotPricedCannotBeBoughtAndEndsOnTheFailureScreen() throws Exception {
        open(new Intent(app, StoreActivity.class));
        // ViewModelProvider returns the StoreViewModel already held by the activity, so the
        // purchase runs through the screen's own state.
        StoreViewModel purchase = new ViewModelProvider(store).get(StoreViewModel.class);
        // The third server product is wrapped with null for the second argument, the case of a
        // product Play has not priced.
        purchase.setSelectedProduct(new StoreProduct(api.getStoreProducts().blockingGet().get(2), null));

        // Started directly on the view model with the activity, without going through the list and
        // detail screens.
        purchase.startPurchase(store);
        idle(5);
        assertTrue(store.getSupportFragmentManager().findFragmentById(R.id.flStore) instanceof StorePurchaseFailureFragment);
        // The stored error must be a GoogleStoreException that carries DEVELOPER_ERROR; the cast
        // throws if the error is of another type.
        assertEquals(BillingClient.BillingResponseCode.DEVELOPER_ERROR, ((GoogleStoreException) purchase.getPurchaseError()).getBillingResponseCode());
    }

    @Test
    public void j63_theSubscriptionsAreListedAndARefundIsRequestedFromTheBoughtOne() throws Exception {
        // The extra opens the store straight on subscription management instead of the product
        // list.
        Fragment subscriptions = open(new Intent(app, StoreActivity.class)
                .putExtra(StoreActivity.KEY_STORE_SCREEN_DESTINATION, StoreViewModel.StoreState.MANAGE_SUBSCRIPTIONS));
        assertTrue(subscriptions instanceof ManageSubscriptionsFragment);
        RecyclerView rows = subscriptions.getView().findViewById(R.id.recyclerView);
        assertEquals(2, rows(rows, 2).getAdapter().getItemCount());
        // A row fills the list; the first is the bought subscription, whose purchase offers a refund.
        rows.layout(0, 0, 1080, 2000);
        // The first row's expandable button opens the refund request fragment in flStore.
        rows.getChildAt(0).findViewById(R.id.rlManageSubscriptionsExpandableContentButtonItemContainer).performClick();
        idle(5);

        Fragment refund = store.getSupportFragmentManager().findFragmentById(R.id.flStore);
        assertTrue(refund instanceof RequestRefundFragment);
        ((FantasyFormField) refund.getView().findViewById(R.id.tietProductRefundComments)).setText("Bought by mistake");
        // Sending the form with the comment set above shows a dialog; ShadowDialog's latest dialog
        // is searched for the refund-requested text.
        refund.getView().findViewById(R.id.btProductRefundSend).performClick();
        idle(10);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.refund_requested_explanation)));
    }

    @Test
    public void j63_thePurchaseHistoryIsShown() throws Exception {
        Fragment store = open(new Intent(app, StoreActivity.class));
        ((ViewPager) store.getView().findViewById(R.id.vpStore)).setCurrentItem(1);
        // Ten rounds after switching the pager to page 1, which holds the history list, so its
        // rows can load.
        idle(10);
        RecyclerView history = store.getView().findViewById(R.id.rvStoreConsumablePurchasesHistorical);
        assertEquals(1, rows(history, 1).getAdapter().getItemCount());
        // Laid out so the row is attached as a child and find can reach its text.
        history.layout(0, 0, 1080, 2000);
        assertTrue(shows(history, "Stand-in League"));
    }
}
