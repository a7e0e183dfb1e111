/*
 * Holds typed references to the FrameLayout root of the lineup_field layout and to its image
 * views, LinearLayout containers, text labels, a horizontal scroll view, four bench slots with
 * their labels, and an image button. One child, benchInclude, is not stored as a view; it is
 * wrapped in a LineupBenchBinding, so the bench is reached through that nested binding's getRoot.
 * Both inflate methods end in bind, which checks each id in a fixed order and throws on the first
 * one absent, so a built binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for lineup_field.
 */
public final class LineupFieldBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out only through getRoot and never as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pitchImage;

  @NonNull
  public final ImageView sponsorLeftImage;

  @NonNull
  public final ImageView sponsorCenterImage;

  @NonNull
  public final ImageView sponsorRightImage;

  @NonNull
  public final ImageView sponsorBottomImage;

  @NonNull
  public final ImageView billboardSponsorImage;

  @NonNull
  public final LinearLayout goalkeepersContainer;

  @NonNull
  public final LinearLayout defendersContainer;

  @NonNull
  public final LinearLayout midfieldersContainer;

  @NonNull
  public final LinearLayout strikersContainer;

  @NonNull
  public final LinearLayout coachContainer;

  @NonNull
  public final LinearLayout coachesContainer;

  @NonNull
  public final ImageView coachPremiumBadge;

  @NonNull
  public final TextView saveDateText;

  @NonNull
  public final HorizontalScrollView benchScroll;

  /**
   * Nested binding whose getRoot is the view found under the benchInclude id; that view must be a
   * LinearLayout, or the cast in LineupBenchBinding.bind fails.
   */
  @NonNull
  public final LineupBenchBinding benchInclude;

  @NonNull
  public final ImageView benchPremiumBadge;

  /**
   * Each bench slot frame and its label are looked up by their own ids from the root, not through
   * the slot, so bind does not require benchSlot1Label to sit inside benchSlot1.
   */
  @NonNull
  public final FrameLayout benchSlot1;

  @NonNull
  public final TextView benchSlot1Label;

  @NonNull
  public final FrameLayout benchSlot2;

  @NonNull
  public final TextView benchSlot2Label;

  @NonNull
  public final FrameLayout benchSlot3;

  @NonNull
  public final TextView benchSlot3Label;

  @NonNull
  public final FrameLayout benchSlot4;

  @NonNull
  public final TextView benchSlot4Label;

  @NonNull
  public final LinearLayout captainSelector;

  @NonNull
  public final ImageButton captainSelectorCloseButton;

  /**
   * Private; the parameters arrive in the same order as the lookups in bind. Adding a view
   * therefore means changing the field list, this signature, the assignments and the call at the
   * end of bind together.
   */
  private LineupFieldBinding(@NonNull FrameLayout rootView, @NonNull ImageView pitchImage,
      @NonNull ImageView sponsorLeftImage, @NonNull ImageView sponsorCenterImage,
      @NonNull ImageView sponsorRightImage, @NonNull ImageView sponsorBottomImage,
      @NonNull ImageView billboardSponsorImage, @NonNull LinearLayout goalkeepersContainer,
      @NonNull LinearLayout defendersContainer, @NonNull LinearLayout midfieldersContainer,
      @NonNull LinearLayout strikersContainer, @NonNull LinearLayout coachContainer,
      @NonNull LinearLayout coachesContainer, @NonNull ImageView coachPremiumBadge,
      @NonNull TextView saveDateText, @NonNull HorizontalScrollView benchScroll,
      @NonNull LineupBenchBinding benchInclude, @NonNull ImageView benchPremiumBadge,
      @NonNull FrameLayout benchSlot1, @NonNull TextView benchSlot1Label,
      @NonNull FrameLayout benchSlot2, @NonNull TextView benchSlot2Label,
      @NonNull FrameLayout benchSlot3, @NonNull TextView benchSlot3Label,
      @NonNull FrameLayout benchSlot4, @NonNull TextView benchSlot4Label,
      @NonNull LinearLayout captainSelector, @NonNull ImageButton captainSelectorCloseButton) {
    this.rootView = rootView;
    this.pitchImage = pitchImage;
    this.sponsorLeftImage = sponsorLeftImage;
    this.sponsorCenterImage = sponsorCenterImage;
    this.sponsorRightImage = sponsorRightImage;
    this.sponsorBottomImage = sponsorBottomImage;
    this.billboardSponsorImage = billboardSponsorImage;
    this.goalkeepersContainer = goalkeepersContainer;
    this.defendersContainer = defendersContainer;
    this.midfieldersContainer = midfieldersContainer;
    this.strikersContainer = strikersContainer;
    this.coachContainer = coachContainer;
    this.coachesContainer = coachesContainer;
    this.coachPremiumBadge = coachPremiumBadge;
    this.saveDateText = saveDateText;
    this.benchScroll = benchScroll;
    this.benchInclude = benchInclude;
    this.benchPremiumBadge = benchPremiumBadge;
    this.benchSlot1 = benchSlot1;
    this.benchSlot1Label = benchSlot1Label;
    this.benchSlot2 = benchSlot2;
    this.benchSlot2Label = benchSlot2Label;
    this.benchSlot3 = benchSlot3;
    this.benchSlot3Label = benchSlot3Label;
    this.benchSlot4 = benchSlot4;
    this.benchSlot4Label = benchSlot4Label;
    this.captainSelector = captainSelector;
    this.captainSelectorCloseButton = captainSelectorCloseButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root gets no layout params from a parent until it
   * is added somewhere.
   */
  @NonNull
  public static LineupFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root itself, which
    // bind needs to cast; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.lineup_field, parent, false);
    // Attaching happens by hand, before bind runs. A true flag with a null parent throws
    // NullPointerException here, and if bind then throws, the root stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupFieldBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      // Example: if pitchImage is found but sponsorLeftImage is not, id still holds
      // R.id.sponsorLeftImage at the break, the message names that resource, and none of the later
      // ids are checked.
      id = R.id.pitchImage;
      ImageView pitchImage = ViewBindings.findChildViewById(rootView, id);
      if (pitchImage == null) {
        break missingId;
      }

      id = R.id.sponsorLeftImage;
      ImageView sponsorLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLeftImage == null) {
        break missingId;
      }

      id = R.id.sponsorCenterImage;
      ImageView sponsorCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsorCenterImage == null) {
        break missingId;
      }

      id = R.id.sponsorRightImage;
      ImageView sponsorRightImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsorRightImage == null) {
        break missingId;
      }

      id = R.id.sponsorBottomImage;
      ImageView sponsorBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBottomImage == null) {
        break missingId;
      }

      id = R.id.billboardSponsorImage;
      ImageView billboardSponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (billboardSponsorImage == null) {
        break missingId;
      }

      id = R.id.goalkeepersContainer;
      LinearLayout goalkeepersContainer = ViewBindings.findChildViewById(rootView, id);
      if (goalkeepersContainer == null) {
        break missingId;
      }

      id = R.id.defendersContainer;
      LinearLayout defendersContainer = ViewBindings.findChildViewById(rootView, id);
      if (defendersContainer == null) {
        break missingId;
      }

      id = R.id.midfieldersContainer;
      LinearLayout midfieldersContainer = ViewBindings.findChildViewById(rootView, id);
      if (midfieldersContainer == null) {
        break missingId;
      }

      id = R.id.strikersContainer;
      LinearLayout strikersContainer = ViewBindings.findChildViewById(rootView, id);
      if (strikersContainer == null) {
        break missingId;
      }

      id = R.id.coachContainer;
      LinearLayout coachContainer = ViewBindings.findChildViewById(rootView, id);
      if (coachContainer == null) {
        break missingId;
      }

      id = R.id.coachesContainer;
      LinearLayout coachesContainer = ViewBindings.findChildViewById(rootView, id);
      if (coachesContainer == null) {
        break missingId;
      }

      id = R.id.coachPremiumBadge;
      ImageView coachPremiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (coachPremiumBadge == null) {
        break missingId;
      }

      id = R.id.saveDateText;
      TextView saveDateText = ViewBindings.findChildViewById(rootView, id);
      if (saveDateText == null) {
        break missingId;
      }

      id = R.id.benchScroll;
      HorizontalScrollView benchScroll = ViewBindings.findChildViewById(rootView, id);
      if (benchScroll == null) {
        break missingId;
      }

      // Fetched as a plain View because the field holds the bench's binding, not the view itself.
      id = R.id.benchInclude;
      View benchInclude = ViewBindings.findChildViewById(rootView, id);
      if (benchInclude == null) {
        break missingId;
      }
      // The nested layout is bound here, in the middle of the chain, so a wrong root type throws
      // ClassCastException from LineupBenchBinding before later ids such as benchPremiumBadge are
      // checked. The null check just above keeps a null from reaching this call.
      LineupBenchBinding binding_benchInclude = LineupBenchBinding.bind(benchInclude);

      id = R.id.benchPremiumBadge;
      ImageView benchPremiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (benchPremiumBadge == null) {
        break missingId;
      }

      // The four slots and their labels follow one pattern, so a fifth slot would need a new field
      // pair, two lookups here and two constructor arguments.
      id = R.id.benchSlot1;
      FrameLayout benchSlot1 = ViewBindings.findChildViewById(rootView, id);
      if (benchSlot1 == null) {
        break missingId;
      }

      id = R.id.benchSlot1Label;
      TextView benchSlot1Label = ViewBindings.findChildViewById(rootView, id);
      if (benchSlot1Label == null) {
        break missingId;
      }

      id = R.id.benchSlot2;
      FrameLayout benchSlot2 = ViewBindings.findChildViewById(rootView, id);
      if (benchSlot2 == null) {
        break missingId;
      }

      id = R.id.benchSlot2Label;
      TextView benchSlot2Label = ViewBindings.findChildViewById(rootView, id);
      if (benchSlot2Label == null) {
        break missingId;
      }

      id = R.id.benchSlot3;
      FrameLayout benchSlot3 = ViewBindings.findChildViewById(rootView, id);
      if (benchSlot3 == null) {
        break missingId;
      }

      id = R.id.benchSlot3Label;
      TextView benchSlot3Label = ViewBindings.findChildViewById(rootView, id);
      if (benchSlot3Label == null) {
        break missingId;
      }

      id = R.id.benchSlot4;
      FrameLayout benchSlot4 = ViewBindings.findChildViewById(rootView, id);
      if (benchSlot4 == null) {
        break missingId;
      }

      id = R.id.benchSlot4Label;
      TextView benchSlot4Label = ViewBindings.findChildViewById(rootView, id);
      if (benchSlot4Label == null) {
        break missingId;
      }

      // captainSelector and its close button are required like every other view here; a layout
      // without them makes bind throw instead of leaving the fields null.
      id = R.id.captainSelector;
      LinearLayout captainSelector = ViewBindings.findChildViewById(rootView, id);
      if (captainSelector == null) {
        break missingId;
      }

      id = R.id.captainSelectorCloseButton;
      ImageButton captainSelectorCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (captainSelectorCloseButton == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded. The cast throws ClassCastException if
      // the passed root is not a FrameLayout, and binding_benchInclude takes the benchInclude
      // position.
      return new LineupFieldBinding((FrameLayout) rootView, pitchImage, sponsorLeftImage,
          sponsorCenterImage, sponsorRightImage, sponsorBottomImage, billboardSponsorImage,
          goalkeepersContainer, defendersContainer, midfieldersContainer, strikersContainer,
          coachContainer, coachesContainer, coachPremiumBadge, saveDateText, benchScroll,
          binding_benchInclude, benchPremiumBadge, benchSlot1, benchSlot1Label, benchSlot2,
          benchSlot2Label, benchSlot3, benchSlot3Label, benchSlot4, benchSlot4Label,
          captainSelector, captainSelectorCloseButton);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
