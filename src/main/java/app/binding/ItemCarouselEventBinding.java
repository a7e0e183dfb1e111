/*
 * Builds a typed handle over the item_carousel_event layout so callers reach its sixteen child
 * views through fields instead of repeated id lookups. Callers use either inflate overload to
 * create the view tree, or call bind on a tree that already exists. bind looks up every id, stops
 * at the first one missing, and builds the object only when all were found. The layout therefore
 * has to hold both the event-card group and the regular-card group. The public fields are final
 * and never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for item_carousel_event.
 */
public final class ItemCarouselEventBinding implements ViewBinding {
  /**
   * Root of the inflated layout, which bind casts to FrameLayout and getRoot returns; callers add
   * this view to a hierarchy, not the child containers.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * ConstraintLayout holding the event-card views that bind looks up after it (header, two team
   * badges and names, sponsor area, description, date-time).
   */
  @NonNull
  public final ConstraintLayout clCarouselCardEventContainer;

  @NonNull
  public final TextView tvCarouselCardEventHeaderText;

  @NonNull
  public final ImageView ivCarouselCardEventLocalTeamBadge;

  @NonNull
  public final ImageView ivCarouselCardEventVisitorTeamBadge;

  @NonNull
  public final TextView tvCarouselCardEventLocalTeamName;

  @NonNull
  public final TextView tvCarouselCardEventVisitorTeamName;

  /**
   * Sponsor container separate from the sponsor logo below it, so callers can act on the whole
   * sponsor area or only on the image.
   */
  @NonNull
  public final FrameLayout flCarouselCardEventSponsorContainer;

  @NonNull
  public final ImageView ivCarouselCardEventSponsorLogo;

  @NonNull
  public final TextView tvCarouselCardEventMatchDescription;

  @NonNull
  public final TextView tvCarouselCardEventMatchDateTime;

  /**
   * LinearLayout for the regular-card group; bind resolves it and its five views after the ten
   * event-card views.
   */
  @NonNull
  public final LinearLayout llCarouselCardRegularContainer;

  @NonNull
  public final TextView tvCarouselCardRegularHeaderText;

  @NonNull
  public final ImageView ivCarouselCardRegularLeagueBadge;

  @NonNull
  public final TextView tvCarouselCardRegularTitle;

  @NonNull
  public final ImageView ivCarouselCardRegularSponsorLogo;

  @NonNull
  public final TextView tvCarouselCardRegularMatchDescription;

