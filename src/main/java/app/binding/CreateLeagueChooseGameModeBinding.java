/*
 * Binds the game-mode choice screen, a ScrollView holding two mode cards, a toolbar, two more-info
 * links and a title, to typed fields. inflate creates the layout and delegates to bind. bind
 * resolves the six views in a fixed order and constructs the binding only after every lookup
 * succeeds. When a view is missing it raises a NullPointerException carrying that view's resource
 * name, so the public fields are never left null. getRoot returns the ScrollView for attaching the
 * screen to a fragment or container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyCreateLeagueCard;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateLeagueChooseGameModeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FantasyCreateLeagueCard fantasticModeButton;

  @NonNull
  public final FantasyCreateLeagueCard fantasyModeButton;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final TextView fantasticMoreInfoLink;

  @NonNull
  public final TextView fantasyMoreInfoLink;

  @NonNull
  public final TextView chooseGameModeTitle;

  /**
   * Private, so every instance comes from bind, which passes the constructor only views it has
   * already checked for null.
   */
  private CreateLeagueChooseGameModeBinding(@NonNull ScrollView rootView,
      @NonNull FantasyCreateLeagueCard fantasticModeButton,
      @NonNull FantasyCreateLeagueCard fantasyModeButton, @NonNull FantasyToolbar toolbar,
      @NonNull TextView fantasticMoreInfoLink, @NonNull TextView fantasyMoreInfoLink,
      @NonNull TextView chooseGameModeTitle) {
    this.rootView = rootView;
    this.fantasticModeButton = fantasticModeButton;
    this.fantasyModeButton = fantasyModeButton;
    this.toolbar = toolbar;
    this.fantasticMoreInfoLink = fantasticMoreInfoLink;
    this.fantasyMoreInfoLink = fantasyMoreInfoLink;
    this.chooseGameModeTitle = chooseGameModeTitle;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateLeagueChooseGameModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when requested, so attachToParent
    // true with a null parent is not allowed and fails at addView.
    View root = inflater.inflate(R.layout.create_league_choose_game_mode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateLeagueChooseGameModeBinding bind(@NonNull View rootView) {
    // Lookups run in the order fantastic card, fantasy card, toolbar, fantastic link, fantasy
    // link, title, and id tracks the current one. If both links were missing, only
    // tvChooseGameModeFantasticMoreInfoLink would be reported, because it is checked first.
    int id;
    missingId: {
      id = R.id.fclcChooseGameModeFantasticModeButton;
      FantasyCreateLeagueCard fantasticModeButton = (FantasyCreateLeagueCard) ViewBindings.findChildViewById(rootView, id);
      if (fantasticModeButton == null) {
        break missingId;
      }

      id = R.id.fclcChooseGameModeFantasyModeButton;
      FantasyCreateLeagueCard fantasyModeButton = (FantasyCreateLeagueCard) ViewBindings.findChildViewById(rootView, id);
      if (fantasyModeButton == null) {
        break missingId;
      }

      id = R.id.ftChooseGameModeToolbar;
      FantasyToolbar toolbar = (FantasyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChooseGameModeFantasticMoreInfoLink;
      TextView fantasticMoreInfoLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fantasticMoreInfoLink == null) {
        break missingId;
      }

      id = R.id.tvChooseGameModeFantasyMoreInfoLink;
      TextView fantasyMoreInfoLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fantasyMoreInfoLink == null) {
        break missingId;
      }

      id = R.id.tvChooseGameModeTitle;
      TextView chooseGameModeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chooseGameModeTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root must really be a ScrollView, or
      // this cast throws ClassCastException.
      return new CreateLeagueChooseGameModeBinding((ScrollView) rootView, fantasticModeButton,
          fantasyModeButton, toolbar, fantasticMoreInfoLink, fantasyMoreInfoLink,
          chooseGameModeTitle);
    }
    // getResourceName turns the integer ID left in id into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
