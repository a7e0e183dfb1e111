/*
 * Gets a NewsViewModelFactory from the module using the news use case, and turns a null result
 * into a NullPointerException.
 */
package app.news;

import com.zenvivex.laligafantasy.business.use_cases.GetNewsUseCase;

public final class NewsProviderFactory {

    public static NewsViewModelFactory provideViewModelFactory(
            NewsModule module, GetNewsUseCase getNewsUseCase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNewsViewModelFactory(getNewsUseCase));
    }

}
