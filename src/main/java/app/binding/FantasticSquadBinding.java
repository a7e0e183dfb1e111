/*
 * Holds typed references to the progress view, the list and the pull-to-refresh layout of
 * fantastic_my_team_squad_fragment, under a FrameLayout root. inflate produces the view tree and
 * hands it to bind, which looks up the three ids in turn and either builds the holder or throws,
 * naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;

public final class FantasticSquadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final RecyclerView squadList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FantasticSquadBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyProgressView progressView, @NonNull RecyclerView squadList,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.squadList = squadList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FantasticSquadBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps the parent's layout params for the root; the addView below
    // attaches only when requested and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.fantastic_my_team_squad_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FantasticSquadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run progress view, list, refresh layout. A break leaves id holding the failing one,
    // so a layout that lacks both the list and the refresh layout reports only
    // rvFantasticMyTeamSquad.
    missingId: {
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rvFantasticMyTeamSquad;
      RecyclerView squadList = ViewBindings.findChildViewById(rootView, id);
      if (squadList == null) {
        break missingId;
      }

      id = R.id.srlFantasticMyTeamSquad;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one, or this throws
      // ClassCastException.
      return new FantasticSquadBinding((FrameLayout) rootView, progressView, squadList,
          refreshLayout);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
