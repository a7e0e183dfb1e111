package app.main.injection;

import dagger.android.AndroidInjector;

import selvelor.SelveLorDialog;

/**
 * AndroidInjector binding for SelveLorDialog; it declares no methods of its own.
 */
public interface StoreDialogInjectorBinding extends AndroidInjector<SelveLorDialog> {
}
