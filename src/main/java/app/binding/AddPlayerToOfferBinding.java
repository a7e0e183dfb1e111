/*
 * Inflates or wraps the add-player-to-offer layout and exposes its add button, icon and root as
 * typed fields. inflate builds the view tree and hands it to bind, which looks up each required
 * child by ID and fails fast with the resource name of the first one that is absent. Unlike most
 * bindings here it does not implement ViewBinding and has no getRoot, so callers reach the root
 * through rootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvivex.laligafantasy.R;
import androidx.viewbinding.ViewBindings;

public final class AddPlayerToOfferBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout addButton;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  private AddPlayerToOfferBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout addButton, @NonNull ImageView buttonIcon,
      @NonNull ConstraintLayout rootLayout) {
    this.root = root;
    this.addButton = addButton;
    this.buttonIcon = buttonIcon;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static AddPlayerToOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_add_player_to_offer, parent, false);
    if (attachToParent) {
      // The view is inflated with the parent but not attached, so the parent only supplies layout
      // parameters; it is added here instead, so a true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPlayerToOfferBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    missingId: {
      id = R.id.btnAdd;
      ConstraintLayout addButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.ivButtonIcon;
      ImageView buttonIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      // The root is itself the layout, so rootLayout and root are one object; a root of another
      // type throws ClassCastException here rather than the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new AddPlayerToOfferBinding((ConstraintLayout) rootView, addButton, buttonIcon,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
