/*
 * Checks that AdManagerAdBanner loads an ad slot under Robolectric with no ad server reachable.
 * After loadAd and one pass of the main looper, the banner's parent layout must hold a single
 * AdManagerAdView carrying the requested ad unit. A second loadAd on the same banner does not
 * replace the first unit.
 */
package com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Ads (J65): an ad slot of the app opens and asks for its ad unit without failing, even though no
 * ad server answers here.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {

    @Test
    public void aBannerSlotOpensAndLoadsItsAdUnit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built from an empty attribute set, so only the banner's defaults apply.
        AdManagerAdBanner banner = new AdManagerAdBanner(activity, Robolectric.buildAttributeSet().build());
        // Setting the banner as the content view puts it in the activity's window before the ad
        // loads.
        activity.setContentView(banner);

        // The targeting pair ("section", "store") is passed with the unit; the final empty list
        // adds nothing.
        banner.loadAd(new AppAdvertisingData(false, "/123/app/store/products", List.of(new Pair<>("section", "store")), List.of()));
        // The ad view is added from work queued on the main looper, so the looper is run before
        // checking.
        ShadowLooper.idleMainLooper();

        ViewGroup parent = banner.findViewById(R.id.flAdBannerParent);
        // Exactly one child, the ad view itself.
        assertEquals(1, parent.getChildCount());
        AdManagerAdView adView = (AdManagerAdView) parent.getChildAt(0);
        assertEquals("/123/app/store/products", adView.getAdUnitId());
    }

    @Test
    public void theFirstAdUnitOfASlotIsKept() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManagerAdBanner banner = new AdManagerAdBanner(activity, Robolectric.buildAttributeSet().build());

        banner.loadAd(new AppAdvertisingData(false, "/123/app/first", List.of(), List.of()));
        // The second call comes before the looper runs, and it still does not change the unit.
        banner.loadAd(new AppAdvertisingData(false, "/123/app/second", List.of(), List.of()));
        ShadowLooper.idleMainLooper();

        AdManagerAdView adView = (AdManagerAdView) ((ViewGroup) banner.findViewById(R.id.flAdBannerParent)).getChildAt(0);
        assertTrue(adView.getAdUnitId().endsWith("first"));
    }
}
