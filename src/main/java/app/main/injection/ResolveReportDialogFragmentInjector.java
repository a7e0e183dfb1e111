/*
 * AndroidInjector binding for ResolveReportDialogFragment in app.report.resolve; it declares no
 * methods of its own.
 */
package app.main.injection;

import app.report.resolve.ResolveReportDialogFragment;

import dagger.android.AndroidInjector;

public interface ResolveReportDialogFragmentInjector extends AndroidInjector<ResolveReportDialogFragment> {
}
