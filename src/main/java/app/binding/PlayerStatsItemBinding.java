/*
 * Binds player_detail_player_stats_item, a LinearLayout row with three text views for an amount, a
 * points figure and a title. inflate creates the row and passes it to bind. bind resolves the
 * three views by ID and returns a binding only when all three exist, throwing otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class PlayerStatsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView amountScoringAttempts;
  @NonNull
  public final TextView pointsScoringAttempts;
  @NonNull
  public final TextView titleScoringAttempts;

  private PlayerStatsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountScoringAttempts, @NonNull TextView pointsScoringAttempts,
      @NonNull TextView titleScoringAttempts) {
    this.rootView = rootView;
    this.amountScoringAttempts = amountScoringAttempts;
    this.pointsScoringAttempts = pointsScoringAttempts;
    this.titleScoringAttempts = titleScoringAttempts;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerStatsItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The row is attached to it only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.player_detail_player_stats_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerStatsItemBinding bind(@NonNull View rootView) {
    int id;
    // Views are resolved in the order amount, points, title, and the first ID not found ends the
    // block. For example, a missing points view leaves id at
    // R.id.tvPlayerDetailWeeksStatsPointsScoringAttemps, and the title view is never searched.
    missingId: {
      id = R.id.tvPlayerDetailWeeksStatsAmountScoringAttemps;
      TextView amountScoringAttempts = ViewBindings.findChildViewById(rootView, id);
      if (amountScoringAttempts == null) {
        break missingId;
      }

      id = R.id.tvPlayerDetailWeeksStatsPointsScoringAttemps;
      TextView pointsScoringAttempts = ViewBindings.findChildViewById(rootView, id);
      if (pointsScoringAttempts == null) {
        break missingId;
      }

      id = R.id.tvPlayerDetailWeeksStatsTitleScoringAttemps;
      TextView titleScoringAttempts = ViewBindings.findChildViewById(rootView, id);
      if (titleScoringAttempts == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the three lookups. A root of another class therefore
      // passes them and then throws ClassCastException here.
      return new PlayerStatsItemBinding((LinearLayout) rootView, amountScoringAttempts,
          pointsScoringAttempts, titleScoringAttempts);
    }
    // The message carries the resource name in package:type/entry form, so the missing view can be
    // identified without decoding the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
