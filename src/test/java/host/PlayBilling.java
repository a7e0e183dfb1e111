package host;

import android.app.Activity;
import android.content.Context;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Play (the device's store app) behind the Play Billing library: on a phone the library's client
 * (BillingClientImpl, which BillingClient.newBuilder(...).build() makes) talks to Play; Robolectric's device has
 * no Play, so this shadow of that client answers instead. It connects; it prices every product id the app asks
 * for at one plain fixed price, PRICE (the stand-in server's products carry no prices), monthly for
 * subscriptions; the device holds no purchases; and a purchase flow ends unpaid: Play answers ITEM_UNAVAILABLE
 * (nothing can be sold here). Use with @Config(shadows = PlayBilling.class).
 */
@Implements(className = "com.android.billingclient.api.BillingClientImpl", isInAndroidSdk = false)
public class PlayBilling {

    public static final String PRICE = "€4.99";
    private static final String PRICING = "{\"formattedPrice\":\"" + PRICE + "\",\"priceAmountMicros\":4990000,\"priceCurrencyCode\":\"EUR\"";

    private PurchasesUpdatedListener purchasesUpdated;
    private boolean ready;

    @Implementation
    protected void __constructor__(String version, boolean pendingPurchases, Context context, PurchasesUpdatedListener listener,
            @ClassName("com.android.billingclient.api.zzc") Object alternativeBilling) {
        purchasesUpdated = listener;
    }

    @Implementation
    protected void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    @Implementation
    protected boolean isReady() {
        return ready;
    }

    @Implementation
    protected void endConnection() {
        ready = false;
    }

    @Implementation
    protected void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) throws Exception {
        Constructor<ProductDetails> fromJson = ProductDetails.class.getDeclaredConstructor(String.class);
        fromJson.setAccessible(true);
        List<ProductDetails> details = new ArrayList<>();
        // zza() is the params' product list; a product's zza() is its id and zzb() its type ("subs" or "inapp").
        for (Object p : params.zza()) {
            QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) p;
            String offer = product.zzb().equals("subs")
                    ? "\"subscriptionOfferDetails\":[{\"basePlanId\":\"monthly\",\"offerIdToken\":\"" + product.zza()
                            + "-monthly\",\"pricingPhases\":[" + PRICING + ",\"billingPeriod\":\"P1M\",\"recurrenceMode\":1}]}]"
                    : "\"oneTimePurchaseOfferDetails\":" + PRICING + "}";
            details.add(fromJson.newInstance("{\"productId\":\"" + product.zza() + "\",\"type\":\"" + product.zzb()
                    + "\",\"title\":\"" + product.zza() + "\",\"name\":\"" + product.zza() + "\"," + offer + "}"));
        }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), details);
    }

    @Implementation
    protected void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>());
    }

    @Implementation
    protected BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult unpaid = result(BillingResponseCode.ITEM_UNAVAILABLE);
        purchasesUpdated.onPurchasesUpdated(unpaid, null);
        return unpaid;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }
}
