/*
 * Wraps an inflated native-ad layout whose root view is itself the ad view, so one object backs
 * both the root and the adView field. inflate builds the tree and bind only casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerAdNative;

public final class AdItemBinding implements ViewBinding {
  @NonNull
  private final AdManagerAdNative rootView;

  @NonNull
  public final AdManagerAdNative adView;

  private AdItemBinding(@NonNull AdManagerAdNative rootView, @NonNull AdManagerAdNative adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public AdManagerAdNative getRoot() {
    return rootView;
  }

  @NonNull
  public static AdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only so the root gets layout params from it, and attaching happens below.
    // Parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.ads_native_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AdManagerAdNative adView = (AdManagerAdNative) rootView;

    return new AdItemBinding((AdManagerAdNative) rootView, adView);
  }
}
