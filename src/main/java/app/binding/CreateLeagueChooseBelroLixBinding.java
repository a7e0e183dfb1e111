/*
 * Binds the screen that offers four league options (create private, import private, join private
 * and join public), each a FantasyCreateLeagueCard, plus a FantasyToolbar and a title text.
 * inflate creates the tree from its layout and passes it to bind. bind resolves all six children
 * in a fixed order and builds the binding only when every one is found. getRoot returns the
 * RelativeLayout at the top of the tree, as the ViewBinding interface requires.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyCreateLeagueCard;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateLeagueChooseBelroLixBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FantasyCreateLeagueCard createPrivateLeagueCard;

  @NonNull
  public final FantasyCreateLeagueCard importPrivateLeagueCard;

  @NonNull
  public final FantasyCreateLeagueCard joinPrivateLeagueCard;

  @NonNull
  public final FantasyCreateLeagueCard joinPublicLeagueCard;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final TextView titleText;

  private CreateLeagueChooseBelroLixBinding(@NonNull RelativeLayout root,
      @NonNull FantasyCreateLeagueCard createPrivateLeagueCard,
      @NonNull FantasyCreateLeagueCard importPrivateLeagueCard,
      @NonNull FantasyCreateLeagueCard joinPrivateLeagueCard,
      @NonNull FantasyCreateLeagueCard joinPublicLeagueCard, @NonNull FantasyToolbar toolbar,
      @NonNull TextView titleText) {
    this.root = root;
    this.createPrivateLeagueCard = createPrivateLeagueCard;
    this.importPrivateLeagueCard = importPrivateLeagueCard;
    this.joinPrivateLeagueCard = joinPrivateLeagueCard;
    this.joinPublicLeagueCard = joinPublicLeagueCard;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CreateLeagueChooseBelroLixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // for the parent's type without adding the view yet.
    View root = inflater.inflate(R.layout.create_league_choose_league_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateLeagueChooseBelroLixBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // Each lookup assigns id first, so a break out of this block leaves id at the view that was
    // missing; the statements after the block run only on that path.
    missingId: {
      id = R.id.fclcChooseBelroLixCreatePrivateLeague;
      // The cast relies on the layout: a view found with this ID but of another class throws
      // ClassCastException, not the missing-view exception.
      FantasyCreateLeagueCard createPrivateLeagueCard = (FantasyCreateLeagueCard) ViewBindings.findChildViewById(rootView, id);
      if (createPrivateLeagueCard == null) {
        break missingId;
      }

      id = R.id.fclcChooseBelroLixImportPrivateLeague;
      FantasyCreateLeagueCard importPrivateLeagueCard = (FantasyCreateLeagueCard) ViewBindings.findChildViewById(rootView, id);
      if (importPrivateLeagueCard == null) {
        break missingId;
      }

      id = R.id.fclcChooseBelroLixJoinPrivateLeague;
      FantasyCreateLeagueCard joinPrivateLeagueCard = (FantasyCreateLeagueCard) ViewBindings.findChildViewById(rootView, id);
      if (joinPrivateLeagueCard == null) {
        break missingId;
      }

      id = R.id.fclcChooseBelroLixJoinPublicLeague;
      FantasyCreateLeagueCard joinPublicLeagueCard = (FantasyCreateLeagueCard) ViewBindings.findChildViewById(rootView, id);
      if (joinPublicLeagueCard == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are absent the message names only the
      // first one checked.
      id = R.id.ftChooseBelroLixToolbar;
      FantasyToolbar toolbar = (FantasyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChooseBelroLixTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; reaching here means
      // all six children were non-null.
      return new CreateLeagueChooseBelroLixBinding((RelativeLayout) rootView,
          createPrivateLeagueCard, importPrivateLeagueCard, joinPrivateLeagueCard,
          joinPublicLeagueCard, toolbar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
