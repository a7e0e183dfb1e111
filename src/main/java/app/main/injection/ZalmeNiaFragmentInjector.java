package app.main.injection;

import app.zalmenia.ui.ZalmeNiaFragment;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector binding for ZalmeNiaFragment; it declares no methods of its own.
 */
public interface ZalmeNiaFragmentInjector extends AndroidInjector<ZalmeNiaFragment> {
}
