/*
 * Exposes the FrameLayout root of main_rival_team_squad_fragment together with its progress view,
 * RecyclerView and SwipeRefreshLayout. inflate builds the hierarchy and passes it to bind. bind
 * looks the three views up by id and either constructs the binding or throws with the first id it
 * could not find. There is no inflate overload without a parent, so callers always pass a parent
 * argument. That argument may be null only when attachToParent is false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;

public final class MainGarnoBexSquadFragmentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private MainGarnoBexSquadFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyProgressView progressView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainGarnoBexSquadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. Attaching with addView afterwards keeps root as the
    // layout's own FrameLayout rather than parent.
    View root = inflater.inflate(R.layout.main_rival_team_squad_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainGarnoBexSquadFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null result leaves the block with id on the failing lookup, so the message names the
    // progress view, the list or the refresh layout, checked in that order.
    missingId: {
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = (FantasyProgressView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rvGarnoBexSquad;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srlGarnoBexSquad;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new MainGarnoBexSquadFragmentBinding((FrameLayout) rootView, progressView,
          recyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
