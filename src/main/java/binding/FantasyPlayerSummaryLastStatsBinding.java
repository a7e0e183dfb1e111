/*
 * Holds typed references to five week slots of the fantasy_player_summary_last_stats layout, first
 * through fifth, under a LinearLayout root. Each slot is a ConstraintLayout container, a plain
 * View background and a TextView for points, fifteen views in all. Both inflate overloads end in
 * bind, which checks the fifteen views in slot order before the private constructor runs, so every
 * public field is non-null in any instance. Callers pick a slot's parts by the ordinal in the
 * field name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for fantasy_player_summary_last_stats.
 */
public final class FantasyPlayerSummaryLastStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields come in groups of three per slot: container, then background, then points. bind looks
   * them up in that same order.
   */
  @NonNull
  public final ConstraintLayout firstWeekContainer;

  /**
   * Typed as plain View, so any view class under this id passes the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View firstWeekBackground;

  @NonNull
  public final TextView firstWeekPoints;

  @NonNull
  public final ConstraintLayout secondWeekContainer;

  @NonNull
  public final View secondWeekBackground;

  @NonNull
  public final TextView secondWeekPoints;

  @NonNull
  public final ConstraintLayout thirdWeekContainer;

  @NonNull
  public final View thirdWeekBackground;

  @NonNull
  public final TextView thirdWeekPoints;

  @NonNull
  public final ConstraintLayout fourthWeekContainer;

  @NonNull
  public final View fourthWeekBackground;

  @NonNull
  public final TextView fourthWeekPoints;

  @NonNull
  public final ConstraintLayout fifthWeekContainer;

  @NonNull
  public final View fifthWeekBackground;

  @NonNull
  public final TextView fifthWeekPoints;

  /**
   * Private, and takes the fifteen views in slot order. bind is its only caller, and calls it only
   * after every lookup has succeeded.
   */
  private FantasyPlayerSummaryLastStatsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout firstWeekContainer, @NonNull View firstWeekBackground,
      @NonNull TextView firstWeekPoints, @NonNull ConstraintLayout secondWeekContainer,
      @NonNull View secondWeekBackground, @NonNull TextView secondWeekPoints,
      @NonNull ConstraintLayout thirdWeekContainer, @NonNull View thirdWeekBackground,
      @NonNull TextView thirdWeekPoints, @NonNull ConstraintLayout fourthWeekContainer,
      @NonNull View fourthWeekBackground, @NonNull TextView fourthWeekPoints,
      @NonNull ConstraintLayout fifthWeekContainer, @NonNull View fifthWeekBackground,
      @NonNull TextView fifthWeekPoints) {
    this.rootView = rootView;
    this.firstWeekContainer = firstWeekContainer;
    this.firstWeekBackground = firstWeekBackground;
    this.firstWeekPoints = firstWeekPoints;
    this.secondWeekContainer = secondWeekContainer;
    this.secondWeekBackground = secondWeekBackground;
    this.secondWeekPoints = secondWeekPoints;
    this.thirdWeekContainer = thirdWeekContainer;
    this.thirdWeekBackground = thirdWeekBackground;
    this.thirdWeekPoints = thirdWeekPoints;
    this.fourthWeekContainer = fourthWeekContainer;
    this.fourthWeekBackground = fourthWeekBackground;
    this.fourthWeekPoints = fourthWeekPoints;
    this.fifthWeekContainer = fifthWeekContainer;
    this.fifthWeekBackground = fifthWeekBackground;
    this.fifthWeekPoints = fifthWeekPoints;
  }

  /**
   * Returns the LinearLayout given to bind, narrowed from the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FantasyPlayerSummaryLastStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, only supplies layout parameters during inflation. The root joins it
   * afterwards when attachToParent is true, which then requires a non-null parent; false leaves
   * attaching to the caller.
   */
  @NonNull
  public static FantasyPlayerSummaryLastStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fantasy_player_summary_last_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FantasyPlayerSummaryLastStatsBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    // Each lookup searches the root's descendants. A view found under an id but of a class other
    // than the local's type makes the implicit cast throw ClassCastException instead of reaching
    // the missing-view message.
    missingId: {
      id = R.id.firstWeekContainer;
      ConstraintLayout firstWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstWeekContainer == null) {
        break missingId;
      }

      // If the first slot's container exists but its background does not, the break happens here
      // with id holding firstWeekBackground. The exception names that id even when later views are
      // missing too.
      id = R.id.firstWeekBackground;
      View firstWeekBackground = ViewBindings.findChildViewById(rootView, id);
      if (firstWeekBackground == null) {
        break missingId;
      }

      id = R.id.firstWeekPoints;
      TextView firstWeekPoints = ViewBindings.findChildViewById(rootView, id);
      if (firstWeekPoints == null) {
        break missingId;
      }

      id = R.id.secondWeekContainer;
      ConstraintLayout secondWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondWeekContainer == null) {
        break missingId;
      }

      id = R.id.secondWeekBackground;
      View secondWeekBackground = ViewBindings.findChildViewById(rootView, id);
      if (secondWeekBackground == null) {
        break missingId;
      }

      id = R.id.secondWeekPoints;
      TextView secondWeekPoints = ViewBindings.findChildViewById(rootView, id);
      if (secondWeekPoints == null) {
        break missingId;
      }

      id = R.id.thirdWeekContainer;
      ConstraintLayout thirdWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdWeekContainer == null) {
        break missingId;
      }

      id = R.id.thirdWeekBackground;
      View thirdWeekBackground = ViewBindings.findChildViewById(rootView, id);
      if (thirdWeekBackground == null) {
        break missingId;
      }

      id = R.id.thirdWeekPoints;
      TextView thirdWeekPoints = ViewBindings.findChildViewById(rootView, id);
      if (thirdWeekPoints == null) {
        break missingId;
      }

      id = R.id.fourthWeekContainer;
      ConstraintLayout fourthWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourthWeekContainer == null) {
        break missingId;
      }

      id = R.id.fourthWeekBackground;
      View fourthWeekBackground = ViewBindings.findChildViewById(rootView, id);
      if (fourthWeekBackground == null) {
        break missingId;
      }

      id = R.id.fourthWeekPoints;
      TextView fourthWeekPoints = ViewBindings.findChildViewById(rootView, id);
      if (fourthWeekPoints == null) {
        break missingId;
      }

      // The fifth slot is the last group checked, so reaching the constructor means all fifteen
      // lookups succeeded.
      id = R.id.fifthWeekContainer;
      ConstraintLayout fifthWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (fifthWeekContainer == null) {
        break missingId;
      }

      id = R.id.fifthWeekBackground;
      View fifthWeekBackground = ViewBindings.findChildViewById(rootView, id);
      if (fifthWeekBackground == null) {
        break missingId;
      }

      id = R.id.fifthWeekPoints;
      TextView fifthWeekPoints = ViewBindings.findChildViewById(rootView, id);
      if (fifthWeekPoints == null) {
        break missingId;
      }

      // Argument order must match the constructor's slot order. Views of the same type, such as
      // two backgrounds, would swap silently if reordered.
      return new FantasyPlayerSummaryLastStatsBinding((LinearLayout) rootView, firstWeekContainer,
          firstWeekBackground, firstWeekPoints, secondWeekContainer, secondWeekBackground,
          secondWeekPoints, thirdWeekContainer, thirdWeekBackground, thirdWeekPoints,
          fourthWeekContainer, fourthWeekBackground, fourthWeekPoints, fifthWeekContainer,
          fifthWeekBackground, fifthWeekPoints);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
