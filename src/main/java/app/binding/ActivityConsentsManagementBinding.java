/*
 * Wraps the activity_consents_management layout, a FrameLayout root holding one FrameLayout child,
 * and hands out typed references to both. Both inflate overloads build the view tree and end in
 * bind, and bind can also be called on a view that already exists. bind looks the child up by id,
 * then either builds the binding or throws with the name of the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for activity_consents_management.
 */
public final class ActivityConsentsManagementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flConsentsManagement;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup succeeded;
   * that is why neither field is ever null.
   */
  private ActivityConsentsManagementBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flConsentsManagement) {
    this.rootView = rootView;
    this.flConsentsManagement = flConsentsManagement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentsManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentsManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and attaching is done by hand below, so bind always
    // gets the inflated root and not the parent. With attachToParent true, parent must not be
    // null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_consents_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentsManagementBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.flConsentsManagement;
      FrameLayout flConsentsManagement = ViewBindings.findChildViewById(rootView, id);
      if (flConsentsManagement == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityConsentsManagementBinding((FrameLayout) rootView, flConsentsManagement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
