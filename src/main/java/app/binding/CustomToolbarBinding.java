/*
 * Wraps the inflated custom_toolbar layout, keeping typed references to its fourteen child views
 * beside the ConstraintLayout root so callers avoid repeated id lookups. inflate builds the view
 * tree and passes it to bind. bind resolves every child id in a fixed order and then either
 * constructs the holder or throws, naming the first id it could not find. Once built, the holder
 * only hands out the stored references and never looks views up again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class CustomToolbarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final ImageButton leftAction;

  @NonNull
  public final ImageButton rightAction;

  @NonNull
  public final ImageView localTeamImage;

  @NonNull
  public final ImageView visitorTeamImage;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final ImageView sponsorLogo;

  @NonNull
  public final LinearLayout teamsContainer;

  @NonNull
  public final RelativeLayout leftActionContainer;

  @NonNull
  public final RelativeLayout rightActionContainer;

  @NonNull
  public final RelativeLayout sponsorLogoContainer;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView rightActionLabel;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; the arguments are stored unchanged in the public final fields.
   */
  private CustomToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout toolbarContainer, @NonNull ImageButton leftAction,
      @NonNull ImageButton rightAction, @NonNull ImageView localTeamImage,
      @NonNull ImageView visitorTeamImage, @NonNull ImageView titleImage,
      @NonNull ImageView sponsorLogo, @NonNull LinearLayout teamsContainer,
      @NonNull RelativeLayout leftActionContainer, @NonNull RelativeLayout rightActionContainer,
      @NonNull RelativeLayout sponsorLogoContainer, @NonNull RelativeLayout titleContainer,
      @NonNull TextView rightActionLabel, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
    this.leftAction = leftAction;
    this.rightAction = rightAction;
    this.localTeamImage = localTeamImage;
    this.visitorTeamImage = visitorTeamImage;
    this.titleImage = titleImage;
    this.sponsorLogo = sponsorLogo;
    this.teamsContainer = teamsContainer;
    this.leftActionContainer = leftActionContainer;
    this.rightActionContainer = rightActionContainer;
    this.sponsorLogoContainer = sponsorLogoContainer;
    this.titleContainer = titleContainer;
    this.rightActionLabel = rightActionLabel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attaching forced off, so the inflater uses parent only to build the root's
   * layout params; the root is then added by hand when asked, so bind may run on a tree that is
   * already attached. parent must be non-null when attachToParent is true, because addView is
   * called on it directly.
   */
  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails and control breaks out of the
    // labelled block it still holds the id that was missing.
    int id;
    // Each break jumps past the constructor call to the error path below. Lookups run in field
    // order, so only the first absent view is reported: if both action buttons are absent, the
    // message names ibCustomToolbarLeftAction.
    missingId: {
      id = R.id.clCustomToolbarToolbarContainer;
      // findChildViewById searches below rootView, so a view that carries the id on the root
      // itself would not be matched here.
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.ibCustomToolbarLeftAction;
      ImageButton leftAction = ViewBindings.findChildViewById(rootView, id);
      if (leftAction == null) {
        break missingId;
      }

      id = R.id.ibCustomToolbarRightAction;
      ImageButton rightAction = ViewBindings.findChildViewById(rootView, id);
      if (rightAction == null) {
        break missingId;
      }

      id = R.id.ivCustomToolbarEventMatchLocalTeam;
      ImageView localTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (localTeamImage == null) {
        break missingId;
      }

      id = R.id.ivCustomToolbarEventMatchVisitorTeam;
      ImageView visitorTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (visitorTeamImage == null) {
        break missingId;
      }

      id = R.id.ivCustomToolbarImageTitle;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.ivCustomToolbarSponsorLogo;
      ImageView sponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogo == null) {
        break missingId;
      }

      id = R.id.llCustomToolbarEventMatchTeamsContainer;
      LinearLayout teamsContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamsContainer == null) {
        break missingId;
      }

      id = R.id.rlCustomToolbarLeftActionContainer;
      RelativeLayout leftActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftActionContainer == null) {
        break missingId;
      }

      id = R.id.rlCustomToolbarRightActionContainer;
      RelativeLayout rightActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightActionContainer == null) {
        break missingId;
      }

      id = R.id.rlCustomToolbarSponsorLogoContainer;
      RelativeLayout sponsorLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogoContainer == null) {
        break missingId;
      }

      id = R.id.rlCustomToolbarTitleContainer;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tvCustomToolbarRightActionLabel;
      TextView rightActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightActionLabel == null) {
        break missingId;
      }

      id = R.id.tvCustomToolbarTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here instead of the missing-id error.
      return new CustomToolbarBinding((ConstraintLayout) rootView, toolbarContainer, leftAction,
          rightAction, localTeamImage, visitorTeamImage, titleImage, sponsorLogo, teamsContainer,
          leftActionContainer, rightActionContainer, sponsorLogoContainer, titleContainer,
          rightActionLabel, titleText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form for the message, and this variable can share the label's name because
    // labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
