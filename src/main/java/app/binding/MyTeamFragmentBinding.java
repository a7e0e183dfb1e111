/*
 * Binds the fourteen required views of R.layout.main_my_team_fragment under a LinearLayout root to
 * final public fields. inflate creates the tree and passes the root to bind. bind looks each id up
 * in a fixed order, from the bubble message to the ViewPager. It constructs the binding only when
 * every lookup succeeds, and otherwise throws naming the first missing id. Because the constructor
 * is private, every instance comes from bind and holds a non-null reference in every field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyBubbleMessage;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyTabLayout;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class MyTeamFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyBubbleMessage myTeamBubbleMessage;

  @NonNull
  public final FantasyToolbar myTeamToolbar;

  @NonNull
  public final FantasyTabLayout myTeamTabLayout;

  @NonNull
  public final ImageView liveWeekIndicator;

  @NonNull
  public final TextView sessionEndedText;

  @NonNull
  public final TextView fixtureNumberDate;

  @NonNull
  public final TextView fixtureNumberHour;

  @NonNull
  public final TextView fixtureNumberTitle;

  @NonNull
  public final TextView playersNumber;

  @NonNull
  public final TextView playersNumberTitle;

  @NonNull
  public final TextView teamValue;

  @NonNull
  public final TextView teamValueTitle;

  /**
   * Typed as plain View, so any view class carrying R.id.vMyTeamTopBarCaptainSelectorOverlay is
   * accepted without a cast failure.
   */
  @NonNull
  public final View captainSelectorOverlay;

  /**
   * A ViewPager; callers usually pair it with myTeamTabLayout, but nothing here links the two.
   */
  @NonNull
  public final ViewPager pager;

  private MyTeamFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyBubbleMessage myTeamBubbleMessage, @NonNull FantasyToolbar myTeamToolbar,
      @NonNull FantasyTabLayout myTeamTabLayout, @NonNull ImageView liveWeekIndicator,
      @NonNull TextView sessionEndedText, @NonNull TextView fixtureNumberDate,
      @NonNull TextView fixtureNumberHour, @NonNull TextView fixtureNumberTitle,
      @NonNull TextView playersNumber, @NonNull TextView playersNumberTitle,
      @NonNull TextView teamValue, @NonNull TextView teamValueTitle,
      @NonNull View captainSelectorOverlay, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.myTeamBubbleMessage = myTeamBubbleMessage;
    this.myTeamToolbar = myTeamToolbar;
    this.myTeamTabLayout = myTeamTabLayout;
    this.liveWeekIndicator = liveWeekIndicator;
    this.sessionEndedText = sessionEndedText;
    this.fixtureNumberDate = fixtureNumberDate;
    this.fixtureNumberHour = fixtureNumberHour;
    this.fixtureNumberTitle = fixtureNumberTitle;
    this.playersNumber = playersNumber;
    this.playersNumberTitle = playersNumberTitle;
    this.teamValue = teamValue;
    this.teamValueTitle = teamValueTitle;
    this.captainSelectorOverlay = captainSelectorOverlay;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTeamFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of the parent, so bind gets the view
    // whose children it searches. Attaching is done by hand below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_my_team_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTeamFragmentBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when a break happens it still holds the id that failed.
    int id;
    missingId: {
      // The lookups run from here in field order, and the first null stops the search. Later views
      // are not examined, so only one missing id is ever reported.
      id = R.id.fbmMyTeamBubbleMessage;
      FantasyBubbleMessage myTeamBubbleMessage = ViewBindings.findChildViewById(rootView, id);
      if (myTeamBubbleMessage == null) {
        break missingId;
      }

      id = R.id.ftMyTeam;
      FantasyToolbar myTeamToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myTeamToolbar == null) {
        break missingId;
      }

      id = R.id.ftlMyTeam;
      FantasyTabLayout myTeamTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTeamTabLayout == null) {
        break missingId;
      }

      // Each typed local is filled through the generic findChildViewById. A view of the wrong
      // class under this id fails with a ClassCastException at the assignment, not with the
      // missing-view exception.
      id = R.id.ivMyTeamTopBarLiveWeekIndicator;
      ImageView liveWeekIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveWeekIndicator == null) {
        break missingId;
      }

      id = R.id.tvMyTeamSessionEndedText;
      TextView sessionEndedText = ViewBindings.findChildViewById(rootView, id);
      if (sessionEndedText == null) {
        break missingId;
      }

      id = R.id.tvMyTeamTopBarFixtureNumberDate;
      TextView fixtureNumberDate = ViewBindings.findChildViewById(rootView, id);
      if (fixtureNumberDate == null) {
        break missingId;
      }

      id = R.id.tvMyTeamTopBarFixtureNumberHour;
      TextView fixtureNumberHour = ViewBindings.findChildViewById(rootView, id);
      if (fixtureNumberHour == null) {
        break missingId;
      }

      id = R.id.tvMyTeamTopBarFixtureNumberTitle;
      TextView fixtureNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (fixtureNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvMyTeamTopBarPlayersNumber;
      TextView playersNumber = ViewBindings.findChildViewById(rootView, id);
      if (playersNumber == null) {
        break missingId;
      }

      id = R.id.tvMyTeamTopBarPlayersNumberTitle;
      TextView playersNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (playersNumberTitle == null) {
        break missingId;
      }

      // For example, if every earlier view is present but this one is not, id is
      // R.id.tvMyTeamTopBarTeamValue when the break runs, and the overlay and pager lookups are
      // skipped.
      id = R.id.tvMyTeamTopBarTeamValue;
      TextView teamValue = ViewBindings.findChildViewById(rootView, id);
      if (teamValue == null) {
        break missingId;
      }

      id = R.id.tvMyTeamTopBarTeamValueTitle;
      TextView teamValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (teamValueTitle == null) {
        break missingId;
      }

      id = R.id.vMyTeamTopBarCaptainSelectorOverlay;
      View captainSelectorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (captainSelectorOverlay == null) {
        break missingId;
      }

      // The fourteenth and last check. Passing it means every field of the binding can be filled.
      id = R.id.vpMyTeam;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires the root element of the layout to be a LinearLayout. The arguments
      // follow the constructor's parameter order.
      return new MyTeamFragmentBinding((LinearLayout) rootView, myTeamBubbleMessage, myTeamToolbar,
          myTeamTabLayout, liveWeekIndicator, sessionEndedText, fixtureNumberDate,
          fixtureNumberHour, fixtureNumberTitle, playersNumber, playersNumberTitle, teamValue,
          teamValueTitle, captainSelectorOverlay, pager);
    }
    // Turns the numeric id into its resource name, such as com.zenvivex.laligafantasy:id/vpMyTeam, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout lacking any of the fourteen views fails at once instead of
    // producing a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
