/*
 * Holds typed references to a player's image, name and week points in
 * matches_right_collapsed_item, plus the RelativeLayout root exposed a second time as container.
 * inflate builds the tree and passes it to bind, which looks up three child ids in order and
 * throws, naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class MatchesPlayerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playerImage;

  /**
   * Refers to the same object that getRoot returns, so changes made through either one affect the
   * same view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView weekPoints;

  private MatchesPlayerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView playerImage,
      @NonNull RelativeLayout container, @NonNull TextView playerName,
      @NonNull TextView weekPoints) {
    this.rootView = rootView;
    this.playerImage = playerImage;
    this.container = container;
    this.playerName = playerName;
    this.weekPoints = weekPoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation keeps the parent's layout params; attaching happens only through the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.matches_right_collapsed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesPlayerItemBinding bind(@NonNull View rootView) {
    int id;
    // The container is taken from the root directly, because findChildViewById searches only below
    // the root. That assignment does not change id, so a later failure still reports the correct
    // id.
    missingId: {
      id = R.id.ivMatchesPlayerImage;
      ImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      // The root view itself serves as the container
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tvMatchesPlayerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.tvMatchesPlayerWeekPoints;
      TextView weekPoints = ViewBindings.findChildViewById(rootView, id);
      if (weekPoints == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout twice, once for container and once here; both casts
      // require the layout's root element to be a RelativeLayout.
      return new MatchesPlayerItemBinding((RelativeLayout) rootView, playerImage, container,
          playerName, weekPoints);
    }
    // Reached only after a break; the message names the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
