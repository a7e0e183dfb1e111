package app.main.injection;

import dagger.android.AndroidInjector;

import vellanix.VellaNixCreateDialog;

/**
 * AndroidInjector binding for VellaNixCreateDialog; it declares no methods of its own.
 */
public interface VellaNixCreateDialogInjector extends AndroidInjector<VellaNixCreateDialog> {
}