  private ItemCarouselEventBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clCarouselCardEventContainer,
      @NonNull TextView tvCarouselCardEventHeaderText,
      @NonNull ImageView ivCarouselCardEventLocalTeamBadge,
      @NonNull ImageView ivCarouselCardEventVisitorTeamBadge,
      @NonNull TextView tvCarouselCardEventLocalTeamName,
      @NonNull TextView tvCarouselCardEventVisitorTeamName,
      @NonNull FrameLayout flCarouselCardEventSponsorContainer,
      @NonNull ImageView ivCarouselCardEventSponsorLogo,
      @NonNull TextView tvCarouselCardEventMatchDescription,
      @NonNull TextView tvCarouselCardEventMatchDateTime,
      @NonNull LinearLayout llCarouselCardRegularContainer,
      @NonNull TextView tvCarouselCardRegularHeaderText,
      @NonNull ImageView ivCarouselCardRegularLeagueBadge,
      @NonNull TextView tvCarouselCardRegularTitle,
      @NonNull ImageView ivCarouselCardRegularSponsorLogo,
      @NonNull TextView tvCarouselCardRegularMatchDescription) {
    this.rootView = rootView;
    this.clCarouselCardEventContainer = clCarouselCardEventContainer;
    this.tvCarouselCardEventHeaderText = tvCarouselCardEventHeaderText;
    this.ivCarouselCardEventLocalTeamBadge = ivCarouselCardEventLocalTeamBadge;
    this.ivCarouselCardEventVisitorTeamBadge = ivCarouselCardEventVisitorTeamBadge;
    this.tvCarouselCardEventLocalTeamName = tvCarouselCardEventLocalTeamName;
    this.tvCarouselCardEventVisitorTeamName = tvCarouselCardEventVisitorTeamName;
    this.flCarouselCardEventSponsorContainer = flCarouselCardEventSponsorContainer;
    this.ivCarouselCardEventSponsorLogo = ivCarouselCardEventSponsorLogo;
    this.tvCarouselCardEventMatchDescription = tvCarouselCardEventMatchDescription;
    this.tvCarouselCardEventMatchDateTime = tvCarouselCardEventMatchDateTime;
    this.llCarouselCardRegularContainer = llCarouselCardRegularContainer;
    this.tvCarouselCardRegularHeaderText = tvCarouselCardRegularHeaderText;
    this.ivCarouselCardRegularLeagueBadge = ivCarouselCardRegularLeagueBadge;
    this.tvCarouselCardRegularTitle = tvCarouselCardRegularTitle;
    this.ivCarouselCardRegularSponsorLogo = ivCarouselCardRegularSponsorLogo;
    this.tvCarouselCardRegularMatchDescription = tvCarouselCardRegularMatchDescription;
  }

  /**
   * Returns the FrameLayout type rather than plain View, so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into LayoutParams until the
   * view is added somewhere else.
   */
  @NonNull
  public static ItemCarouselEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies LayoutParams for the root even if attachToParent is false;
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ItemCarouselEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself rather than the parent,
    // which bind needs as its starting view.
    View root = inflater.inflate(R.layout.item_carousel_event, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent, after the root's params were built from that
      // same parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ids in a fixed order, event group first, so when several are missing the message
   * always names the earliest one in that order; rootView must be a FrameLayout.
   */
  @NonNull
  public static ItemCarouselEventBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    // The success path returns from inside this block, so the code after it runs only after a
    // break.
    missingId: {
      // id is set before each lookup, so at a break it still holds the id that failed, e.g. a
      // missing date-time view leaves id at tvCarouselCardEventMatchDateTime.
      id = R.id.clCarouselCardEventContainer;
      ConstraintLayout clCarouselCardEventContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCarouselCardEventContainer == null) {
        break missingId;
      }

      id = R.id.tvCarouselCardEventHeaderText;
      TextView tvCarouselCardEventHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvCarouselCardEventHeaderText == null) {
        break missingId;
      }

      id = R.id.ivCarouselCardEventLocalTeamBadge;
      ImageView ivCarouselCardEventLocalTeamBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivCarouselCardEventLocalTeamBadge == null) {
        break missingId;
      }

      id = R.id.ivCarouselCardEventVisitorTeamBadge;
      ImageView ivCarouselCardEventVisitorTeamBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivCarouselCardEventVisitorTeamBadge == null) {
        break missingId;
      }

      id = R.id.tvCarouselCardEventLocalTeamName;
      TextView tvCarouselCardEventLocalTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarouselCardEventLocalTeamName == null) {
        break missingId;
      }

      id = R.id.tvCarouselCardEventVisitorTeamName;
      TextView tvCarouselCardEventVisitorTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarouselCardEventVisitorTeamName == null) {
        break missingId;
      }

      id = R.id.flCarouselCardEventSponsorContainer;
      FrameLayout flCarouselCardEventSponsorContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCarouselCardEventSponsorContainer == null) {
        break missingId;
      }

      id = R.id.ivCarouselCardEventSponsorLogo;
      ImageView ivCarouselCardEventSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCarouselCardEventSponsorLogo == null) {
        break missingId;
      }

      id = R.id.tvCarouselCardEventMatchDescription;
      TextView tvCarouselCardEventMatchDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCarouselCardEventMatchDescription == null) {
        break missingId;
      }

      id = R.id.tvCarouselCardEventMatchDateTime;
      TextView tvCarouselCardEventMatchDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCarouselCardEventMatchDateTime == null) {
        break missingId;
      }

      // The regular group is required here as well, so a layout that holds only the event group
      // fails at this lookup.
      id = R.id.llCarouselCardRegularContainer;
      LinearLayout llCarouselCardRegularContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCarouselCardRegularContainer == null) {
        break missingId;
      }

      id = R.id.tvCarouselCardRegularHeaderText;
      TextView tvCarouselCardRegularHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvCarouselCardRegularHeaderText == null) {
        break missingId;
      }

      id = R.id.ivCarouselCardRegularLeagueBadge;
      ImageView ivCarouselCardRegularLeagueBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivCarouselCardRegularLeagueBadge == null) {
        break missingId;
      }

      id = R.id.tvCarouselCardRegularTitle;
      TextView tvCarouselCardRegularTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarouselCardRegularTitle == null) {
        break missingId;
      }

      id = R.id.ivCarouselCardRegularSponsorLogo;
      ImageView ivCarouselCardRegularSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCarouselCardRegularSponsorLogo == null) {
        break missingId;
      }

      id = R.id.tvCarouselCardRegularMatchDescription;
      TextView tvCarouselCardRegularMatchDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCarouselCardRegularMatchDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout, even when all
      // sixteen children were found.
      return new ItemCarouselEventBinding((FrameLayout) rootView, clCarouselCardEventContainer,
          tvCarouselCardEventHeaderText, ivCarouselCardEventLocalTeamBadge,
          ivCarouselCardEventVisitorTeamBadge, tvCarouselCardEventLocalTeamName,
          tvCarouselCardEventVisitorTeamName, flCarouselCardEventSponsorContainer,
          ivCarouselCardEventSponsorLogo, tvCarouselCardEventMatchDescription,
          tvCarouselCardEventMatchDateTime, llCarouselCardRegularContainer,
          tvCarouselCardRegularHeaderText, ivCarouselCardRegularLeagueBadge,
          tvCarouselCardRegularTitle, ivCarouselCardRegularSponsorLogo,
          tvCarouselCardRegularMatchDescription);
    }
    // getResourceName returns the full "package:type/entry" name, e.g. ending in
    // ":id/tvCarouselCardRegularTitle" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so callers that catch only resource or class-cast errors
    // will not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
