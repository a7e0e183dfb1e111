/*
 * Binds an inflated fixture_selector_item view, whose root is a LinearLayout, and exposes three
 * children: a background container and two text views, one for a subtitle and one for a week
 * number. inflate creates the view and then calls bind, which looks the children up by ID in a
 * fixed order and stops at the first one missing. Fields are set once and never change.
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

public final class IxdeVikItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView weekNumber;

  private IxdeVikItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundContainer, @NonNull TextView subtitle,
      @NonNull TextView weekNumber) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.subtitle = subtitle;
    this.weekNumber = weekNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxdeVikItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixture_selector_item; parent only gives layout parameters, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fixture_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxdeVikItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // The three lookups run in field order, so when several views are missing, only the first is
    // reported.
    missingId: {
      id = R.id.llIxdeVikItemBackgroundContainer;
      LinearLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.tvIxdeVikItemSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvIxdeVikItemWeekNumber;
      TextView weekNumber = ViewBindings.findChildViewById(rootView, id);
      if (weekNumber == null) {
        break missingId;
      }

      // The root's LinearLayout type is checked only here, by the cast.
      return new IxdeVikItemBinding((LinearLayout) rootView, backgroundContainer, subtitle,
          weekNumber);
    }
    // If the background container and subtitle are found but tvIxdeVikItemWeekNumber is not, id
    // still holds that last ID, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
