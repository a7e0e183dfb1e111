/*
 * Turns an inflated create_league_configure_league_item view into a holder with five named
 * children: a switch item, a table row item, a container for sub-configurations and two separator
 * views. inflate builds the view and can attach it to a parent, then hands it to bind. bind finds
 * every child by ID and fails at the first one it cannot find. The root must be a
 * ConstraintLayout, and every field is set once in the constructor and never changes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasySwitchItem;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyTableRowItem;

public final class CreateLeagueConfigureLeagueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FantasySwitchItem switchItem;

  @NonNull
  public final FantasyTableRowItem tableRowItem;

  /**
   * Filled by the caller; this binding only exposes the container and adds nothing to it.
   */
  @NonNull
  public final LinearLayout subConfigsContainer;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final View separator;

  private CreateLeagueConfigureLeagueItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FantasySwitchItem switchItem, @NonNull FantasyTableRowItem tableRowItem,
      @NonNull LinearLayout subConfigsContainer, @NonNull View bottomSeparator,
      @NonNull View separator) {
    this.rootView = rootView;
    this.switchItem = switchItem;
    this.tableRowItem = tableRowItem;
    this.subConfigsContainer = subConfigsContainer;
    this.bottomSeparator = bottomSeparator;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateLeagueConfigureLeagueItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so with attachToParent true a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.create_league_configure_league_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateLeagueConfigureLeagueItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // code after the block reports exactly that view.
    missingId: {
      id = R.id.fsiConfigureLeagueItem;
      FantasySwitchItem switchItem = ViewBindings.findChildViewById(rootView, id);
      if (switchItem == null) {
        break missingId;
      }

      id = R.id.ftriConfigureLeagueItemSubConfigs;
      FantasyTableRowItem tableRowItem = ViewBindings.findChildViewById(rootView, id);
      if (tableRowItem == null) {
        break missingId;
      }

      id = R.id.llConfigureLeagueItemSubConfigsItemsContainer;
      LinearLayout subConfigsContainer = ViewBindings.findChildViewById(rootView, id);
      if (subConfigsContainer == null) {
        break missingId;
      }

      id = R.id.vConfigureLeagueItemSubConfigsBottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.vConfigureLeagueItemSubConfigsSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The lookups above never check the root's own type, so a non-ConstraintLayout root fails
      // only at this cast.
      return new CreateLeagueConfigureLeagueItemBinding((ConstraintLayout) rootView, switchItem,
          tableRowItem, subConfigsContainer, bottomSeparator, separator);
    }
    // Example: fsiConfigureLeagueItem is found but ftriConfigureLeagueItemSubConfigs is not; id
    // still holds the second ID, getResourceName returns its full "package:id/name" form, and the
    // exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
