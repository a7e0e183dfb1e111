/*
 * Dagger AndroidInjector binding for BarterPlayerDialog, with no methods beyond the inherited
 * ones.
 */
package app.main.injection;

import app.barter.BarterPlayerDialog;

import dagger.android.AndroidInjector;

public interface BarterPlayerDialogInjector extends AndroidInjector<BarterPlayerDialog> {
}
