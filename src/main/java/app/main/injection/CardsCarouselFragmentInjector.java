/*
 * AndroidInjector binding for CardsCarouselFragment from the my-leagues cards carousel package; it
 * adds no methods of its own.
 */
package app.main.injection;

import com.zenvivex.laligafantasy.app.main.my_leagues.cards_carousel.CardsCarouselFragment;

import dagger.android.AndroidInjector;

public interface CardsCarouselFragmentInjector extends AndroidInjector<CardsCarouselFragment> {
}
