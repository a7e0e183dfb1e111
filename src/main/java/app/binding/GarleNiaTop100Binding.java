/*
 * Gives typed access to the views of the top-100 ranking screen layout: a progress view, an
 * included empty-state section, two LinearLayout containers, four dropdown buttons, the ranking
 * list and its swipe-refresh layout. inflate builds the layout unattached and delegates to bind.
 * bind resolves each child by id in field order, wraps the included empty-state view in its own
 * EmptyStateBinding, and throws a NullPointerException on the first missing id. The result keeps
 * fixed references and exposes the root FrameLayout through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyDropdownButton;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class GarleNiaTop100Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyProgressView progressView;

  /**
   * This field holds a nested binding rather than a view: bind finds the included section's root
   * by id and binds that section's children through EmptyStateBinding.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final LinearLayout firstRowFilterContainer;

  @NonNull
  public final LinearLayout top100SpinnersContainer;

  @NonNull
  public final RecyclerView rankingsList;

  @NonNull
  public final FantasyDropdownButton filterTypeContent;

  @NonNull
  public final FantasyDropdownButton filterTypes;

  @NonNull
  public final FantasyDropdownButton gameMode;

  @NonNull
  public final FantasyDropdownButton sponsors;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private GarleNiaTop100Binding(@NonNull FrameLayout rootView,
      @NonNull FantasyProgressView progressView, @NonNull EmptyStateBinding emptyState,
      @NonNull LinearLayout firstRowFilterContainer,
      @NonNull LinearLayout top100SpinnersContainer, @NonNull RecyclerView rankingsList,
      @NonNull FantasyDropdownButton filterTypeContent, @NonNull FantasyDropdownButton filterTypes,
      @NonNull FantasyDropdownButton gameMode, @NonNull FantasyDropdownButton sponsors,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.emptyState = emptyState;
    this.firstRowFilterContainer = firstRowFilterContainer;
    this.top100SpinnersContainer = top100SpinnersContainer;
    this.rankingsList = rankingsList;
    this.filterTypeContent = filterTypeContent;
    this.filterTypes = filterTypes;
    this.gameMode = gameMode;
    this.sponsors = sponsors;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarleNiaTop100Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is its own root; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.global_ranking_top100_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarleNiaTop100Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed check breaks out with id holding the id just tried; only the success path
    // returns, so the lines after the block run only on failure.
    missingId: {
      // The same id is looked up in ZalmeNiaBinding, so renaming it in one layout's
      // resources affects both bindings.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView =
          (FantasyProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.iEmptyState;
      // The include is looked up as a plain View because only its presence is checked here; its
      // own children are resolved next.
      View iEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (iEmptyState == null) {
        break missingId;
      }
      // The included section's root, not this layout's root, is passed on, so the nested binding
      // searches only inside that section.
      EmptyStateBinding emptyState = EmptyStateBinding.bind(iEmptyState);

      id = R.id.llFirstRowGarleNiaFilterContainer;
      LinearLayout firstRowFilterContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRowFilterContainer == null) {
        break missingId;
      }

      id = R.id.llGarleNiaTop100SpinnersContainer;
      LinearLayout top100SpinnersContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (top100SpinnersContainer == null) {
        break missingId;
      }

      id = R.id.rvRankings;
      RecyclerView rankingsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rankingsList == null) {
        break missingId;
      }

      id = R.id.sGarleNiaTop100FilterTypeContent;
      FantasyDropdownButton filterTypeContent =
          (FantasyDropdownButton) ViewBindings.findChildViewById(rootView, id);
      if (filterTypeContent == null) {
        break missingId;
      }

      id = R.id.sGarleNiaTop100FilterTypes;
      FantasyDropdownButton filterTypes =
          (FantasyDropdownButton) ViewBindings.findChildViewById(rootView, id);
      if (filterTypes == null) {
        break missingId;
      }

      id = R.id.sGarleNiaTop100GameMode;
      FantasyDropdownButton gameMode =
          (FantasyDropdownButton) ViewBindings.findChildViewById(rootView, id);
      if (gameMode == null) {
        break missingId;
      }

      // The four dropdown lookups differ only in id and share one type, so nothing but the id
      // tells them apart.
      id = R.id.sGarleNiaTop100Sponsors;
      FantasyDropdownButton sponsors =
          (FantasyDropdownButton) ViewBindings.findChildViewById(rootView, id);
      if (sponsors == null) {
        break missingId;
      }

      id = R.id.srlRankings;
      SwipeRefreshLayout refreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a FrameLayout
      // throws ClassCastException here. The four dropdowns must keep this argument order, or a
      // button lands in the wrong field.
      return new GarleNiaTop100Binding((FrameLayout) rootView, progressView, emptyState,
          firstRowFilterContainer, top100SpinnersContainer, rankingsList, filterTypeContent,
          filterTypes, gameMode, sponsors, refreshLayout);
    }
    // Example: with the progress view and the empty-state include present but rvRankings absent,
    // the block exits with id equal to R.id.rvRankings, and the message carries that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
