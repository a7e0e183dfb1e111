/*
 * Binds the fantasy_create_league_card layout, exposing its container, indicator view, image and
 * two text views as typed fields. Inflation and binding are split: an inflate overload builds the
 * tree, then bind resolves the five children in a fixed order. bind throws on the first child
 * absent, so a returned instance always has every field set. The holder keeps no other state;
 * getRoot gives back the outer FrameLayout that was bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for fantasy_create_league_card.
 */
public final class FantasyCreateLeagueCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clCreateFantasyLeagueCardContainer;

  /**
   * Typed only as View, so callers get no widget-specific methods for the indicator without a
   * cast.
   */
  @NonNull
  public final View vCreateFantasyLeagueCardIndicator;

  @NonNull
  public final ImageView ivCreateFantasyLeagueCardImage;

  @NonNull
  public final TextView tvCreateFantasyLeagueCardTitle;

  @NonNull
  public final TextView tvCreateFantasyLeagueCardText;

  private FantasyCreateLeagueCardBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clCreateFantasyLeagueCardContainer,
      @NonNull View vCreateFantasyLeagueCardIndicator,
      @NonNull ImageView ivCreateFantasyLeagueCardImage,
      @NonNull TextView tvCreateFantasyLeagueCardTitle,
      @NonNull TextView tvCreateFantasyLeagueCardText) {
    this.rootView = rootView;
    this.clCreateFantasyLeagueCardContainer = clCreateFantasyLeagueCardContainer;
    this.vCreateFantasyLeagueCardIndicator = vCreateFantasyLeagueCardIndicator;
    this.ivCreateFantasyLeagueCardImage = ivCreateFantasyLeagueCardImage;
    this.tvCreateFantasyLeagueCardTitle = tvCreateFantasyLeagueCardTitle;
    this.tvCreateFantasyLeagueCardText = tvCreateFantasyLeagueCardText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FantasyCreateLeagueCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FantasyCreateLeagueCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the inflated root without attaching it; attaching here
    // would make inflate return the parent instead of the card's root, which bind must receive.
    View root = inflater.inflate(R.layout.fantasy_create_league_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FantasyCreateLeagueCardBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      // The checks run in declaration order. If both the container and the title were absent, id
      // would still hold R.id.clCreateFantasyLeagueCardContainer at the break, so only the
      // container is named in the exception.
      id = R.id.clCreateFantasyLeagueCardContainer;
      ConstraintLayout clCreateFantasyLeagueCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCreateFantasyLeagueCardContainer == null) {
        break missingId;
      }

      id = R.id.vCreateFantasyLeagueCardIndicator;
      View vCreateFantasyLeagueCardIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vCreateFantasyLeagueCardIndicator == null) {
        break missingId;
      }

      id = R.id.ivCreateFantasyLeagueCardImage;
      // The generic result is assigned to a typed local, so a view of a different class under this
      // id fails with a ClassCastException rather than returning null.
      ImageView ivCreateFantasyLeagueCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateFantasyLeagueCardImage == null) {
        break missingId;
      }

      id = R.id.tvCreateFantasyLeagueCardTitle;
      TextView tvCreateFantasyLeagueCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFantasyLeagueCardTitle == null) {
        break missingId;
      }

      id = R.id.tvCreateFantasyLeagueCardText;
      TextView tvCreateFantasyLeagueCardText = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFantasyLeagueCardText == null) {
        break missingId;
      }

      return new FantasyCreateLeagueCardBinding((FrameLayout) rootView,
          clCreateFantasyLeagueCardContainer, vCreateFantasyLeagueCardIndicator,
          ivCreateFantasyLeagueCardImage, tvCreateFantasyLeagueCardTitle,
          tvCreateFantasyLeagueCardText);
    }
    // getResourceName turns the integer id into its full name, in the form package:id/entry, so a
    // missing title yields a message ending in id/tvCreateFantasyLeagueCardTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
