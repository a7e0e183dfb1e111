/*
 * Static setters that write injected dependencies into four MainActivity fields: the navigator,
 * the view-model factory, AppsFlyerUtils and OneTrustViewsUtils. Each method only assigns its
 * argument to the matching field, storing whatever value it is given, and the methods do not
 * depend on one another, so they can run in any order. All of them must run before the activity
 * first reads those fields, or it will see them unset.
 */
package app.main.injection;

import com.zenvivex.laligafantasy.app.main.activity.MainActivity;
import com.zenvivex.laligafantasy.app.main.activity.MainNavigator;
import com.zenvivex.laligafantasy.business.utils.appsflyer.AppsFlyerUtils;
import com.zenvivex.laligafantasy.business.utils.onetrust.OneTrustViewsUtils;

public final class MainActivityMembersInjector {
    public static void injectNavigator(MainActivity instance, MainNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(MainActivity instance, MainActivityViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAppsFlyerUtils(MainActivity instance, AppsFlyerUtils appsFlyerUtils) {
        instance.appsFlyerUtils = appsFlyerUtils;
    }

    public static void injectOneTrustViewsUtils(MainActivity instance, OneTrustViewsUtils oneTrustViewsUtils) {
        instance.oneTrustViewsUtils = oneTrustViewsUtils;
    }
}
