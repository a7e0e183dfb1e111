/*
 * Binds the matches layout to a typed holder of its FrameLayout root, a progress view and the
 * matches list. inflate creates the tree, attaches it only when asked and calls bind, which finds
 * both children in order and either builds the holder or throws naming the first missing id.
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

public final class MatchesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final RecyclerView matchesRecyclerView;

  private MatchesBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyProgressView progressView, @NonNull RecyclerView matchesRecyclerView) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.matchesRecyclerView = matchesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.matches_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the progress view is absent, id stays R.id.fpvProgressView and the list is never searched;
   * the cast to FrameLayout throws ClassCastException for any other root type.
   */
  @NonNull
  public static MatchesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rvMatches;
      RecyclerView matchesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (matchesRecyclerView == null) {
        break missingId;
      }

      return new MatchesBinding((FrameLayout) rootView, progressView, matchesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
