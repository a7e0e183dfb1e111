/*
 * Despite its generic name, this binding targets FantasticEventDialog only and declares no
 * methods.
 */
package app.main.injection;

import fantastic.event.FantasticEventDialog;

import dagger.android.AndroidInjector;

public interface DialogInjectorBinding extends AndroidInjector<FantasticEventDialog> {
}
