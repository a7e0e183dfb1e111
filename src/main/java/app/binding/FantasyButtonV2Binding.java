/*
 * Wraps the fantasy_button_v2 layout so callers reach its button and overlay views through typed
 * fields instead of repeated lookups. Either inflate overload creates the view tree and passes its
 * root to bind. bind finds each required child, fails on the first one absent, and otherwise
 * builds an immutable holder whose getRoot returns the top FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for fantasy_button_v2.
 */
public final class FantasyButtonV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final View overlay;

  private FantasyButtonV2Binding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull View overlay) {
    this.rootView = rootView;
    this.button = button;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FantasyButtonV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FantasyButtonV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false because inflate would otherwise return the parent rather than this layout's
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.fantasy_button_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FantasyButtonV2Binding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a FrameLayout; any other root type
      // fails here with a ClassCastException.
      return new FantasyButtonV2Binding((FrameLayout) rootView, button, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
