/*
 * Binds the custom_form_dropdown layout, whose root must be a ConstraintLayout, to three views: a
 * chevron ImageView, a Spinner and a label TextView. inflate creates the tree and passes it to
 * bind, which finds each view by id. bind builds the binding only if all three exist; otherwise it
 * throws NullPointerException with the missing resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvivex.laligafantasy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomFormDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronArrow;

  @NonNull
  public final Spinner dropdownSpinner;

  @NonNull
  public final TextView labelText;

  private CustomFormDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronArrow, @NonNull Spinner dropdownSpinner,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.chevronArrow = chevronArrow;
    this.dropdownSpinner = dropdownSpinner;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind needs; attachment is then done by addView when requested.
    View root = inflater.inflate(R.layout.custom_form_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormDropdownBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single failure exit: any null lookup breaks to the code after it,
    // with id holding the id that failed, e.g. R.id.sCustomFormDropdownSpinner if the spinner is
    // missing.
    missingId: {
      id = R.id.ivCustomFormDropdownChevronArrow;
      ImageView chevronArrow = ViewBindings.findChildViewById(rootView, id);
      if (chevronArrow == null) {
        break missingId;
      }

      id = R.id.sCustomFormDropdownSpinner;
      Spinner dropdownSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSpinner == null) {
        break missingId;
      }

      id = R.id.tvCustomFormDropdownLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new CustomFormDropdownBinding((ConstraintLayout) rootView, chevronArrow, dropdownSpinner,
          labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
