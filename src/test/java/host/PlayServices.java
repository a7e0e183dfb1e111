package host;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Tasks;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Play services give the device's ids on a phone; Robolectric's device has none, so these give fixed ones.
 * Use with @Config(shadows = {PlayServices.AppSetIds.class, PlayServices.AdIds.class},
 * instrumentedPackages = {PlayServices.APP_SET, PlayServices.AD_ID}).
 */
public final class PlayServices {

    public static final String APP_SET = "com.google.android.gms.appset";
    public static final String AD_ID = "com.google.android.gms.ads.identifier";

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
}
