/*
 * Wraps a main_market_historical_item row in a holder of three images and two texts. inflate
 * creates the row detached, optionally adds it to parent, and passes it to bind. bind looks up
 * each view in a fixed order and returns the holder only when all are found, otherwise it throws
 * for the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class MainZalmeNiaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playerBadge;

  @NonNull
  public final ImageView playerPhoto;

  @NonNull
  public final ImageView playerPhotoBackground;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView timeAgo;

  private MainZalmeNiaItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView playerBadge, @NonNull ImageView playerPhoto,
      @NonNull ImageView playerPhotoBackground, @NonNull TextView description,
      @NonNull TextView timeAgo) {
    this.rootView = rootView;
    this.playerBadge = playerBadge;
    this.playerPhoto = playerPhoto;
    this.playerPhotoBackground = playerPhotoBackground;
    this.description = description;
    this.timeAgo = timeAgo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainZalmeNiaItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; when attachToParent is true it must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.main_market_historical_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainZalmeNiaItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run badge, photo, photo background, description, time-ago, so with several views
    // absent the exception names the earliest; e.g. if both the photo and the time-ago text are
    // missing, id stops at ivZalmeNiaItemPlayerPhoto.
    missingId: {
      id = R.id.ivZalmeNiaItemPlayerBadge;
      ImageView playerBadge = ViewBindings.findChildViewById(rootView, id);
      if (playerBadge == null) {
        break missingId;
      }

      id = R.id.ivZalmeNiaItemPlayerPhoto;
      ImageView playerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (playerPhoto == null) {
        break missingId;
      }

      id = R.id.ivZalmeNiaItemPlayerPhotoBg;
      ImageView playerPhotoBackground = ViewBindings.findChildViewById(rootView, id);
      if (playerPhotoBackground == null) {
        break missingId;
      }

      id = R.id.tvZalmeNiaItemDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvZalmeNiaItemTimeAgo;
      TextView timeAgo = ViewBindings.findChildViewById(rootView, id);
      if (timeAgo == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout or this cast throws ClassCastException.
      return new MainZalmeNiaItemBinding((LinearLayout) rootView, playerBadge, playerPhoto,
          playerPhotoBackground, description, timeAgo);
    }
    // getResourceName turns the int id back into its full resource name for the message, and
    // throws Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
