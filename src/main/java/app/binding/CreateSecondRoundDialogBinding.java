/*
 * Binds the create-second-round dialog layout. bind finds two FantasyButton views and the view
 * under iProgress by id, wraps the latter in its own CustomProgressbarIndeterminateBinding, and
 * passes all three with the FrameLayout root to the private constructor. inflate produces the tree
 * and routes it through the same bind, so both entry points fail alike, with a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton;

public final class CreateSecondRoundDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyButton cancelButton;

  @NonNull
  public final FantasyButton createButton;

  /**
   * A nested binding rather than a view, so callers reach that layout's children through it.
   */
  @NonNull
  public final CustomProgressbarIndeterminateBinding progressIndicator;

  private CreateSecondRoundDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyButton cancelButton, @NonNull FantasyButton createButton,
      @NonNull CustomProgressbarIndeterminateBinding progressIndicator) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.createButton = createButton;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateSecondRoundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_second_round_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateSecondRoundDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btCancelCreateSecondRound;
      FantasyButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btCreateSecondRound;
      FantasyButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.iProgress;
      // Looked up as a plain View because only the nested binding below needs its concrete type.
      View progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so a missing iProgress is reported here by
      // its own id rather than inside the nested binding.
      CustomProgressbarIndeterminateBinding binding_progressIndicator = CustomProgressbarIndeterminateBinding.bind(progressIndicator);

      return new CreateSecondRoundDialogBinding((FrameLayout) rootView, cancelButton, createButton,
          binding_progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
