/*
 * Binds an inflated player_detail_weeks_week_selector_item view, whose root is a RelativeLayout
 * holding a week item view. bind does one child lookup, for the week item, and exposes the root a
 * second time as container. inflate creates the view, can attach it to a parent, and delegates to
 * bind.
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
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyWeekItem;

public final class PlayerDetailWeeksWeekSelectorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyWeekItem weekItem;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout container;

  private PlayerDetailWeeksWeekSelectorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyWeekItem weekItem, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.weekItem = weekItem;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDetailWeeksWeekSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.player_detail_weeks_week_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerDetailWeeksWeekSelectorItemBinding bind(@NonNull View rootView) {
    // Looks up the required child and reports it when it is missing.
    int id;
    // There is one lookup, so the only ID this block can report is fantasyWeekItemView.
    missingId: {
      id = R.id.fantasyWeekItemView;
      FantasyWeekItem weekItem = ViewBindings.findChildViewById(rootView, id);
      if (weekItem == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so it needs no null check; a non-RelativeLayout root
      // throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      return new PlayerDetailWeeksWeekSelectorItemBinding((RelativeLayout) rootView, weekItem,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
