/*
 * Binds choose_fantastic_event_item, a RelativeLayout root holding a ConstraintLayout container,
 * two team badge images with their two name texts, a sponsor logo, and three texts for the match
 * description, date and time. Both inflate overloads build the tree and pass its root to bind.
 * bind looks up the nine children in a fixed order, each through the same id variable, and builds
 * the binding only when all nine are present. Otherwise it throws a NullPointerException naming
 * the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for choose_fantastic_event_item.
 */
public final class ChooseFantasticEventItemBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as a RelativeLayout; it is the same view that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All nine public fields are final and assigned once, by the constructor that only bind calls,
   * so none of them is ever null.
   */
  @NonNull
  public final ConstraintLayout clChooseFantasticEventButtonItemContainer;

  @NonNull
  public final ImageView ivChooseFantasticEventLocalTeamBadge;

  @NonNull
  public final ImageView ivChooseFantasticEventVisitorTeamBadge;

  @NonNull
  public final TextView tvChooseFantasticEventLocalTeamName;

  @NonNull
  public final TextView tvChooseFantasticEventVisitorTeamName;

  @NonNull
  public final ImageView ivChooseFantasticEventSponsorLogo;

  @NonNull
  public final TextView tvChooseFantasticEventMatchDescription;

  @NonNull
  public final TextView tvChooseFantasticEventMatchDate;

  @NonNull
  public final TextView tvChooseFantasticEventMatchTime;

  /**
   * The argument order matches the field order. Several arguments share a type, such as the two
   * badge ImageViews and the five TextViews, so swapping two of them would still compile but put
   * the views in the wrong fields.
   */
  private ChooseFantasticEventItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clChooseFantasticEventButtonItemContainer,
      @NonNull ImageView ivChooseFantasticEventLocalTeamBadge,
      @NonNull ImageView ivChooseFantasticEventVisitorTeamBadge,
      @NonNull TextView tvChooseFantasticEventLocalTeamName,
      @NonNull TextView tvChooseFantasticEventVisitorTeamName,
      @NonNull ImageView ivChooseFantasticEventSponsorLogo,
      @NonNull TextView tvChooseFantasticEventMatchDescription,
      @NonNull TextView tvChooseFantasticEventMatchDate,
      @NonNull TextView tvChooseFantasticEventMatchTime) {
    this.rootView = rootView;
    this.clChooseFantasticEventButtonItemContainer = clChooseFantasticEventButtonItemContainer;
    this.ivChooseFantasticEventLocalTeamBadge = ivChooseFantasticEventLocalTeamBadge;
    this.ivChooseFantasticEventVisitorTeamBadge = ivChooseFantasticEventVisitorTeamBadge;
    this.tvChooseFantasticEventLocalTeamName = tvChooseFantasticEventLocalTeamName;
    this.tvChooseFantasticEventVisitorTeamName = tvChooseFantasticEventVisitorTeamName;
    this.ivChooseFantasticEventSponsorLogo = ivChooseFantasticEventSponsorLogo;
    this.tvChooseFantasticEventMatchDescription = tvChooseFantasticEventMatchDescription;
    this.tvChooseFantasticEventMatchDate = tvChooseFantasticEventMatchDate;
    this.tvChooseFantasticEventMatchTime = tvChooseFantasticEventMatchTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseFantasticEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so layout_ attributes on the root element are not
    // applied until a caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseFantasticEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Inflating with attach set to true would return
    // parent rather than the item's root, so the attaching is done separately below.
    View root = inflater.inflate(R.layout.choose_fantastic_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the item's root whether or not it was attached, which is what the cast to
    // RelativeLayout inside bind needs.
    return bind(root);
  }

  @NonNull
  public static ChooseFantasticEventItemBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If the visitor badge and the match date are
      // both missing, the message names only the visitor badge, since it is checked earlier and
      // the block is left there.
      id = R.id.clChooseFantasticEventButtonItemContainer;
      ConstraintLayout clChooseFantasticEventButtonItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (clChooseFantasticEventButtonItemContainer == null) {
        break missingId;
      }

      id = R.id.ivChooseFantasticEventLocalTeamBadge;
      ImageView ivChooseFantasticEventLocalTeamBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseFantasticEventLocalTeamBadge == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so when a lookup fails and the block is left, id
      // still holds the id of the view that failed.
      id = R.id.ivChooseFantasticEventVisitorTeamBadge;
      ImageView ivChooseFantasticEventVisitorTeamBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseFantasticEventVisitorTeamBadge == null) {
        break missingId;
      }

      id = R.id.tvChooseFantasticEventLocalTeamName;
      TextView tvChooseFantasticEventLocalTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFantasticEventLocalTeamName == null) {
        break missingId;
      }

      id = R.id.tvChooseFantasticEventVisitorTeamName;
      TextView tvChooseFantasticEventVisitorTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFantasticEventVisitorTeamName == null) {
        break missingId;
      }

      id = R.id.ivChooseFantasticEventSponsorLogo;
      ImageView ivChooseFantasticEventSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseFantasticEventSponsorLogo == null) {
        break missingId;
      }

      id = R.id.tvChooseFantasticEventMatchDescription;
      TextView tvChooseFantasticEventMatchDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFantasticEventMatchDescription == null) {
        break missingId;
      }

      id = R.id.tvChooseFantasticEventMatchDate;
      TextView tvChooseFantasticEventMatchDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFantasticEventMatchDate == null) {
        break missingId;
      }

      // This is the last lookup; if it fails, the message ends in
      // id/tvChooseFantasticEventMatchTime.
      id = R.id.tvChooseFantasticEventMatchTime;
      TextView tvChooseFantasticEventMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFantasticEventMatchTime == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the cast needs the layout's root to be a
      // RelativeLayout, or it throws a ClassCastException.
      return new ChooseFantasticEventItemBinding((RelativeLayout) rootView,
          clChooseFantasticEventButtonItemContainer, ivChooseFantasticEventLocalTeamBadge,
          ivChooseFantasticEventVisitorTeamBadge, tvChooseFantasticEventLocalTeamName,
          tvChooseFantasticEventVisitorTeamName, ivChooseFantasticEventSponsorLogo,
          tvChooseFantasticEventMatchDescription, tvChooseFantasticEventMatchDate,
          tvChooseFantasticEventMatchTime);
    }
    // getResourceName maps the failing int id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
