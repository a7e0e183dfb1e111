/*
 * Wraps an inflated screen layout whose root is a FrameLayout and exposes its progress view,
 * toolbar and RecyclerView as final fields. Callers either go through inflate, which always ends
 * by calling bind, or hand an existing view tree straight to bind. bind resolves each child by id
 * in a fixed order and either returns a fully populated binding or throws. A returned instance
 * therefore never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateLeagueChooseTorneRoTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private CreateLeagueChooseTorneRoTypeBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyProgressView progressView, @NonNull FantasyToolbar toolbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateLeagueChooseTorneRoTypeBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching the view; attaching is left to addView below. When attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.create_league_choose_fantastic_league_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateLeagueChooseTorneRoTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftCustomToolbarBack;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rvChooseTorneRoType;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException rather than the
      // missing-view error.
      return new CreateLeagueChooseTorneRoTypeBinding((FrameLayout) rootView, progressView,
          toolbar, recyclerView);
    }
    // For example, if the toolbar lookup returns null, id still holds R.id.ftCustomToolbarBack, so
    // the message names that resource and the RecyclerView lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
