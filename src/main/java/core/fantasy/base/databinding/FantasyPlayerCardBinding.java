/*
 * Binds the fantasy_player_card layout, a FrameLayout holding card views, images, texts and a
 * back-side row, to typed fields. The inflate overloads build the layout and hand its root to
 * bind, which also serves a view tree that already exists. Lookups run in declaration order and
 * the first id not found ends them with an exception naming it, so either every field is set or no
 * binding is made at all.
 */
package core.fantasy.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for fantasy_player_card.
 */
public final class FantasyPlayerCardBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it receives to FrameLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind assigns the view found under this id straight to a CardView variable, so the layout must
   * place a CardView there or the assignment throws ClassCastException.
   */
  @NonNull
  public final CardView rlPLayerCard;

  @NonNull
  public final CardView cvPlayerCard;

  @NonNull
  public final ImageView ivPlayerCardPlayerPhoto;

  @NonNull
  public final ImageView ivPlayerCardClubBadge;

  @NonNull
  public final ImageView ivPlayerCardPlayerStatus;

  @NonNull
  public final ImageView ivPlayerCardCaptain;

  @NonNull
  public final ImageView ivPlayerCardSponsor;

  @NonNull
  public final TextView tvPlayerCardPlayerName;

  @NonNull
  public final TextView tvPlayerCardPoints;

  @NonNull
  public final TextView tvPlayerCardScoreMultiplier;

  @NonNull
  public final LinearLayout llPlayerCardBack;

  private FantasyPlayerCardBinding(@NonNull FrameLayout rootView, @NonNull CardView rlPLayerCard,
      @NonNull CardView cvPlayerCard, @NonNull ImageView ivPlayerCardPlayerPhoto,
      @NonNull ImageView ivPlayerCardClubBadge, @NonNull ImageView ivPlayerCardPlayerStatus,
      @NonNull ImageView ivPlayerCardCaptain, @NonNull ImageView ivPlayerCardSponsor,
      @NonNull TextView tvPlayerCardPlayerName, @NonNull TextView tvPlayerCardPoints,
      @NonNull TextView tvPlayerCardScoreMultiplier, @NonNull LinearLayout llPlayerCardBack) {
    this.rootView = rootView;
    this.rlPLayerCard = rlPLayerCard;
    this.cvPlayerCard = cvPlayerCard;
    this.ivPlayerCardPlayerPhoto = ivPlayerCardPlayerPhoto;
    this.ivPlayerCardClubBadge = ivPlayerCardClubBadge;
    this.ivPlayerCardPlayerStatus = ivPlayerCardPlayerStatus;
    this.ivPlayerCardCaptain = ivPlayerCardCaptain;
    this.ivPlayerCardSponsor = ivPlayerCardSponsor;
    this.tvPlayerCardPlayerName = tvPlayerCardPlayerName;
    this.tvPlayerCardPoints = tvPlayerCardPoints;
    this.tvPlayerCardScoreMultiplier = tvPlayerCardScoreMultiplier;
    this.llPlayerCardBack = llPlayerCardBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to add getRoot() to a
   * container.
   */
  @NonNull
  public static FantasyPlayerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FantasyPlayerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a given parent only lends layout params, and it must
    // be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fantasy_player_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking a required id fails in bind just as a
    // caller's own view tree would.
    return bind(root);
  }

  @NonNull
  public static FantasyPlayerCardBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at a break it names the view that was not found;
      // e.g. if only tvPlayerCardPoints is absent, the eight lookups before it succeed and the
      // message names that id.
      id = R.id.rlPLayerCard;
      CardView rlPLayerCard = ViewBindings.findChildViewById(rootView, id);
      if (rlPLayerCard == null) {
        break missingId;
      }

      id = R.id.cvPlayerCard;
      CardView cvPlayerCard = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayerCard == null) {
        break missingId;
      }

      id = R.id.ivPlayerCardPlayerPhoto;
      ImageView ivPlayerCardPlayerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerCardPlayerPhoto == null) {
        break missingId;
      }

      id = R.id.ivPlayerCardClubBadge;
      ImageView ivPlayerCardClubBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerCardClubBadge == null) {
        break missingId;
      }

      id = R.id.ivPlayerCardPlayerStatus;
      ImageView ivPlayerCardPlayerStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerCardPlayerStatus == null) {
        break missingId;
      }

      id = R.id.ivPlayerCardCaptain;
      ImageView ivPlayerCardCaptain = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerCardCaptain == null) {
        break missingId;
      }

      id = R.id.ivPlayerCardSponsor;
      ImageView ivPlayerCardSponsor = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerCardSponsor == null) {
        break missingId;
      }

      id = R.id.tvPlayerCardPlayerName;
      TextView tvPlayerCardPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerCardPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerCardPoints;
      TextView tvPlayerCardPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerCardPoints == null) {
        break missingId;
      }

      id = R.id.tvPlayerCardScoreMultiplier;
      TextView tvPlayerCardScoreMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerCardScoreMultiplier == null) {
        break missingId;
      }

      // Last lookup; when it fails, the views already found are dropped and no binding is
      // returned.
      id = R.id.llPlayerCardBack;
      LinearLayout llPlayerCardBack = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerCardBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even after every
      // child lookup succeeded.
      return new FantasyPlayerCardBinding((FrameLayout) rootView, rlPLayerCard, cvPlayerCard,
          ivPlayerCardPlayerPhoto, ivPlayerCardClubBadge, ivPlayerCardPlayerStatus,
          ivPlayerCardCaptain, ivPlayerCardSponsor, tvPlayerCardPlayerName, tvPlayerCardPoints,
          tvPlayerCardScoreMultiplier, llPlayerCardBack);
    }
    // Reached only through a break; getResourceName turns the id into its resource name so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
