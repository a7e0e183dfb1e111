package app.main.injection;

import app.privora.PayPrivoRaDialogFragment;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector binding for PayPrivoRaDialogFragment; it declares no methods of its own.
 */
public interface PayPrivoRaDialogFragmentInjector extends AndroidInjector<PayPrivoRaDialogFragment> {
}
