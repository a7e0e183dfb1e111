/*
 * Binds the change-player screen: a LinearLayout root holding a players container, a progress
 * view, a toolbar, a nested player summary, its container, a list and a swipe-to-refresh layout.
 * inflate creates the tree and passes it to bind, which resolves each child in a set order and
 * throws with the resource name of the first one that is absent. The included player summary is
 * not kept as a plain view. It is wrapped in its own binding through
 * CustomPlayerSummaryItemBinding.bind, so its inner views are reached through playerToBeChanged.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyTeamChangePlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout playersContainer;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasyToolbar toolbar;

  /**
   * A nested binding rather than a view, built in bind from the root of the included layout.
   */
  @NonNull
  public final CustomPlayerSummaryItemBinding playerToBeChanged;

  @NonNull
  public final RelativeLayout playerToBeChangedContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private MyTeamChangePlayerBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout playersContainer, @NonNull FantasyProgressView progressView,
      @NonNull FantasyToolbar toolbar, @NonNull CustomPlayerSummaryItemBinding playerToBeChanged,
      @NonNull RelativeLayout playerToBeChangedContainer, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.root = root;
    this.playersContainer = playersContainer;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.playerToBeChanged = playerToBeChanged;
    this.playerToBeChangedContainer = playerToBeChangedContainer;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyTeamChangePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no layout parameters come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTeamChangePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_my_team_change_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTeamChangePlayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    missingId: {
      id = R.id.flMyTeamChangePlayerPlayersContainer;
      FrameLayout playersContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (playersContainer == null) {
        break missingId;
      }

      // The refund form layout uses the same ID; the search is confined to this rootView, so it
      // returns the match inside this tree.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = (FantasyProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftMyTeamChangePlayerToolbar;
      FantasyToolbar toolbar = (FantasyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.iMyTeamChangePlayerPlayerToBeChanged;
      // Kept as a plain View at first, since only its presence is checked before it is wrapped.
      View iMyTeamChangePlayerPlayerToBeChanged = ViewBindings.findChildViewById(rootView, id);
      if (iMyTeamChangePlayerPlayerToBeChanged == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind receives a real view;
      // lookups of the views inside it are done by that bind, not by this block.
      CustomPlayerSummaryItemBinding playerToBeChanged = CustomPlayerSummaryItemBinding.bind(iMyTeamChangePlayerPlayerToBeChanged);

      id = R.id.rlMyTeamChangePlayerPlayerToBeChangedContainer;
      RelativeLayout playerToBeChangedContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerToBeChangedContainer == null) {
        break missingId;
      }

      // The remaining lookups run after the nested bind, so that bind runs before the list and
      // refresh layout are checked.
      id = R.id.rvMyTeamChangePlayer;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srlMyTeamChangePlayer;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; a different top element throws ClassCastException
      // here.
      return new MyTeamChangePlayerBinding((LinearLayout) rootView, playersContainer, progressView,
          toolbar, playerToBeChanged, playerToBeChangedContainer, recyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
