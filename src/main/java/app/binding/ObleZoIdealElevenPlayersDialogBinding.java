/*
 * Binds a dialog layout rooted in a ConstraintLayout to its controls, lineup field, scroll
 * container and text views. inflate inflates the layout and always delegates to bind. bind checks
 * seven ids in a fixed sequence and returns only when all are found; otherwise it throws
 * NullPointerException naming the first absent id. Only a three-argument inflate is offered, so
 * callers always state a parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.LineupField;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ObleZoIdealElevenPlayersDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FantasyButtonV2 closeButton;

  @NonNull
  public final ImageView dragBar;

  @NonNull
  public final LineupField lineupField;

  /**
   * The scroll view and any views nested inside it are all found from the root, because the child
   * search covers the whole subtree under each direct child, not just the direct children.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView playerAmountText;

  private ObleZoIdealElevenPlayersDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FantasyButtonV2 closeButton, @NonNull ImageView dragBar,
      @NonNull LineupField lineupField, @NonNull NestedScrollView contentScrollView,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull TextView playerAmountText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dragBar = dragBar;
    this.lineupField = lineupField;
    this.contentScrollView = contentScrollView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.playerAmountText = playerAmountText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObleZoIdealElevenPlayersDialogBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies that parent's layout params. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.my_team_score_ideal_eleven_players_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObleZoIdealElevenPlayersDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Lookups run in this order and only the first absent view is reported, so fixing one
      // missing view may reveal another on the next run.
      id = R.id.fbClose;
      FantasyButtonV2 closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivDialogDragBar;
      ImageView dragBar = ViewBindings.findChildViewById(rootView, id);
      if (dragBar == null) {
        break missingId;
      }

      id = R.id.lineupIdealElevenPlayers;
      LineupField lineupField = ViewBindings.findChildViewById(rootView, id);
      if (lineupField == null) {
        break missingId;
      }

      id = R.id.nsvObleZoIdealElevenPlayersDialogContent;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.tvDialogSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvIdealElevenPlayerAmount;
      TextView playerAmountText = ViewBindings.findChildViewById(rootView, id);
      if (playerAmountText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails on this cast with ClassCastException, even
      // though all seven lookups have already succeeded.
      return new ObleZoIdealElevenPlayersDialogBinding((ConstraintLayout) rootView,
          closeButton, dragBar, lineupField, contentScrollView, subtitleText, titleText,
          playerAmountText);
    }
    // id holds whatever was set just before the failed lookup. For example, a missing title leaves
    // R.id.tvDialogTitle, and playerAmountText is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
