/*
 * Holds typed references to the RelativeLayout root of matches_left_collapsed_item and to four
 * views in it: a RelativeLayout, an image view and two text views. Both inflate methods end in
 * bind, which checks the four ids in order and throws on the first one absent, so a built binding
 * has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for matches_left_collapsed_item.
 */
public final class MatchesLeftCollapsedItemBinding implements ViewBinding {
  /**
   * Distinct from rlMatchesCollapsedPlayer even though both are RelativeLayouts: this is the
   * passed view itself, while the other is found by its own id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlMatchesCollapsedPlayer;

  @NonNull
  public final ImageView ivMatchesPlayerImage;

  @NonNull
  public final TextView tvMatchesPlayerName;

  @NonNull
  public final TextView tvMatchesPlayerWeekPoints;

  /**
   * Private; only bind builds instances, after all four lookups succeed.
   */
  private MatchesLeftCollapsedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlMatchesCollapsedPlayer, @NonNull ImageView ivMatchesPlayerImage,
      @NonNull TextView tvMatchesPlayerName, @NonNull TextView tvMatchesPlayerWeekPoints) {
    this.rootView = rootView;
    this.rlMatchesCollapsedPlayer = rlMatchesCollapsedPlayer;
    this.ivMatchesPlayerImage = ivMatchesPlayerImage;
    this.tvMatchesPlayerName = tvMatchesPlayerName;
    this.tvMatchesPlayerWeekPoints = tvMatchesPlayerWeekPoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesLeftCollapsedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesLeftCollapsedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the item root comes back for bind. When attachToParent is
    // true, the next lines add it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.matches_left_collapsed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesLeftCollapsedItemBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      // Example: if only tvMatchesPlayerWeekPoints is absent, the first three lookups succeed, id
      // ends as R.id.tvMatchesPlayerWeekPoints, and the message names it.
      id = R.id.rlMatchesCollapsedPlayer;
      RelativeLayout rlMatchesCollapsedPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlMatchesCollapsedPlayer == null) {
        break missingId;
      }

      id = R.id.ivMatchesPlayerImage;
      ImageView ivMatchesPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchesPlayerImage == null) {
        break missingId;
      }

      id = R.id.tvMatchesPlayerName;
      TextView tvMatchesPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesPlayerName == null) {
        break missingId;
      }

      id = R.id.tvMatchesPlayerWeekPoints;
      TextView tvMatchesPlayerWeekPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesPlayerWeekPoints == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a RelativeLayout.
      return new MatchesLeftCollapsedItemBinding((RelativeLayout) rootView,
          rlMatchesCollapsedPlayer, ivMatchesPlayerImage, tvMatchesPlayerName,
          tvMatchesPlayerWeekPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
