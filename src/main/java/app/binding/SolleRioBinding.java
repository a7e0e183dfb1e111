/*
 * Binds the last-season leagues layout. A FrameLayout root holds an end-date text, a progress
 * view, a RelativeLayout container, a RecyclerView and a title. inflate builds the layout and
 * passes its root to bind. bind checks the five children in a fixed order and returns a binding
 * only when none is missing. A missing child makes bind throw a NullPointerException with that
 * child's resource name. getRoot gives the caller the FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SolleRioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lastSeasonLeagueEndDate;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final RelativeLayout leaguesContainer;

  @NonNull
  public final RecyclerView leaguesRecyclerView;

  @NonNull
  public final TextView leagueTitle;

  /**
   * Private constructor: bind is the only caller and passes only views that were found.
   */
  private SolleRioBinding(@NonNull FrameLayout rootView,
      @NonNull TextView lastSeasonLeagueEndDate, @NonNull FantasyProgressView progressView,
      @NonNull RelativeLayout leaguesContainer, @NonNull RecyclerView leaguesRecyclerView,
      @NonNull TextView leagueTitle) {
    this.rootView = rootView;
    this.lastSeasonLeagueEndDate = lastSeasonLeagueEndDate;
    this.progressView = progressView;
    this.leaguesContainer = leaguesContainer;
    this.leaguesRecyclerView = leaguesRecyclerView;
    this.leagueTitle = leagueTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolleRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent layout params are still applied. The addView below
    // attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.main_my_leagues_last_season_leagues_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolleRioBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the five lookups, so whichever lookup breaks out leaves its
    // own ID there for the error message.
    int id;
    missingId: {
      id = R.id.fcdtvLastSeasonLeagueEndDate;
      TextView lastSeasonLeagueEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastSeasonLeagueEndDate == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView progressView = (FantasyProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The container is looked up separately from the RecyclerView. If both were missing, the
      // error would name rlSolleRioRvContainer, because it comes first.
      id = R.id.rlSolleRioRvContainer;
      RelativeLayout leaguesContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (leaguesContainer == null) {
        break missingId;
      }

      id = R.id.rvSolleRio;
      RecyclerView leaguesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (leaguesRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvLastSeasonLeagueTitle;
      TextView leagueTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leagueTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast requires the layout root to be a
      // FrameLayout.
      return new SolleRioBinding((FrameLayout) rootView, lastSeasonLeagueEndDate,
          progressView, leaguesContainer, leaguesRecyclerView, leagueTitle);
    }
    // Example: a layout lacking tvLastSeasonLeagueTitle passes four checks, breaks on the fifth,
    // and reports the full resource name of that title ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
