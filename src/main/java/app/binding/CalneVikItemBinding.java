/*
 * Looks up the views of one market-statistics list row and holds them as typed fields, so callers
 * reach each child without their own lookups. inflate builds the row from its layout and hands the
 * root to bind. bind resolves every required child by ID under the root and only then constructs
 * the binding through the private constructor. If any child is absent, bind stops at that one and
 * throws with its resource name, so a returned binding always has every field filled.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerPositionView;

public final class CalneVikItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyPlayerPositionView playerPositionBadge;

  @NonNull
  public final ImageView cursorImage;

  @NonNull
  public final ImageView clubBadgeImage;

  @NonNull
  public final ImageView playerPhotoImage;

  @NonNull
  public final LinearLayout evolutionContainer;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final LinearLayout summaryTitleContainer;

  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final RelativeLayout playerPhotoContainer;

  @NonNull
  public final TextView currentValueText;

  @NonNull
  public final TextView evolutionText;

  @NonNull
  public final TextView playerNameText;

  @NonNull
  public final TextView previousValueText;

  @NonNull
  public final View backgroundView;

  /**
   * Private so instances come only from bind, which has already checked each view for null.
   */
  private CalneVikItemBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyPlayerPositionView playerPositionBadge, @NonNull ImageView cursorImage,
      @NonNull ImageView clubBadgeImage, @NonNull ImageView playerPhotoImage,
      @NonNull LinearLayout evolutionContainer, @NonNull LinearLayout itemContainer,
      @NonNull LinearLayout summaryTitleContainer, @NonNull RelativeLayout cardContainer,
      @NonNull RelativeLayout playerPhotoContainer, @NonNull TextView currentValueText,
      @NonNull TextView evolutionText, @NonNull TextView playerNameText,
      @NonNull TextView previousValueText, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.playerPositionBadge = playerPositionBadge;
    this.cursorImage = cursorImage;
    this.clubBadgeImage = clubBadgeImage;
    this.playerPhotoImage = playerPhotoImage;
    this.evolutionContainer = evolutionContainer;
    this.itemContainer = itemContainer;
    this.summaryTitleContainer = summaryTitleContainer;
    this.cardContainer = cardContainer;
    this.playerPhotoContainer = playerPhotoContainer;
    this.currentValueText = currentValueText;
    this.evolutionText = evolutionText;
    this.playerNameText = playerNameText;
    this.previousValueText = previousValueText;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalneVikItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so its root gets layout params from it, but
    // attachToRoot is false, so attaching is done here and only when asked. A null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.market_stats_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalneVikItemBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the first
    // missing view for the error message.
    int id;
    // The labeled block acts as a single exit: any failed lookup breaks out to the throw below
    // instead of repeating the error code at each step. Lookups run in field order, so if several
    // views are missing only the first is reported.
    missingId: {
      id = R.id.fppvPlayerMarketBadgePosition;
      // findChildViewById searches the root's descendants and returns null rather than throwing
      // when no view has this ID.
      FantasyPlayerPositionView playerPositionBadge = ViewBindings.findChildViewById(rootView, id);
      if (playerPositionBadge == null) {
        break missingId;
      }

      id = R.id.ivCalneVikItemCursor;
      ImageView cursorImage = ViewBindings.findChildViewById(rootView, id);
      if (cursorImage == null) {
        break missingId;
      }

      id = R.id.ivCalneVikItemPlayerClubBadge;
      ImageView clubBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (clubBadgeImage == null) {
        break missingId;
      }

      id = R.id.ivCalneVikItemPlayerPhoto;
      ImageView playerPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (playerPhotoImage == null) {
        break missingId;
      }

      id = R.id.llCalneVikItemEvolution;
      LinearLayout evolutionContainer = ViewBindings.findChildViewById(rootView, id);
      if (evolutionContainer == null) {
        break missingId;
      }

      // No lookup here: the item container is the root itself, cast directly, so it and rootView
      // refer to the same LinearLayout. A root of another type throws ClassCastException.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.llPlayerSummaryTitle;
      LinearLayout summaryTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitleContainer == null) {
        break missingId;
      }

      id = R.id.rlCalneVikItemCard;
      RelativeLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.rlCalneVikItemPlayerPhoto;
      RelativeLayout playerPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerPhotoContainer == null) {
        break missingId;
      }

      id = R.id.tvCalneVikItemCurrentValue;
      TextView currentValueText = ViewBindings.findChildViewById(rootView, id);
      if (currentValueText == null) {
        break missingId;
      }

      id = R.id.tvCalneVikItemEvolution;
      TextView evolutionText = ViewBindings.findChildViewById(rootView, id);
      if (evolutionText == null) {
        break missingId;
      }

      id = R.id.tvCalneVikItemPlayerName;
      TextView playerNameText = ViewBindings.findChildViewById(rootView, id);
      if (playerNameText == null) {
        break missingId;
      }

      id = R.id.tvCalneVikItemPreviousValue;
      TextView previousValueText = ViewBindings.findChildViewById(rootView, id);
      if (previousValueText == null) {
        break missingId;
      }

      id = R.id.vBackgroundCalneVikItem;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new CalneVikItemBinding((LinearLayout) rootView, playerPositionBadge, cursorImage,
          clubBadgeImage, playerPhotoImage, evolutionContainer, itemContainer, summaryTitleContainer,
          cardContainer, playerPhotoContainer, currentValueText, evolutionText, playerNameText,
          previousValueText, backgroundView);
    }
    // getResourceName turns the numeric ID into its full resource name, in package:type/entry
    // form, so the exception tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
