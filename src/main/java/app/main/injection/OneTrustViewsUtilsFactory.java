package app.main.injection;

import com.zenvivex.laligafantasy.business.utils.onetrust.OneTrustViewsUtils;

import dagger.internal.Preconditions;

public final class OneTrustViewsUtilsFactory {
    /**
     * Delegates creation to mainActivityModule and passes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static OneTrustViewsUtils provideOneTrustViewsUtils(MainActivityModule mainActivityModule) {
        return Preconditions.checkNotNullFromProvides(mainActivityModule.createOneTrustViewsUtils());
    }
}
