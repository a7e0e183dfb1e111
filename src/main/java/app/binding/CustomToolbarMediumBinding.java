/*
 * Binds the custom_toolbar_medium layout, whose root must be a RelativeLayout, to a left
 * ImageButton, two right ImageButtons, their LinearLayout container and a title TextView. inflate
 * produces the tree and delegates to bind. bind resolves the five ids in order and stops at the
 * first missing one with a NullPointerException naming it. Fields are final and set once in the
 * private constructor, so a binding holds the same views for its lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvivex.laligafantasy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomToolbarMediumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final ImageButton rightLeftButton;

  @NonNull
  public final ImageButton rightRightButton;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView titleText;

  private CustomToolbarMediumBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton leftButton, @NonNull ImageButton rightLeftButton,
      @NonNull ImageButton rightRightButton, @NonNull LinearLayout rightContainer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightLeftButton = rightLeftButton;
    this.rightRightButton = rightRightButton;
    this.rightContainer = rightContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated RelativeLayout, not the parent, reaches bind; if
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_toolbar_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarMediumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ibToolbarLeft;
      ImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      // The two right buttons and their container are separate lookups; a layout lacking any one
      // of them fails even if the rest are present.
      id = R.id.ibToolbarRightLeftImage;
      ImageButton rightLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (rightLeftButton == null) {
        break missingId;
      }

      id = R.id.ibToolbarRightRightImage;
      ImageButton rightRightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightRightButton == null) {
        break missingId;
      }

      id = R.id.llToolbarRight;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast throws
      // ClassCastException for a root that is not a RelativeLayout.
      return new CustomToolbarMediumBinding((RelativeLayout) rootView, leftButton, rightLeftButton,
          rightRightButton, rightContainer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
