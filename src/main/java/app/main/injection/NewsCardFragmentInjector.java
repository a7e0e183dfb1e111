/*
 * AndroidInjector binding for NewsCardFragment from the my-leagues news card package; it declares
 * no methods.
 */
package app.main.injection;

import com.zenvivex.laligafantasy.app.main.my_leagues.news_card.NewsCardFragment;

import dagger.android.AndroidInjector;

public interface NewsCardFragmentInjector extends AndroidInjector<NewsCardFragment> {
}
