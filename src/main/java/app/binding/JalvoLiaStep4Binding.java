/*
 * Wraps one inflated dialog layout whose root is a LinearLayout and exposes its 39 required
 * descendant views as typed public fields. Control enters through inflate, which inflates the
 * layout without attaching it, optionally adds it to the parent, then hands the root to bind.
 * Callers that already hold an inflated tree call bind directly. bind resolves every child by
 * resource ID in a fixed sequence. It then either builds the binding through the private
 * constructor or throws a NullPointerException naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding for the renrora_step_4_dialog_fragment layout. Every field is resolved once
 * in bind and never reassigned, so each reference stays tied to the view tree it was bound from. A
 * new inflate or bind call is needed for every fresh inflation.
 */
public final class JalvoLiaStep4Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind fills it with the very view it was given,
   * cast rather than looked up, so it is never a descendant found by ID.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Field order here, in the constructor and in bind follows the lexical order of the resource IDs
   * (bt, civ, fl, iv, ll, rl, tv prefixes), which is why views appear grouped by widget type.
   * Every public field is non-null because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final FantasyButton continueButton;

  @NonNull
  public final CircleImageView userAvatar;

  /**
   * The card containers run from 0 to 25, 26 in all, and sit in lexical ID order, so 10 through 19
   * come between 1 and 2 and 20 through 25 between 2 and 3. No array holds them, so code that
   * picks a container by number must map it to the field itself.
   */
  @NonNull
  public final FrameLayout previewTeamCardContainer0;

  @NonNull
  public final FrameLayout previewTeamCardContainer1;

  @NonNull
  public final FrameLayout previewTeamCardContainer10;

  @NonNull
  public final FrameLayout previewTeamCardContainer11;

  @NonNull
  public final FrameLayout previewTeamCardContainer12;

  @NonNull
  public final FrameLayout previewTeamCardContainer13;

  @NonNull
  public final FrameLayout previewTeamCardContainer14;

  @NonNull
  public final FrameLayout previewTeamCardContainer15;

  @NonNull
  public final FrameLayout previewTeamCardContainer16;

  @NonNull
  public final FrameLayout previewTeamCardContainer17;

  @NonNull
  public final FrameLayout previewTeamCardContainer18;

  @NonNull
  public final FrameLayout previewTeamCardContainer19;

  @NonNull
  public final FrameLayout previewTeamCardContainer2;

  @NonNull
  public final FrameLayout previewTeamCardContainer20;

  @NonNull
  public final FrameLayout previewTeamCardContainer21;

  @NonNull
  public final FrameLayout previewTeamCardContainer22;

  @NonNull
  public final FrameLayout previewTeamCardContainer23;

  @NonNull
  public final FrameLayout previewTeamCardContainer24;

  @NonNull
  public final FrameLayout previewTeamCardContainer25;

  @NonNull
  public final FrameLayout previewTeamCardContainer3;

  @NonNull
  public final FrameLayout previewTeamCardContainer4;

  @NonNull
  public final FrameLayout previewTeamCardContainer5;

  @NonNull
  public final FrameLayout previewTeamCardContainer6;

  @NonNull
  public final FrameLayout previewTeamCardContainer7;

  @NonNull
  public final FrameLayout previewTeamCardContainer8;

  @NonNull
  public final FrameLayout previewTeamCardContainer9;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView sponsorImage;

  @NonNull
  public final LinearLayout pointsContainer;

  @NonNull
  public final LinearLayout teamMoneyContainer;

  @NonNull
  public final LinearLayout teamValueContainer;

  @NonNull
  public final RelativeLayout profileBar;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView managerName;

  @NonNull
  public final TextView teamMoney;

  @NonNull
  public final TextView teamPoints;

  @NonNull
  public final TextView teamValue;

  /**
   * Private so that instances come only from bind, after all 39 lookups have succeeded. Arguments
   * are positional and 26 of them share the FrameLayout type, so a reordering here or at the call
   * in bind would still compile yet silently swap containers.
   */
  private JalvoLiaStep4Binding(@NonNull LinearLayout rootLayout,
      @NonNull FantasyButton continueButton, @NonNull CircleImageView userAvatar,
      @NonNull FrameLayout previewTeamCardContainer0, @NonNull FrameLayout previewTeamCardContainer1,
      @NonNull FrameLayout previewTeamCardContainer10,
      @NonNull FrameLayout previewTeamCardContainer11,
      @NonNull FrameLayout previewTeamCardContainer12,
      @NonNull FrameLayout previewTeamCardContainer13,
      @NonNull FrameLayout previewTeamCardContainer14,
      @NonNull FrameLayout previewTeamCardContainer15,
      @NonNull FrameLayout previewTeamCardContainer16,
      @NonNull FrameLayout previewTeamCardContainer17,
      @NonNull FrameLayout previewTeamCardContainer18,
      @NonNull FrameLayout previewTeamCardContainer19, @NonNull FrameLayout previewTeamCardContainer2,
      @NonNull FrameLayout previewTeamCardContainer20,
      @NonNull FrameLayout previewTeamCardContainer21,
      @NonNull FrameLayout previewTeamCardContainer22,
      @NonNull FrameLayout previewTeamCardContainer23,
      @NonNull FrameLayout previewTeamCardContainer24,
      @NonNull FrameLayout previewTeamCardContainer25, @NonNull FrameLayout previewTeamCardContainer3,
      @NonNull FrameLayout previewTeamCardContainer4, @NonNull FrameLayout previewTeamCardContainer5,
      @NonNull FrameLayout previewTeamCardContainer6, @NonNull FrameLayout previewTeamCardContainer7,
      @NonNull FrameLayout previewTeamCardContainer8, @NonNull FrameLayout previewTeamCardContainer9,
      @NonNull ImageView backImage, @NonNull ImageView sponsorImage,
      @NonNull LinearLayout pointsContainer, @NonNull LinearLayout teamMoneyContainer,
      @NonNull LinearLayout teamValueContainer, @NonNull RelativeLayout profileBar,
      @NonNull TextView headerTitle, @NonNull TextView managerName, @NonNull TextView teamMoney,
      @NonNull TextView teamPoints, @NonNull TextView teamValue) {
    // Plain assignments with no checks; the non-null guarantee of every field rests entirely on
    // bind.
    this.rootLayout = rootLayout;
    this.continueButton = continueButton;
    this.userAvatar = userAvatar;
    this.previewTeamCardContainer0 = previewTeamCardContainer0;
    this.previewTeamCardContainer1 = previewTeamCardContainer1;
    this.previewTeamCardContainer10 = previewTeamCardContainer10;
    this.previewTeamCardContainer11 = previewTeamCardContainer11;
    this.previewTeamCardContainer12 = previewTeamCardContainer12;
    this.previewTeamCardContainer13 = previewTeamCardContainer13;
    this.previewTeamCardContainer14 = previewTeamCardContainer14;
    this.previewTeamCardContainer15 = previewTeamCardContainer15;
    this.previewTeamCardContainer16 = previewTeamCardContainer16;
    this.previewTeamCardContainer17 = previewTeamCardContainer17;
    this.previewTeamCardContainer18 = previewTeamCardContainer18;
    this.previewTeamCardContainer19 = previewTeamCardContainer19;
    this.previewTeamCardContainer2 = previewTeamCardContainer2;
    this.previewTeamCardContainer20 = previewTeamCardContainer20;
    this.previewTeamCardContainer21 = previewTeamCardContainer21;
    this.previewTeamCardContainer22 = previewTeamCardContainer22;
    this.previewTeamCardContainer23 = previewTeamCardContainer23;
    this.previewTeamCardContainer24 = previewTeamCardContainer24;
    this.previewTeamCardContainer25 = previewTeamCardContainer25;
    this.previewTeamCardContainer3 = previewTeamCardContainer3;
    this.previewTeamCardContainer4 = previewTeamCardContainer4;
    this.previewTeamCardContainer5 = previewTeamCardContainer5;
    this.previewTeamCardContainer6 = previewTeamCardContainer6;
    this.previewTeamCardContainer7 = previewTeamCardContainer7;
    this.previewTeamCardContainer8 = previewTeamCardContainer8;
    this.previewTeamCardContainer9 = previewTeamCardContainer9;
    this.backImage = backImage;
    this.sponsorImage = sponsorImage;
    this.pointsContainer = pointsContainer;
    this.teamMoneyContainer = teamMoneyContainer;
    this.teamValueContainer = teamValueContainer;
    this.profileBar = profileBar;
    this.headerTitle = headerTitle;
    this.managerName = managerName;
    this.teamMoney = teamMoney;
    this.teamPoints = teamPoints;
    this.teamValue = teamValue;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed narrower than the ViewBinding
   * return type so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls addView
   * on it; a non-null parent still supplies layout parameters to the inflated root even when it is
   * not attached.
   */
  @NonNull
  public static JalvoLiaStep4Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs in order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.renrora_step_4_dialog_fragment, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so it stays in parent even when bind then throws for a
      // missing ID.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, whether from inflate or inflated elsewhere. rootView must be a LinearLayout
   * or the cast at construction throws ClassCastException, and that cast is reached only after all
   * 39 child lookups succeed.
   */
  @NonNull
  public static JalvoLiaStep4Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping construction and leaving id
    // set to the ID just tried, which the code after the block turns into the error message. id is
    // declared outside the block so it is still readable there.
    missingId: {
      id = R.id.btPreviewTeamContinue;
      // findChildViewById searches the views below rootView; its generic result is cast to the
      // declared type on assignment, so a view of another class under this ID raises
      // ClassCastException instead of reaching the null check.
      FantasyButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.civPreviewTeamUserAvatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer0;
      FrameLayout previewTeamCardContainer0 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer0 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer1;
      FrameLayout previewTeamCardContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer1 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer10;
      FrameLayout previewTeamCardContainer10 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer10 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer11;
      FrameLayout previewTeamCardContainer11 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer11 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer12;
      FrameLayout previewTeamCardContainer12 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer12 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer13;
      FrameLayout previewTeamCardContainer13 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer13 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer14;
      FrameLayout previewTeamCardContainer14 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer14 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer15;
      FrameLayout previewTeamCardContainer15 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer15 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer16;
      FrameLayout previewTeamCardContainer16 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer16 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer17;
      FrameLayout previewTeamCardContainer17 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer17 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer18;
      FrameLayout previewTeamCardContainer18 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer18 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer19;
      FrameLayout previewTeamCardContainer19 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer19 == null) {
        break missingId;
      }

      // Container 2 is checked after 19, not after 1, because lookups follow lexical ID order.
      // With both containers 2 and 15 absent, the message names container 15, the first one
      // reached.
      id = R.id.flPreviewTeamCardContainer2;
      FrameLayout previewTeamCardContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer2 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer20;
      FrameLayout previewTeamCardContainer20 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer20 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer21;
      FrameLayout previewTeamCardContainer21 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer21 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer22;
      FrameLayout previewTeamCardContainer22 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer22 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer23;
      FrameLayout previewTeamCardContainer23 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer23 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer24;
      FrameLayout previewTeamCardContainer24 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer24 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer25;
      FrameLayout previewTeamCardContainer25 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer25 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer3;
      FrameLayout previewTeamCardContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer3 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer4;
      FrameLayout previewTeamCardContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer4 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer5;
      FrameLayout previewTeamCardContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer5 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer6;
      FrameLayout previewTeamCardContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer6 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer7;
      FrameLayout previewTeamCardContainer7 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer7 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer8;
      FrameLayout previewTeamCardContainer8 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer8 == null) {
        break missingId;
      }

      id = R.id.flPreviewTeamCardContainer9;
      FrameLayout previewTeamCardContainer9 = ViewBindings.findChildViewById(rootView, id);
      if (previewTeamCardContainer9 == null) {
        break missingId;
      }

      // A missing header, profile-bar or totals view is reported only if all 26 containers were
      // found, since the first failure ends the search.
      id = R.id.ivJalvoLiaPreviewBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ivPreviewTeamHeaderSponsor;
      ImageView sponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsorImage == null) {
        break missingId;
      }

      id = R.id.llPreviewPointsContainer;
      LinearLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      id = R.id.llPreviewTeamTeamMoneyContainer;
      LinearLayout teamMoneyContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamMoneyContainer == null) {
        break missingId;
      }

      id = R.id.llPreviewTeamTeamValueContainer;
      LinearLayout teamValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamValueContainer == null) {
        break missingId;
      }

      id = R.id.rlPreviewTeamProfileBar;
      RelativeLayout profileBar = ViewBindings.findChildViewById(rootView, id);
      if (profileBar == null) {
        break missingId;
      }

      id = R.id.tvPreviewTeamHeaderTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.tvPreviewTeamManagerName;
      TextView managerName = ViewBindings.findChildViewById(rootView, id);
      if (managerName == null) {
        break missingId;
      }

      id = R.id.tvPreviewTeamMoney;
      TextView teamMoney = ViewBindings.findChildViewById(rootView, id);
      if (teamMoney == null) {
        break missingId;
      }

      id = R.id.tvPreviewTeamPoints;
      TextView teamPoints = ViewBindings.findChildViewById(rootView, id);
      if (teamPoints == null) {
        break missingId;
      }

      id = R.id.tvPreviewTeamValue;
      TextView teamValue = ViewBindings.findChildViewById(rootView, id);
      if (teamValue == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast of rootView happens here, so a
      // root of another type fails after the child searches rather than before them.
      return new JalvoLiaStep4Binding((LinearLayout) rootView, continueButton, userAvatar,
          previewTeamCardContainer0, previewTeamCardContainer1, previewTeamCardContainer10,
          previewTeamCardContainer11, previewTeamCardContainer12, previewTeamCardContainer13,
          previewTeamCardContainer14, previewTeamCardContainer15, previewTeamCardContainer16,
          previewTeamCardContainer17, previewTeamCardContainer18, previewTeamCardContainer19,
          previewTeamCardContainer2, previewTeamCardContainer20, previewTeamCardContainer21,
          previewTeamCardContainer22, previewTeamCardContainer23, previewTeamCardContainer24,
          previewTeamCardContainer25, previewTeamCardContainer3, previewTeamCardContainer4,
          previewTeamCardContainer5, previewTeamCardContainer6, previewTeamCardContainer7,
          previewTeamCardContainer8, previewTeamCardContainer9, backImage, sponsorImage,
          pointsContainer, teamMoneyContainer, teamValueContainer, profileBar, headerTitle,
          managerName, teamMoney, teamPoints, teamValue);
    }
    // id still holds the ID whose lookup failed; getResourceName turns it into its full resource
    // name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; the
    // binding is not constructed on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
