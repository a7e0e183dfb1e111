/*
 * AndroidInjector binding for ideal.eleven.IdealElevenBottomSheet; it declares no methods of its
 * own.
 */
package app.main.injection;

import dagger.android.AndroidInjector;

import ideal.eleven.IdealElevenBottomSheet;

public interface IdealElevenBottomSheetInjector extends AndroidInjector<IdealElevenBottomSheet> {
}
