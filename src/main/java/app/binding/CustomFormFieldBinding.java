/*
 * Binds the custom form field layout. inflate builds it, and bind finds the TextInputEditText, its
 * enclosing TextInputLayout and the description label under a ConstraintLayout root. All three
 * must be present; otherwise bind throws naming the first missing ID, checking in the order edit
 * text, container, description. This class does not implement ViewBinding and has no getRoot
 * method.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvivex.laligafantasy.R;

import androidx.viewbinding.ViewBindings;

public final class CustomFormFieldBinding {
  /**
   * Set only by the constructor, from the root that bind casts to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout editTextContainer;

  @NonNull
  public final TextView description;

  private CustomFormFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editText, @NonNull TextInputLayout editTextContainer,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.editText = editText;
    this.editTextContainer = editTextContainer;
    this.description = description;
  }

  @NonNull
  public static CustomFormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added to parent only when attachToParent is
    // true, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.custom_form_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormFieldBinding bind(@NonNull View rootView) {
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that was not found.
    int id;
    missingId: {
      id = R.id.tietCustomFormFieldEditText;
      TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tilCustomFormFieldEditTextContainer;
      TextInputLayout editTextContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTextContainer == null) {
        break missingId;
      }

      id = R.id.tvCustomFormFieldDescription;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new CustomFormFieldBinding((ConstraintLayout) rootView, editText, editTextContainer,
          description);
    }
    // Example: without tvCustomFormFieldDescription, the message reads "Missing required view with
    // ID: " followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
