/*
 * Holds typed references to the views of the region-change confirmation dialog layout: a root
 * RelativeLayout, cancel and continue buttons, and a progress view. inflate builds the layout and
 * hands it to bind. bind finds each required child by id and either returns a binding or throws,
 * naming the first id it could not find. All fields are final, so a binding reflects the view tree
 * as it was when bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangeRegionConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyButtonV2 cancelButton;

  @NonNull
  public final FantasyButtonV2 continueButton;

  @NonNull
  public final FantasyProgressView progressView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking up
   * a child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  private ChangeRegionConfirmationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyButtonV2 cancelButton, @NonNull FantasyButtonV2 continueButton,
      @NonNull FantasyProgressView progressView, @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.progressView = progressView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeRegionConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.change_region_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeRegionConfirmationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves id holding the lookup that failed. For example, with both buttons present
    // but no progress view, id is R.id.fpvProgressView when control reaches the throw.
    missingId: {
      id = R.id.fbChangeRegionConfirmationDialogCancel;
      FantasyButtonV2 cancelButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.fbChangeRegionConfirmationDialogContinue;
      FantasyButtonV2 continueButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView progressView = (FantasyProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      RelativeLayout contentLayout = (RelativeLayout) rootView;

      return new ChangeRegionConfirmationDialogBinding((RelativeLayout) rootView, cancelButton,
          continueButton, progressView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
