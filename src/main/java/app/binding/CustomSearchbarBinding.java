/*
 * Binds the custom_searchbar layout, a ConstraintLayout holding an edit text and an image button.
 * It uses the usual inflate-then-bind path, and bind() throws a NullPointerException naming
 * whichever required view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class CustomSearchbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibCustomSearchbarClearContent;

  /**
   * This field is filled from R.id.etCustomSearchbarEditText, so its name does not match its
   * layout ID. Search the layout by that ID, not by this name.
   */
  @NonNull
  public final AppCompatEditText searchbarEditText;

  private CustomSearchbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibCustomSearchbarClearContent,
      @NonNull AppCompatEditText searchbarEditText) {
    this.rootView = rootView;
    this.ibCustomSearchbarClearContent = ibCustomSearchbarClearContent;
    this.searchbarEditText = searchbarEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSearchbarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Only this three-argument form exists. When attachToParent is true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.custom_searchbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSearchbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The edit text is looked up first, even though the constructor takes the button first. So
      // when both views are absent, the exception names etCustomSearchbarEditText.
      id = R.id.etCustomSearchbarEditText;
      AppCompatEditText searchbarEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchbarEditText == null) {
        break missingId;
      }

      id = R.id.ibCustomSearchbarClearContent;
      ImageButton ibCustomSearchbarClearContent = ViewBindings.findChildViewById(rootView, id);
      if (ibCustomSearchbarClearContent == null) {
        break missingId;
      }

      return new CustomSearchbarBinding((ConstraintLayout) rootView, ibCustomSearchbarClearContent,
          searchbarEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
