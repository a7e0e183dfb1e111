/*
 * Wraps a layout whose root view is itself a TabLayout, so the binding holds no child references
 * and getRoot returns that tab layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.zenvivex.laligafantasy.R;

import androidx.viewbinding.ViewBinding;

public final class CustomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  private CustomTabLayoutBinding(@NonNull TabLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabLayoutBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView; a non-null root that is
    // not a TabLayout fails at the cast below with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomTabLayoutBinding((TabLayout) rootView);
  }
}
