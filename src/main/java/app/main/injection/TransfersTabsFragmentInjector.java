/*
 * AndroidInjector binding for app.fantasy.transfers.TransfersTabsFragment; it declares no methods
 * of its own.
 */
package app.main.injection;

import app.fantasy.transfers.TransfersTabsFragment;

import dagger.android.AndroidInjector;

public interface TransfersTabsFragmentInjector extends AndroidInjector<TransfersTabsFragment> {
}
