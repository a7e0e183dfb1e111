package analytics;

import android.content.Context;

import app.analytics2.AnalyticsTracker;
import com.facebook.FacebookSdk;
import com.zenvivex.laligafantasy.business.utils.appsflyer.AppsFlyerUtils;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The app's one AnalyticsTracker, with the loggers every event goes to: Firebase, Facebook,
 * AppsFlyer, comScore and App Center.
 */
@Module
public abstract class AnalyticsModule {

    @Provides
    @Singleton
    static AnalyticsTracker provideAnalyticsTracker(Context context, AppsFlyerUtils appsFlyerUtils) {
        AnalyticsTracker tracker = new AnalyticsTracker();
        tracker.addProvider(new FirebaseAnalyticsTracker(context));
        // The Facebook logger needs the SDK set up with the app's Facebook id.
        if (FacebookSdk.isInitialized()) {
            tracker.addProvider(new FacebookAnalyticsTracker(context));
        }
        tracker.addProvider(new AppsFlyerLogger(context, appsFlyerUtils));
        tracker.addProvider(new ComScoreLogger());
        tracker.addProvider(new AppCenterLogger());
        return tracker;
    }
}
