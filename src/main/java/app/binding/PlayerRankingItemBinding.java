/*
 * Gives typed access to the views of one player ranking row: an avatar and its container, a
 * context-menu button, up and down arrow icons, a status icon, three LinearLayout containers, and
 * five text fields for live score, name, score, team value and position. inflate creates the row
 * unattached and hands it to bind. bind resolves the fourteen children by id and throws a
 * NullPointerException naming the first absent one. Once built, the binding keeps fixed
 * references, so a caller updates these fields without further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProfilePicture;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PlayerRankingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FantasyProfilePicture playerAvatar;

  @NonNull
  public final ImageButton contextMenuButton;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final ImageView userStatus;

  @NonNull
  public final LinearLayout playerInfoContainer;

  @NonNull
  public final LinearLayout playerScoreContainer;

  @NonNull
  public final LinearLayout positionContainer;

  @NonNull
  public final RelativeLayout avatarContainer;

  @NonNull
  public final TextView liveScore;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerScore;

  @NonNull
  public final TextView teamValue;

  @NonNull
  public final TextView position;

  /**
   * There are fifteen parameters, and eleven of them share a type with another (three ImageViews,
   * three LinearLayouts, five TextViews), so positional mistakes compile silently. bind is the
   * only caller and passes them in declaration order.
   */
  private PlayerRankingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FantasyProfilePicture playerAvatar, @NonNull ImageButton contextMenuButton,
      @NonNull ImageView arrowDown, @NonNull ImageView arrowUp, @NonNull ImageView userStatus,
      @NonNull LinearLayout playerInfoContainer, @NonNull LinearLayout playerScoreContainer,
      @NonNull LinearLayout positionContainer, @NonNull RelativeLayout avatarContainer,
      @NonNull TextView liveScore, @NonNull TextView playerName, @NonNull TextView playerScore,
      @NonNull TextView teamValue, @NonNull TextView position) {
    this.rootView = rootView;
    this.playerAvatar = playerAvatar;
    this.contextMenuButton = contextMenuButton;
    this.arrowDown = arrowDown;
    this.arrowUp = arrowUp;
    this.userStatus = userStatus;
    this.playerInfoContainer = playerInfoContainer;
    this.playerScoreContainer = playerScoreContainer;
    this.positionContainer = positionContainer;
    this.avatarContainer = avatarContainer;
    this.liveScore = liveScore;
    this.playerName = playerName;
    this.playerScore = playerScore;
    this.teamValue = teamValue;
    this.position = position;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the row's own root, while parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.custom_player_ranking_item, parent, false);
    // parent must be non-null here; it may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a row missing a child is already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static PlayerRankingItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Failed checks break out with id still set to the id just tried; only the success path
    // returns, so the lines after the block run only on failure.
    missingId: {
      // Lookups run in field order and the first absent id wins, so when several views are
      // missing, the message names only the earliest one.
      id = R.id.fppCustomPlayerRankingItemAvatar;
      FantasyProfilePicture playerAvatar =
          (FantasyProfilePicture) ViewBindings.findChildViewById(rootView, id);
      if (playerAvatar == null) {
        break missingId;
      }

      id = R.id.ibCustomPlayerRankingItemContextMenu;
      ImageButton contextMenuButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (contextMenuButton == null) {
        break missingId;
      }

      id = R.id.ivCustomPlayerRankingItemArrowDown;
      ImageView arrowDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.ivCustomPlayerRankingItemArrowUp;
      ImageView arrowUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.ivCustomPlayerRankingItemUserStatus;
      ImageView userStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userStatus == null) {
        break missingId;
      }

      id = R.id.llCustomPlayerRankingItemPlayerInfoContainer;
      LinearLayout playerInfoContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerInfoContainer == null) {
        break missingId;
      }

      id = R.id.llCustomPlayerRankingItemPlayerScoreContainer;
      LinearLayout playerScoreContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerScoreContainer == null) {
        break missingId;
      }

      id = R.id.llCustomPlayerRankingItemPositionContainer;
      LinearLayout positionContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (positionContainer == null) {
        break missingId;
      }

      // Lookups search below the root at any depth, so the order here need not follow how the
      // views are nested in the layout.
      id = R.id.rlCustomPlayerRankingItemAvatarContainer;
      RelativeLayout avatarContainer =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.tvCustomPlayerRankingItemPlayerLiveScore;
      TextView liveScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveScore == null) {
        break missingId;
      }

      id = R.id.tvCustomPlayerRankingItemPlayerName;
      TextView playerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.tvCustomPlayerRankingItemPlayerScore;
      TextView playerScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playerScore == null) {
        break missingId;
      }

      id = R.id.tvCustomPlayerRankingItemPlayerTeamValue;
      TextView teamValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamValue == null) {
        break missingId;
      }

      // This is the last check; if only position is missing, every view found before it is dropped
      // when the block is left.
      id = R.id.tvCustomPlayerRankingItemPosition;
      TextView position = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new PlayerRankingItemBinding((ConstraintLayout) rootView, playerAvatar,
          contextMenuButton, arrowDown, arrowUp, userStatus, playerInfoContainer,
          playerScoreContainer, positionContainer, avatarContainer, liveScore, playerName,
          playerScore, teamValue, position);
    }
    // Example: if every view up to the team value resolves but tvCustomPlayerRankingItemPosition
    // does not, id holds R.id.tvCustomPlayerRankingItemPosition, and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
