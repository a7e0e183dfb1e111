/*
 * Gives typed access to the views of the division progress bar layout, so callers reach each child
 * through a final field instead of repeated lookups. A caller either uses inflate, which builds
 * the layout and then calls bind, or passes an already inflated view straight to bind. bind looks
 * up eleven children by id and throws a NullPointerException naming the first absent one. If all
 * are found, it passes them with the root to the private constructor, and the returned binding
 * holds fixed references that are never looked up again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProfilePicture;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DivisionProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FantasyProfilePicture avatar;

  @NonNull
  public final ImageView nextDivisionIcon;

  @NonNull
  public final LinearLayout downgradeMarkContainer;

  @NonNull
  public final LinearLayout upgradeMarkContainer;

  @NonNull
  public final LinearLayout userProgressContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView downgradeMarkPoints;

  @NonNull
  public final TextView nextDivisionText;

  @NonNull
  public final TextView pointsToNextDivision;

  @NonNull
  public final TextView upgradeMarkPoints;

  @NonNull
  public final TextView userProgressPoints;

  private DivisionProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FantasyProfilePicture avatar,
      @NonNull ImageView nextDivisionIcon, @NonNull LinearLayout downgradeMarkContainer,
      @NonNull LinearLayout upgradeMarkContainer, @NonNull LinearLayout userProgressContainer,
      @NonNull ProgressBar progressBar, @NonNull TextView downgradeMarkPoints,
      @NonNull TextView nextDivisionText, @NonNull TextView pointsToNextDivision,
      @NonNull TextView upgradeMarkPoints, @NonNull TextView userProgressPoints) {
    this.rootView = rootView;
    this.container = container;
    this.avatar = avatar;
    this.nextDivisionIcon = nextDivisionIcon;
    this.downgradeMarkContainer = downgradeMarkContainer;
    this.upgradeMarkContainer = upgradeMarkContainer;
    this.userProgressContainer = userProgressContainer;
    this.progressBar = progressBar;
    this.downgradeMarkPoints = downgradeMarkPoints;
    this.nextDivisionText = nextDivisionText;
    this.pointsToNextDivision = pointsToNextDivision;
    this.upgradeMarkPoints = upgradeMarkPoints;
    this.userProgressPoints = userProgressPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // With inflate and attachToParent false, this is the view the caller must add to a hierarchy
    // itself.
    return rootView;
  }

  @NonNull
  public static DivisionProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than parent, while parent still supplies layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.division_progress_bar, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView would be called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child still throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static DivisionProgressBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block gives one exit for every failed lookup: each null check breaks out with
    // id still set to the id just tried, while the success path returns from inside the block, so
    // the code after it runs only on failure.
    missingId: {
      // The root itself serves as container, so a root that is not a ConstraintLayout fails here
      // with a ClassCastException before any child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fppDivisionProgressUserCurrentProgressAvatar;
      FantasyProfilePicture avatar =
          (FantasyProfilePicture) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivDivisionProgressNextDivision;
      ImageView nextDivisionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextDivisionIcon == null) {
        break missingId;
      }

      id = R.id.llDivisionProgressDowngradeDivisionMarkContainer;
      LinearLayout downgradeMarkContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (downgradeMarkContainer == null) {
        break missingId;
      }

      id = R.id.llDivisionProgressUpgradeDivisionMarkContainer;
      LinearLayout upgradeMarkContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (upgradeMarkContainer == null) {
        break missingId;
      }

      id = R.id.llDivisionProgressUserCurrentProgressContainer;
      LinearLayout userProgressContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userProgressContainer == null) {
        break missingId;
      }

      id = R.id.pbDivisionProgress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDivisionProgressDowngradeDivisionMarkPoints;
      TextView downgradeMarkPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downgradeMarkPoints == null) {
        break missingId;
      }

      id = R.id.tvDivisionProgressNextDivision;
      TextView nextDivisionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextDivisionText == null) {
        break missingId;
      }

      id = R.id.tvDivisionProgressPointsToNextDivision;
      TextView pointsToNextDivision = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointsToNextDivision == null) {
        break missingId;
      }

      id = R.id.tvDivisionProgressUpgradeDivisionMarkPoints;
      TextView upgradeMarkPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upgradeMarkPoints == null) {
        break missingId;
      }

      id = R.id.tvDivisionProgressUserCurrentProgressPoints;
      TextView userProgressPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userProgressPoints == null) {
        break missingId;
      }

      // Several arguments share a type, so they must stay in the constructor's parameter order; a
      // swap would still compile and put the wrong view in a field.
      return new DivisionProgressBarBinding((ConstraintLayout) rootView, container, avatar,
          nextDivisionIcon, downgradeMarkContainer, upgradeMarkContainer, userProgressContainer,
          progressBar, downgradeMarkPoints, nextDivisionText, pointsToNextDivision,
          upgradeMarkPoints, userProgressPoints);
    }
    // Example: if the avatar and the next-division icon resolve but the downgrade mark container
    // does not, id still holds R.id.llDivisionProgressDowngradeDivisionMarkContainer, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
