/*
 * Binds the activity_pushsdk layout, whose root view is itself a FragmentContainerView, to typed
 * fields; inflate creates the view tree and hands it to bind, which casts the root and stores it
 * twice.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.selvario.pushsdk.R;

public final class ActivityPushsdkBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; the same object as fragmentContainerView, not a separate child.
   */
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private ActivityPushsdkBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushsdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushsdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply only layout parameters; attaching happens just below, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pushsdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushsdkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is another view type.
    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

    return new ActivityPushsdkBinding((FragmentContainerView) rootView, fragmentContainerView);
  }
}
