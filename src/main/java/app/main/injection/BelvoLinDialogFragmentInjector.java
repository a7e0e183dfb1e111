package app.main.injection;

import app.belvolin.BelvoLinDialogFragment;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector binding for BelvoLinDialogFragment; it declares no methods of its own.
 */
public interface BelvoLinDialogFragmentInjector extends AndroidInjector<BelvoLinDialogFragment> {
}
