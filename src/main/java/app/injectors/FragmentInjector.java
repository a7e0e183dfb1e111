/*
 * Declares an AndroidInjector typed to PhoneRequirementFragment and adds no members of its own.
 */
package app.injectors;

import dagger.android.AndroidInjector;

import app.createleague.phone.PhoneRequirementFragment;

public interface FragmentInjector extends AndroidInjector<PhoneRequirementFragment> {

}
