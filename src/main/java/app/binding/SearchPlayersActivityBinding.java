/*
 * Wraps search_players_activity, exposing its RelativeLayout root and the FantasyToolbar with ID
 * ftSearchPlayers. The one-argument inflate delegates with no parent and no attaching. The
 * three-argument form inflates and adds the root to parent only when asked. Both end in bind,
 * which returns the holder or throws a NullPointerException naming the toolbar's resource when it
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class SearchPlayersActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyToolbar toolbar;

  private SearchPlayersActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPlayersActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.ftSearchPlayers;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; another root type makes this cast throw
      // ClassCastException.
      return new SearchPlayersActivityBinding((RelativeLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchPlayersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is never
    // attached, so the null parent never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPlayersActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_players_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
