/*
 * Binds one custom_player_search_item row to typed fields for a player's badges, photo, containers
 * and texts. inflate produces the row detached, optionally adds it to parent, and always ends in
 * bind. bind checks the views one by one in a fixed order, stopping at the first absent one and
 * throwing with its resource name. Only the root is reused without a lookup, as itemContainer. A
 * returned holder therefore has every field non-null and tied to this row's view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerPositionView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerStatusView;

public final class PlayerSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyPlayerPositionView playerPositionBadge;

  @NonNull
  public final FantasyPlayerStatusView playerStatusBadge;

  @NonNull
  public final ImageView favoritePlayerStatus;

  @NonNull
  public final ImageView playerClubBadge;

  @NonNull
  public final ImageView playerPhoto;

  @NonNull
  public final RelativeLayout firstRowContainer;

  @NonNull
  public final LinearLayout marketValueContainer;

  @NonNull
  public final LinearLayout pointsContainer;

  /**
   * Same object as rootView, so code that changes this container changes the row's root.
   */
  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView fantasyPoints;

  @NonNull
  public final TextView marketValue;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView ownerName;

  /**
   * Private, so every instance comes from bind and every field has passed its null check there.
   */
  private PlayerSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyPlayerPositionView playerPositionBadge,
      @NonNull FantasyPlayerStatusView playerStatusBadge,
      @NonNull ImageView favoritePlayerStatus, @NonNull ImageView playerClubBadge,
      @NonNull ImageView playerPhoto, @NonNull RelativeLayout firstRowContainer,
      @NonNull LinearLayout marketValueContainer, @NonNull LinearLayout pointsContainer,
      @NonNull RelativeLayout itemContainer, @NonNull TextView clubName,
      @NonNull TextView fantasyPoints, @NonNull TextView marketValue, @NonNull TextView playerName,
      @NonNull TextView ownerName) {
    this.rootView = rootView;
    this.playerPositionBadge = playerPositionBadge;
    this.playerStatusBadge = playerStatusBadge;
    this.favoritePlayerStatus = favoritePlayerStatus;
    this.playerClubBadge = playerClubBadge;
    this.playerPhoto = playerPhoto;
    this.firstRowContainer = firstRowContainer;
    this.marketValueContainer = marketValueContainer;
    this.pointsContainer = pointsContainer;
    this.itemContainer = itemContainer;
    this.clubName = clubName;
    this.fantasyPoints = fantasyPoints;
    this.marketValue = marketValue;
    this.playerName = playerName;
    this.ownerName = ownerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params while inflating; when attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.custom_player_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen children are looked up in order; the first null breaks out of this block with id
    // still holding that view's id, and the code after it builds the message. With nothing
    // missing, the return inside the block is reached and the throw never runs.
    missingId: {
      id = R.id.fppvSearchPlayersItemPlayerPositionBadge;
      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // but of another class throws ClassCastException here instead of giving null.
      FantasyPlayerPositionView playerPositionBadge = ViewBindings.findChildViewById(rootView, id);
      if (playerPositionBadge == null) {
        break missingId;
      }

      id = R.id.fpsvSearchPlayersItemPlayerStatusBadge;
      FantasyPlayerStatusView playerStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (playerStatusBadge == null) {
        break missingId;
      }

      id = R.id.ivSearchPlayersItemFavoritePlayerStatus;
      ImageView favoritePlayerStatus = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlayerStatus == null) {
        break missingId;
      }

      id = R.id.ivSearchPlayersItemPlayerClubBadge;
      ImageView playerClubBadge = ViewBindings.findChildViewById(rootView, id);
      if (playerClubBadge == null) {
        break missingId;
      }

      id = R.id.ivSearchPlayersItemPlayerPhoto;
      ImageView playerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (playerPhoto == null) {
        break missingId;
      }

      id = R.id.llSearchPlayersItemFirstRowContainer;
      RelativeLayout firstRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstRowContainer == null) {
        break missingId;
      }

      id = R.id.llSearchPlayersItemPlayerMarketValueContainer;
      LinearLayout marketValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketValueContainer == null) {
        break missingId;
      }

      id = R.id.llSearchPlayersItemPlayerPointsContainer;
      LinearLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      // The root itself cannot be found by findChildViewById, which only searches children, so it
      // is cast directly; placing it between lookups changes nothing, since it can never cause a
      // break.
      RelativeLayout itemContainer = (RelativeLayout) rootView;

      id = R.id.tvSearchPlayersItemPlayerClubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.tvSearchPlayersItemPlayerFantasyPoints;
      TextView fantasyPoints = ViewBindings.findChildViewById(rootView, id);
      if (fantasyPoints == null) {
        break missingId;
      }

      id = R.id.tvSearchPlayersItemPlayerMarketValue;
      TextView marketValue = ViewBindings.findChildViewById(rootView, id);
      if (marketValue == null) {
        break missingId;
      }

      id = R.id.tvSearchPlayersItemPlayerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.tvSearchPlayersItemPlayerOwnerName;
      TextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; five TextViews, three ImageViews
      // and three RelativeLayouts sit side by side, so a swap would still compile but bind views
      // to the wrong fields.
      return new PlayerSearchItemBinding((RelativeLayout) rootView, playerPositionBadge,
          playerStatusBadge, favoritePlayerStatus, playerClubBadge, playerPhoto, firstRowContainer,
          marketValueContainer, pointsContainer, itemContainer, clubName, fantasyPoints,
          marketValue, playerName, ownerName);
    }
    // getResourceName gives the full resource name for the failed id; it throws
    // Resources.NotFoundException instead if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
