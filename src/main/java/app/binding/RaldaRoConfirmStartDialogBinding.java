/*
 * Binds the imported_league_confirm_start_league_dialog_fragment layout to its cancel and confirm
 * buttons plus the root. inflate creates the tree detached, optionally attaches it, and passes it
 * to bind, which looks up both buttons and returns the holder, or throws naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton;

public final class RaldaRoConfirmStartDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyButton cancelButton;

  @NonNull
  public final FantasyButton confirmButton;

  @NonNull
  public final RelativeLayout buttonsContainer;

  private RaldaRoConfirmStartDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyButton cancelButton, @NonNull FantasyButton confirmButton,
      @NonNull RelativeLayout buttonsContainer) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.buttonsContainer = buttonsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaldaRoConfirmStartDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached while parent supplies layout params; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.imported_league_confirm_start_league_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaldaRoConfirmStartDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cancel is checked before confirm, so if both are absent the message names
      // bCancelRaldaRoStartConfirmDialog.
      id = R.id.bCancelRaldaRoStartConfirmDialog;
      FantasyButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.bRaldaRoStartConfirmDialog;
      FantasyButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // buttonsContainer is the root itself, taken by cast because findChildViewById only searches
      // children; it equals getRoot(), and the root must be a RelativeLayout or the casts throw
      // ClassCastException.
      RelativeLayout buttonsContainer = (RelativeLayout) rootView;

      return new RaldaRoConfirmStartDialogBinding((RelativeLayout) rootView, cancelButton,
          confirmButton, buttonsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
