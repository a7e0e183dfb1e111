/*
 * Binds the renrora_confirm_leave_dialog_fragment layout, exposing its cancel and quit buttons as
 * typed fields over a LinearLayout root. inflate builds the tree and always finishes through bind,
 * which checks the cancel button first and the quit button second.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Both button fields are set once in the private constructor, so a binding never exists with one
 * of them missing.
 */
public final class JalvoLiaConfirmLeaveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyButton cancelButton;

  @NonNull
  public final FantasyButton quitButton;

  private JalvoLiaConfirmLeaveDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyButton cancelButton, @NonNull FantasyButton quitButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.quitButton = quitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalvoLiaConfirmLeaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.renrora_confirm_leave_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalvoLiaConfirmLeaveDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both buttons are absent, the error names btJalvoLiaConfirmQuitDialogCancel because it is
    // checked first.
    missingId: {
      id = R.id.btJalvoLiaConfirmQuitDialogCancel;
      FantasyButton cancelButton = (FantasyButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btJalvoLiaConfirmQuitDialogQuit;
      FantasyButton quitButton = (FantasyButton) ViewBindings.findChildViewById(rootView, id);
      if (quitButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new JalvoLiaConfirmLeaveDialogBinding((LinearLayout) rootView, cancelButton,
          quitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
