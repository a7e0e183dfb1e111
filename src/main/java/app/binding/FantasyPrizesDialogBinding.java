/*
 * Gives the prizes dialog layout a typed holder of its FrameLayout root, one button and two text
 * views. inflate creates the tree, attaches it to the parent only on request and passes it to
 * bind; bind finds the three children in order and either builds the holder or throws, naming the
 * first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;

public final class FantasyPrizesDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyButtonV2 understoodButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  private FantasyPrizesDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyButtonV2 understoodButton, @NonNull TextView descriptionText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.understoodButton = understoodButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FantasyPrizesDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; attachment happens only through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_my_leagues_fantastic_prizes_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FantasyPrizesDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any null lookup breaks here with id left on the failed entry; for example, a missing title
    // text leaves id equal to R.id.tvFantasticPrizesDialogTitle after the button and description
    // were already found.
    missingId: {
      id = R.id.fbFantasticPrizesDialogUnderstood;
      FantasyButtonV2 understoodButton = ViewBindings.findChildViewById(rootView, id);
      if (understoodButton == null) {
        break missingId;
      }

      id = R.id.tvFantasticPrizesDialogDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvFantasticPrizesDialogTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new FantasyPrizesDialogBinding((FrameLayout) rootView, understoodButton,
          descriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
