/*
 * Holds typed references to the views of a layout whose FrameLayout root contains a progress view
 * and a RecyclerView. inflate builds the view tree, adds it to a parent only when asked, and
 * passes the root to bind. A caller with an already inflated root can call bind directly. bind
 * checks each child, then either builds the instance or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;

public final class CalneVikFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyProgressView fpvProgressView;

  @NonNull
  public final RecyclerView rvCalneVikFragment;

  private CalneVikFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyProgressView fpvProgressView,
      @NonNull RecyclerView rvCalneVikFragment) {
    this.rootView = rootView;
    this.fpvProgressView = fpvProgressView;
    this.rvCalneVikFragment = rvCalneVikFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a FrameLayout, or the cast in the return throws ClassCastException. Children
   * are checked in field order, so if both are absent the message names fpvProgressView.
   */
  @NonNull
  public static CalneVikFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.fpvProgressView;
      FantasyProgressView fpvProgressView = ViewBindings.findChildViewById(rootView, id);
      if (fpvProgressView == null) {
        break missingId;
      }

      id = R.id.rvCalneVikFragment;
      RecyclerView rvCalneVikFragment = ViewBindings.findChildViewById(rootView, id);
      if (rvCalneVikFragment == null) {
        break missingId;
      }

      return new CalneVikFragmentBinding((FrameLayout) rootView, fpvProgressView,
          rvCalneVikFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CalneVikFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here means bind receives the new root rather than the parent, while a non-null
    // parent still supplies layout parameters. attachToParent true requires a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.market_stats_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
