/*
 * AndroidInjector binding for CalendarCardFragment from the my-leagues calendar card package; it
 * declares no methods of its own.
 */
package app.main.injection;

import com.zenvivex.laligafantasy.app.main.my_leagues.calendar_card.CalendarCardFragment;

import dagger.android.AndroidInjector;

public interface CalendarCardFragmentInjector extends AndroidInjector<CalendarCardFragment> {
}
