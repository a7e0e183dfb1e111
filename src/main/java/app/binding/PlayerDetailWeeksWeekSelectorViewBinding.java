/*
 * Binds the player_detail_weeks_week_selector_view layout, whose RelativeLayout root holds a
 * points bar container and three text views. Unlike the other bindings in this package, it does
 * not implement ViewBinding and has no getRoot, so callers reach the root through rootLayout.
 * inflate inflates detached, attaches to parent when asked, and then calls bind. bind throws with
 * the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvivex.laligafantasy.R;

public final class PlayerDetailWeeksWeekSelectorViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout pointsBarContainer;

  /**
   * The same object as rootView: bind casts the root once and passes it for both parameters.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView pointsAboveBar;

  @NonNull
  public final TextView pointsBar;

  @NonNull
  public final TextView weekNumber;

  private PlayerDetailWeeksWeekSelectorViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout pointsBarContainer, @NonNull RelativeLayout rootLayout,
      @NonNull TextView pointsAboveBar, @NonNull TextView pointsBar, @NonNull TextView weekNumber) {
    this.rootView = rootView;
    this.pointsBarContainer = pointsBarContainer;
    this.rootLayout = rootLayout;
    this.pointsAboveBar = pointsAboveBar;
    this.pointsBar = pointsBar;
    this.weekNumber = weekNumber;
  }

  @NonNull
  public static PlayerDetailWeeksWeekSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_detail_weeks_week_selector_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerDetailWeeksWeekSelectorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llPlayerDetailWeeksWeekSelectorItemPointsBarContainer;
      LinearLayout pointsBarContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pointsBarContainer == null) {
        break missingId;
      }

      // The root is not looked up by id, so there is no null check here and id is not updated. A
      // root that is not a RelativeLayout throws ClassCastException at this point, after the
      // points bar container is found and before the text views are looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tvPlayerDetailWeeksWeekSelectorItemPointsAboveBar;
      TextView pointsAboveBar = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pointsAboveBar == null) {
        break missingId;
      }

      id = R.id.tvPlayerDetailWeeksWeekSelectorItemPointsBar;
      TextView pointsBar = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pointsBar == null) {
        break missingId;
      }

      id = R.id.tvPlayerDetailWeeksWeekSelectorItemWeekNumber;
      TextView weekNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (weekNumber == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both the private rootView and the public rootLayout
      // field.
      return new PlayerDetailWeeksWeekSelectorViewBinding(rootLayout,
          pointsBarContainer, rootLayout, pointsAboveBar, pointsBar, weekNumber);
    }
    // id still holds the last lookup that returned null, since the root cast never changes it, so
    // the message always names one of the four child ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
