/*
 * Lets callers set the item's icon and label without calling findViewById. The three-argument
 * inflate() creates the tree and passes it to bind(), which checks for both views and wraps them
 * with the root. If either view is absent, bind() throws instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for belrolio_fragment_text_button_item. It has a ConstraintLayout root and
 * two required child views.
 */
public final class ConsentsManagementTextButtonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStartIcon;

  @NonNull
  public final TextView tvConsentsManagementTextButtonItemLabel;

  private ConsentsManagementTextButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStartIcon,
      @NonNull TextView tvConsentsManagementTextButtonItemLabel) {
    this.rootView = rootView;
    this.ivStartIcon = ivStartIcon;
    this.tvConsentsManagementTextButtonItemLabel = tvConsentsManagementTextButtonItemLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentsManagementTextButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // There is no one-argument inflate() here, so callers always pass parent. It may be null only
    // when attachToParent is false, because addView is called on it otherwise.
    View root = inflater.inflate(R.layout.belrolio_fragment_text_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentsManagementTextButtonItemBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the label, so if both are absent the exception names ivStartIcon.
    missingId: {
      id = R.id.ivStartIcon;
      ImageView ivStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartIcon == null) {
        break missingId;
      }

      id = R.id.tvConsentsManagementTextButtonItemLabel;
      TextView tvConsentsManagementTextButtonItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentsManagementTextButtonItemLabel == null) {
        break missingId;
      }

      // The cast requires the root of the inflated or passed view to be a ConstraintLayout; any
      // other type throws ClassCastException.
      return new ConsentsManagementTextButtonItemBinding((ConstraintLayout) rootView, ivStartIcon, tvConsentsManagementTextButtonItemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The numeric id left over from the failed lookup is turned into its resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
