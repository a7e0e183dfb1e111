/*
 * Gives typed access to activity_store, a FrameLayout root holding a FrameLayout container and a
 * FantasyProgressView. Both inflate overloads create the tree and defer to bind. bind finds the
 * two children by id and throws a NullPointerException naming the first one it cannot find.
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
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;

/**
 * Binding for activity_store.
 */
public final class ActivityStoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once in the constructor. It is never null, since bind throws before constructing if the
   * view is missing.
   */
  @NonNull
  public final FrameLayout flStore;

  @NonNull
  public final FantasyProgressView progressView;

  private ActivityStoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flStore,
      @NonNull FantasyProgressView progressView) {
    this.rootView = rootView;
    this.flStore = flStore;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the root gets its layout params; attaching happens on the next
    // lines, so the inflated root, and not parent, goes to bind.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.flStore;
      FrameLayout flStore = ViewBindings.findChildViewById(rootView, id);
      if (flStore == null) {
        break missingId;
      }

      // If flStore was found but this lookup fails, id now holds R.id.progressView, so the message
      // reports a name ending in id/progressView.
      id = R.id.progressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws a ClassCastException.
      return new ActivityStoreBinding((FrameLayout) rootView, flStore, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
