/*
 * Binds the player_selection layout, whose FrameLayout root holds two RecyclerViews and a
 * FrameLayout bound as loadingView. Both inflate overloads end in bind. bind resolves the three
 * ids in order and either returns a complete binding or throws, naming the first id it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for player_selection.
 */
public final class PlayerSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView availablePlayersRv;

  @NonNull
  public final RecyclerView unavailablePlayersRv;

  /**
   * Typed FrameLayout here, unlike the FantasyProgressView bound under the same loadingView id in
   * SearchPlayersBinding; each binding gets the type its own layout declares.
   */
  @NonNull
  public final FrameLayout loadingView;

  private PlayerSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView availablePlayersRv, @NonNull RecyclerView unavailablePlayersRv,
      @NonNull FrameLayout loadingView) {
    this.rootView = rootView;
    this.availablePlayersRv = availablePlayersRv;
    this.unavailablePlayersRv = unavailablePlayersRv;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching, so the return value is the layout root that bind
    // expects, not parent.
    View root = inflater.inflate(R.layout.player_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerSelectionBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.availablePlayersRv;
      RecyclerView availablePlayersRv = ViewBindings.findChildViewById(rootView, id);
      if (availablePlayersRv == null) {
        break missingId;
      }

      id = R.id.unavailablePlayersRv;
      RecyclerView unavailablePlayersRv = ViewBindings.findChildViewById(rootView, id);
      if (unavailablePlayersRv == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Both lists share the RecyclerView type, so only the argument order keeps
      // availablePlayersRv and unavailablePlayersRv from being swapped. The FrameLayout cast is
      // the last check made.
      return new PlayerSelectionBinding((FrameLayout) rootView, availablePlayersRv,
          unavailablePlayersRv, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
