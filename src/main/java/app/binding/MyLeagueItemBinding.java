/*
 * Binds one list-item layout whose root is a RelativeLayout, resolving its 13 required descendant
 * views by ID into public final fields. inflate builds the view without attaching it, optionally
 * adds it to the parent and passes it to bind. bind either constructs the binding or throws a
 * NullPointerException naming the first ID not found. The root appears twice, as the private
 * rootLayout returned by getRoot and as the public baseLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Instances come only from bind via the private constructor and hold references into the one tree
 * they were bound from; a fresh or different view needs another bind call.
 */
public final class MyLeagueItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ConstraintLayout clSponsor;

  @NonNull
  public final ImageButton contextualMenuButton;

  @NonNull
  public final ImageView evolutionIcon;

  @NonNull
  public final ImageView premiumStatusIcon;

  @NonNull
  public final ImageView sponsorTypeIcon;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final RelativeLayout baseLayout;

  @NonNull
  public final RelativeLayout belroLixContainer;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView pointsUnit;

  @NonNull
  public final TextView rank;

  /**
   * rootLayout and baseLayout receive the same object from bind. Arguments are positional and
   * several share the ImageView or TextView type, so swapping two of them would compile unnoticed.
   */
  private MyLeagueItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ConstraintLayout clSponsor, @NonNull ImageButton contextualMenuButton,
      @NonNull ImageView evolutionIcon, @NonNull ImageView premiumStatusIcon,
      @NonNull ImageView sponsorTypeIcon, @NonNull ImageView typeIcon, @NonNull ImageView warningIcon,
      @NonNull RelativeLayout baseLayout, @NonNull RelativeLayout belroLixContainer,
      @NonNull TextView leagueName, @NonNull TextView money, @NonNull TextView points,
      @NonNull TextView pointsUnit, @NonNull TextView rank) {
    this.rootLayout = rootLayout;
    this.clSponsor = clSponsor;
    this.contextualMenuButton = contextualMenuButton;
    this.evolutionIcon = evolutionIcon;
    this.premiumStatusIcon = premiumStatusIcon;
    this.sponsorTypeIcon = sponsorTypeIcon;
    this.typeIcon = typeIcon;
    this.warningIcon = warningIcon;
    this.baseLayout = baseLayout;
    this.belroLixContainer = belroLixContainer;
    this.leagueName = leagueName;
    this.money = money;
    this.points = points;
    this.pointsUnit = pointsUnit;
    this.rank = rank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MyLeagueItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item's own root, which bind
    // casts to RelativeLayout. parent, if non-null, still supplies layout parameters, and it must
    // be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.main_my_leagues_item_my_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLeagueItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.clSponsor;
      ConstraintLayout clSponsor = ViewBindings.findChildViewById(rootView, id);
      if (clSponsor == null) {
        break missingId;
      }

      id = R.id.ibMyLeagueItemContextualMenu;
      ImageButton contextualMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (contextualMenuButton == null) {
        break missingId;
      }

      id = R.id.ivMyLeagueItemEvolution;
      ImageView evolutionIcon = ViewBindings.findChildViewById(rootView, id);
      if (evolutionIcon == null) {
        break missingId;
      }

      id = R.id.ivMyLeagueItemLeaguePremiumStatus;
      ImageView premiumStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumStatusIcon == null) {
        break missingId;
      }

      id = R.id.ivMyLeagueItemSelveLorType;
      ImageView sponsorTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sponsorTypeIcon == null) {
        break missingId;
      }

      id = R.id.ivMyLeagueItemType;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.ivMyLeagueItemWarning;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // baseLayout is the root itself, so it is cast rather than searched for, since
      // findChildViewById looks only below rootView. This cast runs mid-sequence, so a root that
      // is not a RelativeLayout throws ClassCastException here, after the first seven lookups have
      // succeeded.
      RelativeLayout baseLayout = (RelativeLayout) rootView;

      id = R.id.rlMyLeagueItemBelroLixContainer;
      RelativeLayout belroLixContainer = ViewBindings.findChildViewById(rootView, id);
      if (belroLixContainer == null) {
        break missingId;
      }

      id = R.id.tvMyLeagueItemLeagueName;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.tvMyLeagueItemMoney;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.tvMyLeagueItemPoints;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.tvMyLeagueItemPointsUnit;
      TextView pointsUnit = ViewBindings.findChildViewById(rootView, id);
      if (pointsUnit == null) {
        break missingId;
      }

      id = R.id.tvMyLeagueItemRank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // The first argument repeats the cast already made for baseLayout, so both fields refer to
      // the same view.
      return new MyLeagueItemBinding((RelativeLayout) rootView, clSponsor, contextualMenuButton,
          evolutionIcon, premiumStatusIcon, sponsorTypeIcon, typeIcon, warningIcon, baseLayout,
          belroLixContainer, leagueName, money, points, pointsUnit, rank);
    }
    // id holds the last ID tried; for example, if the first five lookups succeed and
    // R.id.ivMyLeagueItemType is absent, that ID is the one named, and getResourceName gives it in
    // full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
