/*
 * AndroidInjector binding for app.leagues.dialog.SecondRoundJoinDialog; it declares no methods of
 * its own.
 */
package app.main.injection;

import app.leagues.dialog.SecondRoundJoinDialog;

import dagger.android.AndroidInjector;

public interface SecondRoundJoinDialogInjector extends AndroidInjector<SecondRoundJoinDialog> {
}
