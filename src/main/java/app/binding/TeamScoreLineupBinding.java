/*
 * Wraps a ConstraintLayout-rooted layout whose only bound child is a LineupField. It follows the
 * same flow as the larger bindings: inflate optionally attaches the root to a parent and calls
 * bind, and bind either returns the binding or throws naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.LineupField;

public final class TeamScoreLineupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineupField lineupField;

  private TeamScoreLineupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineupField lineupField) {
    this.rootView = rootView;
    this.lineupField = lineupField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added to it by hand after
   * inflation.
   */
  @NonNull
  public static TeamScoreLineupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.team_score_lineup_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamScoreLineupBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its ID.
    int id;
    missingId: {
      // Whatever view carries this ID must be a LineupField, or the assignment throws
      // ClassCastException instead of the missing-ID exception.
      id = R.id.flTeamScoreFieldWithAdsBg;
      LineupField lineupField = ViewBindings.findChildViewById(rootView, id);
      if (lineupField == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root of another type fails here with
      // ClassCastException.
      return new TeamScoreLineupBinding((ConstraintLayout) rootView, lineupField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
