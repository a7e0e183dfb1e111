/*
 * Holds typed references to the lineup field and to the empty-state container and text of the
 * best_week_lineup layout, rooted in a FrameLayout. Each inflate overload ends in bind, which
 * checks every view before the private constructor runs, so all three public fields are non-null
 * in any instance.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.LineupField;

/**
 * Binding for best_week_lineup.
 */
public final class BestWeekLineupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineupField lineupField;

  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final TextView emptyStateTextView;

  private BestWeekLineupBinding(@NonNull FrameLayout rootView, @NonNull LineupField lineupField,
      @NonNull LinearLayout emptyStateView, @NonNull TextView emptyStateTextView) {
    this.rootView = rootView;
    this.lineupField = lineupField;
    this.emptyStateView = emptyStateView;
    this.emptyStateTextView = emptyStateTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout parameters and stays detached.
   */
  @NonNull
  public static BestWeekLineupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only lends its layout parameters during inflation. The root is added
   * to it afterwards, and only if attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static BestWeekLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.best_week_lineup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestWeekLineupBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    // Lookups run through the root's descendants in field order, lineupField first, so with two
    // views absent the message names the earlier one.
    missingId: {
      id = R.id.lineupField;
      LineupField lineupField = ViewBindings.findChildViewById(rootView, id);
      if (lineupField == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      LinearLayout emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.emptyStateTextView;
      TextView emptyStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTextView == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws if the layout root is another type.
      return new BestWeekLineupBinding((FrameLayout) rootView, lineupField, emptyStateView,
          emptyStateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
