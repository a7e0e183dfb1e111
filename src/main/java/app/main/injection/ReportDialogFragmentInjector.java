/*
 * AndroidInjector binding for app.fantasy.di.ReportDialogFragment; it declares no methods of its
 * own.
 */
package app.main.injection;

import app.fantasy.di.ReportDialogFragment;

import dagger.android.AndroidInjector;

public interface ReportDialogFragmentInjector extends AndroidInjector<ReportDialogFragment> {
}
