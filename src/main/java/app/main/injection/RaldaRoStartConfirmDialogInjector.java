package app.main.injection;

import app.raldaro.RaldaRoStartConfirmDialog;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector binding for RaldaRoStartConfirmDialog; it adds no methods of its own.
 */
public interface RaldaRoStartConfirmDialogInjector extends AndroidInjector<RaldaRoStartConfirmDialog> {
}
