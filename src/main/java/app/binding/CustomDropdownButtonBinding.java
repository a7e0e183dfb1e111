/*
 * Wraps the custom_dropdown_button layout, whose ConstraintLayout root holds a chevron ImageView
 * and a Spinner. inflate creates the view tree and hands it to bind. bind resolves both children
 * by id in a fixed order and builds the holder only when both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvivex.laligafantasy.R;

public final class CustomDropdownButtonBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronArrow;

  @NonNull
  public final Spinner spinner;

  private CustomDropdownButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronArrow, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.chevronArrow = chevronArrow;
    this.spinner = spinner;
  }

  @NonNull
  public static CustomDropdownButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.custom_dropdown_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDropdownButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCustomDropdownButtonChevronArrow;
      ImageView chevronArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chevronArrow == null) {
        break missingId;
      }

      // Reached only once the chevron was found. If the spinner is missing, id still holds
      // sCustomDropdownButtonSpinner when the break fires, so the thrown message ends with that
      // id's resource name in its package:id/name form.
      id = R.id.sCustomDropdownButtonSpinner;
      Spinner spinner = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new CustomDropdownButtonBinding((ConstraintLayout) rootView, chevronArrow, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
