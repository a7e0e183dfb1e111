/*
 * Wraps the views of the expel_player_dialog_fragment layout so callers reach each one through a
 * typed field instead of repeated lookups. inflate builds the view tree and then delegates to
 * bind. bind looks up ten child views by id in a fixed order and either returns a complete binding
 * or throws. The binding keeps no state beyond the references set once in the private constructor,
 * so its fields never change after creation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFormDropdown;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFormField;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProfilePicture;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind can create instances, because the constructor is private; inflate goes through bind as
 * well.
 */
public final class BelvoLinDialogFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the only accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView redCardImage;

  @NonNull
  public final FantasyButtonV2 cancelButton;

  @NonNull
  public final FantasyButtonV2 expelButton;

  @NonNull
  public final FantasyFormDropdown positionDropdown;

  @NonNull
  public final FantasyFormField formField;

  @NonNull
  public final FantasyProfilePicture playerPicture;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final TextView explanationText;

  @NonNull
  public final TextView playerNameText;

  @NonNull
  public final TextView titleText;

  private BelvoLinDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView redCardImage, @NonNull FantasyButtonV2 cancelButton,
      @NonNull FantasyButtonV2 expelButton, @NonNull FantasyFormDropdown positionDropdown,
      @NonNull FantasyFormField formField, @NonNull FantasyProfilePicture playerPicture,
      @NonNull FantasyProgressView progressView, @NonNull TextView explanationText,
      @NonNull TextView playerNameText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.redCardImage = redCardImage;
    this.cancelButton = cancelButton;
    this.expelButton = expelButton;
    this.positionDropdown = positionDropdown;
    this.formField = formField;
    this.playerPicture = playerPicture;
    this.progressView = progressView;
    this.explanationText = explanationText;
    this.playerNameText = playerNameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BelvoLinDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the inflater build layout params
    // from parent without adding the view, which is added below only when asked. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.expel_player_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BelvoLinDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so on any break id still names the view that was not
    // found. For example, if the cancel button is absent, id holds fbtBelvoLinDialogFragmentCancel
    // and the red card image has already been found.
    missingId: {
      id = R.id.civBelvoLinDialogFragmentRedCard;
      CircleImageView redCardImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (redCardImage == null) {
        break missingId;
      }

      id = R.id.fbtBelvoLinDialogFragmentCancel;
      FantasyButtonV2 cancelButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.fbtBelvoLinDialogFragmentExpel;
      FantasyButtonV2 expelButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (expelButton == null) {
        break missingId;
      }

      id = R.id.ffdBelvoLinDialogFragment;
      FantasyFormDropdown positionDropdown = (FantasyFormDropdown) ViewBindings.findChildViewById(rootView, id);
      if (positionDropdown == null) {
        break missingId;
      }

      id = R.id.fffBelvoLinDialogFragment;
      FantasyFormField formField = (FantasyFormField) ViewBindings.findChildViewById(rootView, id);
      if (formField == null) {
        break missingId;
      }

      id = R.id.fppBelvoLinDialogFragmentPlayerImage;
      FantasyProfilePicture playerPicture = (FantasyProfilePicture) ViewBindings.findChildViewById(rootView, id);
      if (playerPicture == null) {
        break missingId;
      }

      // Uses the shared fpvProgressView id rather than one prefixed for this dialog;
      // ConsentsManagementFragmentBinding looks up the same id.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = (FantasyProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvBelvoLinDialogFragmentExplanation;
      TextView explanationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      id = R.id.tvBelvoLinDialogFragmentPlayerName;
      TextView playerNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playerNameText == null) {
        break missingId;
      }

      id = R.id.tvBelvoLinDialogFragmentTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast to FrameLayout throws a
      // ClassCastException if the passed root is another view type.
      return new BelvoLinDialogFragmentBinding((FrameLayout) rootView, redCardImage, cancelButton, expelButton, positionDropdown, formField, playerPicture, progressView, explanationText, playerNameText, titleText);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
