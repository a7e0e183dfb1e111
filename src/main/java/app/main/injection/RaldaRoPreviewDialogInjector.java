package app.main.injection;

import app.raldaro.preview.RaldaRoPreviewDialog;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector binding for RaldaRoPreviewDialog; it declares no methods of its own.
 */
public interface RaldaRoPreviewDialogInjector extends AndroidInjector<RaldaRoPreviewDialog> {
}
