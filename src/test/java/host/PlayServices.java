package host;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Play services give the device's ids on a phone; Robolectric's device has none, so these give fixed ones.
 * Use with @Config(shadows = {PlayServices.AppSetIds.class, PlayServices.AdIds.class},
 * instrumentedPackages = {PlayServices.APP_SET, PlayServices.AD_ID}).
 * Play's in-app review service does not answer here either: Review hands the app the review library's own
 * FakeReviewManager and counts the review flows it launched. Use with @Config(shadows = PlayServices.Review.class,
 * instrumentedPackages = PlayServices.REVIEW).
 */
public final class PlayServices {

    public static final String APP_SET = "com.google.android.gms.appset";
    public static final String AD_ID = "com.google.android.gms.ads.identifier";
    public static final String REVIEW = "com.google.android.play.core.review";
    public static final String AVAILABILITY = "com.google.android.gms.common";

    private PlayServices() {}

    @Implements(AppSet.class)
    public static class AppSetIds {
        @Implementation
        public static AppSetIdClient getClient(android.content.Context context) {
            return () -> Tasks.forResult(new AppSetIdInfo("app-set-1", AppSetIdInfo.SCOPE_APP));
        }
    }

    @Implements(AdvertisingIdClient.class)
    public static class AdIds {
        @Implementation
        public static AdvertisingIdClient.Info getAdvertisingIdInfo(android.content.Context context) {
            return new AdvertisingIdClient.Info("ad-id-1", false);
        }
    }

    /** Play services installed and up to date, as on a phone with Play. Use with instrumentedPackages = AVAILABILITY. */
    @Implements(com.google.android.gms.common.GoogleApiAvailability.class)
    public static class Installed {
        @Implementation
        public int isGooglePlayServicesAvailable(android.content.Context context) {
            return com.google.android.gms.common.ConnectionResult.SUCCESS;
        }
    }

    @Implements(ReviewManagerFactory.class)
    public static class Review {
        public static int launched;

        @Implementation
        public static ReviewManager create(android.content.Context context) {
            return new FakeReviewManager(context) {
                @Override
                public Task<Void> launchReviewFlow(android.app.Activity activity, ReviewInfo info) {
                    Task<Void> flow = super.launchReviewFlow(activity, info);
                    if (flow.isSuccessful()) launched++;
                    return flow;
                }
            };
        }
    }
}
