/*
 * Binds the search_players layout under a FrameLayout root. The layout holds a search bar, three
 * dropdown buttons, selectedPositionText, tvSearchPlayersFilterFavorites, a SwipeRefreshLayout, a
 * RecyclerView and a progress view. Every inflate call ends in bind. bind resolves the nine ids in
 * declaration order and builds the binding, or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyDropdownButton;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasySearchbar;

/**
 * Binding for search_players.
 */
public final class SearchPlayersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasySearchbar searchBar;

  /**
   * Three fields share FantasyDropdownButton and are told apart only by the id each was found
   * under; mixing up their constructor arguments would still compile.
   */
  @NonNull
  public final FantasyDropdownButton positionDropdown;

  @NonNull
  public final TextView selectedPositionText;

  @NonNull
  public final FantasyDropdownButton clubsDropdown;

  @NonNull
  public final FantasyDropdownButton orderByDropdown;

  @NonNull
  public final TextView tvSearchPlayersFilterFavorites;

  /**
   * The SwipeRefreshLayout and the RecyclerView are looked up independently by their own ids; bind
   * does not check how they are nested.
   */
  @NonNull
  public final SwipeRefreshLayout srlSearchPlayers;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Shares the loadingView id with PlayerSelectionBinding but is typed FantasyProgressView. A
   * layout that placed a different view class under this id would fail at bind's assignment with
   * ClassCastException.
   */
  @NonNull
  public final FantasyProgressView loadingView;

  private SearchPlayersBinding(@NonNull FrameLayout rootView, @NonNull FantasySearchbar searchBar,
      @NonNull FantasyDropdownButton positionDropdown, @NonNull TextView selectedPositionText,
      @NonNull FantasyDropdownButton clubsDropdown, @NonNull FantasyDropdownButton orderByDropdown,
      @NonNull TextView tvSearchPlayersFilterFavorites,
      @NonNull SwipeRefreshLayout srlSearchPlayers, @NonNull RecyclerView recyclerView,
      @NonNull FantasyProgressView loadingView) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.positionDropdown = positionDropdown;
    this.selectedPositionText = selectedPositionText;
    this.clubsDropdown = clubsDropdown;
    this.orderByDropdown = orderByDropdown;
    this.tvSearchPlayersFilterFavorites = tvSearchPlayersFilterFavorites;
    this.srlSearchPlayers = srlSearchPlayers;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams but attaches only through the explicit addView
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.search_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPlayersBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.searchBar;
      FantasySearchbar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.positionDropdown;
      FantasyDropdownButton positionDropdown = ViewBindings.findChildViewById(rootView, id);
      if (positionDropdown == null) {
        break missingId;
      }

      id = R.id.selectedPositionText;
      TextView selectedPositionText = ViewBindings.findChildViewById(rootView, id);
      if (selectedPositionText == null) {
        break missingId;
      }

      id = R.id.clubsDropdown;
      FantasyDropdownButton clubsDropdown = ViewBindings.findChildViewById(rootView, id);
      if (clubsDropdown == null) {
        break missingId;
      }

      id = R.id.orderByDropdown;
      FantasyDropdownButton orderByDropdown = ViewBindings.findChildViewById(rootView, id);
      if (orderByDropdown == null) {
        break missingId;
      }

      id = R.id.tvSearchPlayersFilterFavorites;
      TextView tvSearchPlayersFilterFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPlayersFilterFavorites == null) {
        break missingId;
      }

      id = R.id.srlSearchPlayers;
      SwipeRefreshLayout srlSearchPlayers = ViewBindings.findChildViewById(rootView, id);
      if (srlSearchPlayers == null) {
        break missingId;
      }

      // If two descendants carried this id, the lookup would return the first one found in the
      // tree walk and bind would not notice the other.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FantasyProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the FrameLayout cast is the final check.
      return new SearchPlayersBinding((FrameLayout) rootView, searchBar, positionDropdown,
          selectedPositionText, clubsDropdown, orderByDropdown, tvSearchPlayersFilterFavorites,
          srlSearchPlayers, recyclerView, loadingView);
    }
    // Example: a tree missing only orderByDropdown passes the first four lookups and breaks with
    // id set to R.id.orderByDropdown, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
