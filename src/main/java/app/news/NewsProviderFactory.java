package app.news;

import com.zenvivex.laligafantasy.business.use_cases.GetNewsUseCase;

public final class NewsProviderFactory implements yo.c_2<NewsViewModelFactory> {

    /**
     * Builds a new news view-model factory from the module on each call.
     */
    public static NewsViewModelFactory provideViewModelFactory(
            NewsModule module, GetNewsUseCase getNewsUseCase) {
        return yo.e_2.e(module.provideNewsViewModelFactory(getNewsUseCase));
    }

}
