package app.main.injection;

import com.zenvivex.laligafantasy.business.utils.onetrust.OneTrustViewsUtils;

import provide.NullChecks;
import provide.ProvidesFactory;

public final class OneTrustViewsUtilsFactory implements ProvidesFactory<OneTrustViewsUtils> {
    /**
     * Delegates creation to mainActivityModule and passes the result through
     * NullChecks.checkNotNull.
     */
    public static OneTrustViewsUtils provideOneTrustViewsUtils(MainActivityModule mainActivityModule) {
        return NullChecks.checkNotNull(mainActivityModule.createOneTrustViewsUtils());
    }
}
