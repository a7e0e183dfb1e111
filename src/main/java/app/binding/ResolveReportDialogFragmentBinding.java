/*
 * Binds the resolve-report dialog layout: player picture, red card image, cancel, expel and
 * no-expel buttons, a progress view, an included indeterminate progress layout, and four texts.
 * inflate builds the tree, and bind resolves eleven child ids in order, aborting at the first one
 * that is absent. The included layout is wrapped in its own binding object rather than kept as a
 * raw view, so callers reach its children through progressInclude. The resulting instance only
 * holds references into the inflated tree.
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
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProfilePicture;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ResolveReportDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyProfilePicture playerImage;

  @NonNull
  public final CircleImageView redCardImage;

  @NonNull
  public final FantasyButtonV2 cancelButton;

  @NonNull
  public final FantasyButtonV2 expelButton;

  @NonNull
  public final FantasyButtonV2 noExpelButton;

  @NonNull
  public final FantasyProgressView progressView;

  /**
   * A nested binding built from the view found under the include's id, not a view itself.
   */
  @NonNull
  public final CustomProgressbarIndeterminateBinding progressInclude;

  @NonNull
  public final TextView explanationText;

  @NonNull
  public final TextView explanationSubtitleText;

  @NonNull
  public final TextView playerNameText;

  @NonNull
  public final TextView titleText;

  private ResolveReportDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyProfilePicture playerImage, @NonNull CircleImageView redCardImage,
      @NonNull FantasyButtonV2 cancelButton, @NonNull FantasyButtonV2 expelButton,
      @NonNull FantasyButtonV2 noExpelButton, @NonNull FantasyProgressView progressView,
      @NonNull CustomProgressbarIndeterminateBinding progressInclude,
      @NonNull TextView explanationText, @NonNull TextView explanationSubtitleText,
      @NonNull TextView playerNameText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.playerImage = playerImage;
    this.redCardImage = redCardImage;
    this.cancelButton = cancelButton;
    this.expelButton = expelButton;
    this.noExpelButton = noExpelButton;
    this.progressView = progressView;
    this.progressInclude = progressInclude;
    this.explanationText = explanationText;
    this.explanationSubtitleText = explanationSubtitleText;
    this.playerNameText = playerNameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResolveReportDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps the root's layout params derived from the
    // parent; addView attaches the root afterwards only when asked.
    View root = inflater.inflate(R.layout.resolve_report_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResolveReportDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.civResolveReportDialogFragmentPlayerImage;
      // The lookup returns the type of the receiving variable, so a view of a different class
      // under this id throws ClassCastException instead of yielding null.
      FantasyProfilePicture playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.civResolveReportDialogFragmentRedCard;
      CircleImageView redCardImage = ViewBindings.findChildViewById(rootView, id);
      if (redCardImage == null) {
        break missingId;
      }

      id = R.id.fbtResolveReportDialogFragmentCancel;
      FantasyButtonV2 cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.fbtResolveReportDialogFragmentExpel;
      FantasyButtonV2 expelButton = ViewBindings.findChildViewById(rootView, id);
      if (expelButton == null) {
        break missingId;
      }

      id = R.id.fbtResolveReportDialogFragmentNoExpel;
      FantasyButtonV2 noExpelButton = ViewBindings.findChildViewById(rootView, id);
      if (noExpelButton == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.iProgress;
      // The include is first found as a plain View, so its absence is reported with this id before
      // its own binding is built.
      View progressInclude = ViewBindings.findChildViewById(rootView, id);
      if (progressInclude == null) {
        break missingId;
      }
      // An exception thrown by the nested bind propagates as is; it does not pass through the
      // missingId block of this method.
      CustomProgressbarIndeterminateBinding binding_progressInclude = CustomProgressbarIndeterminateBinding.bind(progressInclude);

      id = R.id.tvResolveReportDialogFragmentExplanation;
      TextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      id = R.id.tvResolveReportDialogFragmentExplanationSubTitle;
      TextView explanationSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (explanationSubtitleText == null) {
        break missingId;
      }

      id = R.id.tvResolveReportDialogFragmentPlayerName;
      TextView playerNameText = ViewBindings.findChildViewById(rootView, id);
      if (playerNameText == null) {
        break missingId;
      }

      id = R.id.tvResolveReportTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eleven children have resolved, so no field of the binding is null.
      return new ResolveReportDialogFragmentBinding((FrameLayout) rootView, playerImage,
          redCardImage, cancelButton, expelButton, noExpelButton, progressView,
          binding_progressInclude, explanationText, explanationSubtitleText, playerNameText,
          titleText);
    }
    // Example: with every view present except the player name text, id holds
    // R.id.tvResolveReportDialogFragmentPlayerName, and the title text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
