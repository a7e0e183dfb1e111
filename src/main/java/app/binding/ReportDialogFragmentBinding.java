/*
 * Binds the report_dialog_fragment layout, which holds an image, two buttons, a dropdown, a form
 * field, a profile picture, a progress view and three texts. inflate builds the tree detached,
 * optionally attaches it, and hands it to bind. bind looks up the ten children in a fixed order;
 * the first one not found ends the search, and its resource name goes into the thrown
 * NullPointerException. Otherwise the holder is returned with every field non-null. Only a
 * FrameLayout root is accepted.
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
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFormDropdown;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFormField;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProfilePicture;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ReportDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView redCard;

  @NonNull
  public final FantasyButtonV2 cancelButton;

  @NonNull
  public final FantasyButtonV2 reportButton;

  @NonNull
  public final FantasyFormDropdown reasonDropdown;

  @NonNull
  public final FantasyFormField playerField;

  @NonNull
  public final FantasyProfilePicture playerImage;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final TextView reasonLabel;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ReportDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView redCard, @NonNull FantasyButtonV2 cancelButton,
      @NonNull FantasyButtonV2 reportButton, @NonNull FantasyFormDropdown reasonDropdown,
      @NonNull FantasyFormField playerField, @NonNull FantasyProfilePicture playerImage,
      @NonNull FantasyProgressView progressView, @NonNull TextView reasonLabel,
      @NonNull TextView playerName, @NonNull TextView title) {
    this.rootView = rootView;
    this.redCard = redCard;
    this.cancelButton = cancelButton;
    this.reportButton = reportButton;
    this.reasonDropdown = reasonDropdown;
    this.playerField = playerField;
    this.playerImage = playerImage;
    this.progressView = progressView;
    this.reasonLabel = reasonLabel;
    this.playerName = playerName;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attachment; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.report_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it holds the failed one; e.g. if the red
    // card, both buttons and the dropdown are found but the player field is not, the message names
    // fffReportPlayerDialogFragment.
    missingId: {
      id = R.id.civReportDialogFragmentRedCard;
      // The assignment type decides the cast, so a view with this id of another class throws
      // ClassCastException rather than breaking out with a null.
      CircleImageView redCard = ViewBindings.findChildViewById(rootView, id);
      if (redCard == null) {
        break missingId;
      }

      id = R.id.fbtReportDialogFragmentCancel;
      FantasyButtonV2 cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.fbtReportDialogFragmentReport;
      FantasyButtonV2 reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.ffdReportDialogFragmentReason;
      FantasyFormDropdown reasonDropdown = ViewBindings.findChildViewById(rootView, id);
      if (reasonDropdown == null) {
        break missingId;
      }

      id = R.id.fffReportPlayerDialogFragment;
      FantasyFormField playerField = ViewBindings.findChildViewById(rootView, id);
      if (playerField == null) {
        break missingId;
      }

      id = R.id.fppReportDialogFragmentPlayerImage;
      FantasyProfilePicture playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvLabelReportReason;
      TextView reasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (reasonLabel == null) {
        break missingId;
      }

      id = R.id.tvReportDialogFragmentPlayerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.tvReportTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Two FantasyButtonV2 and three TextView parameters sit side by side, so arguments out of
      // order would compile but attach the wrong views to the fields.
      return new ReportDialogFragmentBinding((FrameLayout) rootView, redCard, cancelButton,
          reportButton, reasonDropdown, playerField, playerImage, progressView, reasonLabel,
          playerName, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName supplies the full resource name of the failed id; an id with no resource
    // throws Resources.NotFoundException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
