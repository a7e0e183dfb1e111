/*
 * Wraps an inflated team-presentation layout whose root is a FrameLayout. It holds direct
 * references to the continue button, fourteen card containers, the profile bar, the avatar, the
 * name, money and value texts, the sponsor logo and the progress view. Callers get an instance
 * only through inflate or bind. inflate builds the view tree and hands it to bind, which looks up
 * every child by resource ID and either returns a fully populated binding or throws naming the
 * first ID it could not find. Every reference is final, so the binding keeps the views found at
 * bind time and never looks them up again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProfilePicture;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateLeagueTeamPresentationBinding implements ViewBinding {
  /**
   * Root passed to bind, kept private and exposed only through getRoot so callers reach the whole
   * tree through the ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyButtonV2 continueButton;

  /**
   * The card containers are declared in string order of their names (0, 1, 10 to 13, then 2 to 9),
   * not numeric order. The constructor and bind keep that same order, so code that walks them by
   * number must map each number to its field by name, not by position.
   */
  @NonNull
  public final FrameLayout cardContainer0;

  @NonNull
  public final FrameLayout cardContainer1;

  @NonNull
  public final FrameLayout cardContainer10;

  @NonNull
  public final FrameLayout cardContainer11;

  @NonNull
  public final FrameLayout cardContainer12;

  @NonNull
  public final FrameLayout cardContainer13;

  @NonNull
  public final FrameLayout cardContainer2;

  @NonNull
  public final FrameLayout cardContainer3;

  @NonNull
  public final FrameLayout cardContainer4;

  @NonNull
  public final FrameLayout cardContainer5;

  @NonNull
  public final FrameLayout cardContainer6;

  @NonNull
  public final FrameLayout cardContainer7;

  @NonNull
  public final FrameLayout cardContainer8;

  @NonNull
  public final FrameLayout cardContainer9;

  @NonNull
  public final FantasyProfilePicture userAvatar;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final ImageView sponsorLogo;

  @NonNull
  public final LinearLayout teamMoneyContainer;

  @NonNull
  public final LinearLayout teamValueContainer;

  @NonNull
  public final RelativeLayout profileBar;

  @NonNull
  public final TextView teamMoneyText;

  @NonNull
  public final TextView teamValueText;

  @NonNull
  public final TextView userNameText;

  /**
   * Private, so the only way to get a binding is through bind, which supplies each argument only
   * after finding it under the root; the constructor just stores the references.
   */
  private CreateLeagueTeamPresentationBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyButtonV2 continueButton, @NonNull FrameLayout cardContainer0,
      @NonNull FrameLayout cardContainer1, @NonNull FrameLayout cardContainer10,
      @NonNull FrameLayout cardContainer11, @NonNull FrameLayout cardContainer12,
      @NonNull FrameLayout cardContainer13, @NonNull FrameLayout cardContainer2,
      @NonNull FrameLayout cardContainer3, @NonNull FrameLayout cardContainer4,
      @NonNull FrameLayout cardContainer5, @NonNull FrameLayout cardContainer6,
      @NonNull FrameLayout cardContainer7, @NonNull FrameLayout cardContainer8,
      @NonNull FrameLayout cardContainer9, @NonNull FantasyProfilePicture userAvatar,
      @NonNull FantasyProgressView progressView, @NonNull ImageView sponsorLogo,
      @NonNull LinearLayout teamMoneyContainer, @NonNull LinearLayout teamValueContainer,
      @NonNull RelativeLayout profileBar, @NonNull TextView teamMoneyText,
      @NonNull TextView teamValueText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.cardContainer0 = cardContainer0;
    this.cardContainer1 = cardContainer1;
    this.cardContainer10 = cardContainer10;
    this.cardContainer11 = cardContainer11;
    this.cardContainer12 = cardContainer12;
    this.cardContainer13 = cardContainer13;
    this.cardContainer2 = cardContainer2;
    this.cardContainer3 = cardContainer3;
    this.cardContainer4 = cardContainer4;
    this.cardContainer5 = cardContainer5;
    this.cardContainer6 = cardContainer6;
    this.cardContainer7 = cardContainer7;
    this.cardContainer8 = cardContainer8;
    this.cardContainer9 = cardContainer9;
    this.userAvatar = userAvatar;
    this.progressView = progressView;
    this.sponsorLogo = sponsorLogo;
    this.teamMoneyContainer = teamMoneyContainer;
    this.teamValueContainer = teamValueContainer;
    this.profileBar = profileBar;
    this.teamMoneyText = teamMoneyText;
    this.teamValueText = teamValueText;
    this.userNameText = userNameText;
  }

  /**
   * Returns the same FrameLayout that bind received, typed as FrameLayout because bind casts it
   * before construction.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required child in a fixed order inside the labeled block. The first lookup that
   * returns null breaks out of the block with id still holding that child's resource ID, and the
   * code after the block turns that ID into the error. Only the return inside the block produces a
   * binding, so a partly found tree never yields an object.
   */
  @NonNull
  public static CreateLeagueTeamPresentationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // and returns null when no view has this ID. If a view with this ID exists but is not a
      // FantasyButtonV2, the cast fails with ClassCastException instead of the missing-view error.
      id = R.id.fbTeamPresentationContinue;
      FantasyButtonV2 continueButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Example of the error path: if the continue button is found but this container is absent,
      // the break happens here with id equal to flTeamPresentationCardContainer0. The exception
      // then names that container, and none of the later IDs are checked.
      id = R.id.flTeamPresentationCardContainer0;
      FrameLayout cardContainer0 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer0 == null) {
        break missingId;
      }

      id = R.id.flTeamPresentationCardContainer1;
      FrameLayout cardContainer1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer1 == null) {
        break missingId;
      }

      id = R.id.flTeamPresentationCardContainer10;
      FrameLayout cardContainer10 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer10 == null) {
        break missingId;
      }

      id = R.id.flTeamPresentationCardContainer11;
      FrameLayout cardContainer11 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer11 == null) {
        break missingId;
      }

      id = R.id.flTeamPresentationCardContainer12;
      FrameLayout cardContainer12 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer12 == null) {
        break missingId;
      }

      id = R.id.flTeamPresentationCardContainer13;
      FrameLayout cardContainer13 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer13 == null) {
        break missingId;
      }

      id = R.id.flTeamPresentationCardContainer2;
      FrameLayout cardContainer2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer2 == null) {
        break missingId;
      }

      id = R.id.flTeamPresentationCardContainer3;
      FrameLayout cardContainer3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer3 == null) {
        break missingId;
      }

      id = R.id.flTeamPresentationCardContainer4;
      FrameLayout cardContainer4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer4 == null) {
        break missingId;
      }

      id = R.id.flTeamPresentationCardContainer5;
      FrameLayout cardContainer5 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer5 == null) {
        break missingId;
      }

      id = R.id.flTeamPresentationCardContainer6;
      FrameLayout cardContainer6 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer6 == null) {
        break missingId;
      }

      id = R.id.flTeamPresentationCardContainer7;
      FrameLayout cardContainer7 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer7 == null) {
        break missingId;
      }

      id = R.id.flTeamPresentationCardContainer8;
      FrameLayout cardContainer8 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer8 == null) {
        break missingId;
      }

      id = R.id.flTeamPresentationCardContainer9;
      FrameLayout cardContainer9 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer9 == null) {
        break missingId;
      }

      id = R.id.fppTeamPresentationUserAvatar;
      FantasyProfilePicture userAvatar = (FantasyProfilePicture) ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // EnterUserNameBinding looks up this same fpvProgressView ID, so both layouts use one ID
      // name for their progress views.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = (FantasyProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ivTeamPresentationSponsorLogo;
      ImageView sponsorLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogo == null) {
        break missingId;
      }

      id = R.id.llTeamPresentationTeamMoneyContainer;
      LinearLayout teamMoneyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (teamMoneyContainer == null) {
        break missingId;
      }

      id = R.id.llTeamPresentationTeamValueContainer;
      LinearLayout teamValueContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (teamValueContainer == null) {
        break missingId;
      }

      id = R.id.rlTeamPresentationProfileBar;
      RelativeLayout profileBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileBar == null) {
        break missingId;
      }

      id = R.id.tvTeamPresentationTeamMoney;
      TextView teamMoneyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamMoneyText == null) {
        break missingId;
      }

      id = R.id.tvTeamPresentationTeamValue;
      TextView teamValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamValueText == null) {
        break missingId;
      }

      id = R.id.tvTeamPresentationUserName;
      TextView userNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after all children are found, so a root of
      // another type passes every lookup and then throws ClassCastException.
      return new CreateLeagueTeamPresentationBinding((FrameLayout) rootView, continueButton,
          cardContainer0, cardContainer1, cardContainer10, cardContainer11, cardContainer12,
          cardContainer13, cardContainer2, cardContainer3, cardContainer4, cardContainer5,
          cardContainer6, cardContainer7, cardContainer8, cardContainer9, userAvatar, progressView,
          sponsorLogo, teamMoneyContainer, teamValueContainer, profileBar, teamMoneyText,
          teamValueText, userNameText);
    }
    // Reached only through a break, so id is the first missing child's ID. getResourceName turns
    // it into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the layout without attaching it, then optionally adds the root to parent and binds
   * it. parent may be null only when attachToParent is false; with true and a null parent, addView
   * throws.
   */
  @NonNull
  public static CreateLeagueTeamPresentationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false as the attach flag lets the inflater use parent to build layout params for the
    // root without adding it, so the explicit addView below is the single point where attachment
    // happens.
    View root = inflater.inflate(R.layout.create_league_team_presentation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
