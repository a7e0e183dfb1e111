/*
 * Wraps the create_league_configure_league_subconfig_item layout, whose ConstraintLayout root
 * holds one required FantasyTableRowItem. inflate builds the hierarchy without letting the
 * inflater attach it, adds it to parent when asked, and passes the root to bind. bind either
 * returns the binding or throws with the name of the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyTableRowItem;

public final class CreateLeagueConfigureLeagueSubconfigItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FantasyTableRowItem subConfigItem;

  private CreateLeagueConfigureLeagueSubconfigItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FantasyTableRowItem subConfigItem) {
    this.rootView = rootView;
    this.subConfigItem = subConfigItem;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateLeagueConfigureLeagueSubconfigItemBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the ConstraintLayout that bind casts. If attachToParent
    // is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.create_league_configure_league_subconfig_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateLeagueConfigureLeagueSubconfigItemBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup guards this block, so the id reported on failure is always
    // ftriConfigureLeagueItemSubConfig.
    missingId: {
      id = R.id.ftriConfigureLeagueItemSubConfig;
      FantasyTableRowItem subConfigItem = (FantasyTableRowItem) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subConfigItem == null) {
        break missingId;
      }

      return new CreateLeagueConfigureLeagueSubconfigItemBinding((ConstraintLayout) rootView,
          subConfigItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
