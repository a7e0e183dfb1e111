/*
 * Gives typed access to the custom switch layout: a FantasySwitchButton, a ConstraintLayout
 * holding the label, and TextView items for the description and the label. bind resolves them by
 * id in that order and hands them, with the ConstraintLayout root, to the private constructor;
 * inflate creates the tree and reuses bind. A binding exists only when all four views are found;
 * otherwise a NullPointerException names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasySwitchButton;

public final class CustomSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FantasySwitchButton switchButton;

  /**
   * A second ConstraintLayout inside the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout labelContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView labelText;

  private CustomSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FantasySwitchButton switchButton, @NonNull ConstraintLayout labelContainer,
      @NonNull TextView descriptionText, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.labelContainer = labelContainer;
    this.descriptionText = descriptionText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the root is added to parent by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both text views were missing, the message would name tvCustomSwitchDescription, since
      // it is checked before tvCustomSwitchLabel.
      id = R.id.fsbCustomSwitchSwitch;
      FantasySwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.llCustomSwitchLabelContainer;
      ConstraintLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.tvCustomSwitchDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvCustomSwitchLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and runs only after all four lookups succeed.
      return new CustomSwitchBinding((ConstraintLayout) rootView, switchButton, labelContainer,
          descriptionText, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
