package app.main.injection;

import cymelio.IncreasePrivoRaValueDialogFragment;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector binding for IncreasePrivoRaValueDialogFragment; it adds no methods of its
 * own.
 */
public interface IncreasePrivoRaValueDialogFragmentInjector extends AndroidInjector<IncreasePrivoRaValueDialogFragment> {
}
