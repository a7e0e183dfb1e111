/*
 * Declares an AndroidInjector typed to CountryPhoneCodeDialogFragment and adds no members of its
 * own.
 */
package app.injectors;

import dagger.android.AndroidInjector;

import app.countrycode.CountryPhoneCodeDialogFragment;

public interface ScreenInjector extends AndroidInjector<CountryPhoneCodeDialogFragment> {

}
