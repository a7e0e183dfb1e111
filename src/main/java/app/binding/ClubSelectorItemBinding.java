/*
 * Wraps the club selector item layout so callers get its badge image and item container as typed
 * fields. inflate builds the view tree and passes it to bind, which resolves the badge by id,
 * reuses the root as the container, and throws if the badge is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class ClubSelectorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Same object as rootView: bind casts the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout clubItemContainer;

  private ClubSelectorItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView badgeImage,
      @NonNull RelativeLayout clubItemContainer) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.clubItemContainer = clubItemContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive layout params from
    // it, and the root is then attached by hand. This means bind always receives this layout's
    // root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.club_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubSelectorItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivClubSelectorItemClubBadge;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root is cast directly; a root that
      // is not a RelativeLayout throws ClassCastException.
      RelativeLayout clubItemContainer = (RelativeLayout) rootView;

      return new ClubSelectorItemBinding((RelativeLayout) rootView, badgeImage, clubItemContainer);
    }
    // Only the badge can be missing here, so the message always names the badge id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
