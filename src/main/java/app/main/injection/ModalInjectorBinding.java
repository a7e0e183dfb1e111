/*
 * Despite its generic name, this binding targets FantasticPrizesDialogFragment and declares no
 * methods.
 */
package app.main.injection;

import app.fantastic.prizes.FantasticPrizesDialogFragment;

import dagger.android.AndroidInjector;

public interface ModalInjectorBinding extends AndroidInjector<FantasticPrizesDialogFragment> {
}
