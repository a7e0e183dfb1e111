/*
 * Holds typed references to the views of one item_player_absence row under a RelativeLayout root:
 * an inner RelativeLayout container, the player photo, the position view, the name text and the
 * status view. Both inflate overloads end in bind, which checks all five views in field order
 * before the private constructor runs. Every public field is therefore non-null in any instance.
 */
package binding;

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
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerPositionView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerStatusView;

/**
 * Binding for item_player_absence.
 */
public final class ItemPlayerAbsenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A separate RelativeLayout below the root, found by its own id. The lookup searches only
   * descendants, so this field is never the root itself.
   */
  @NonNull
  public final RelativeLayout rlAbsencesItemContainer;

  @NonNull
  public final ImageView ivPlayersAbsencesItemPhoto;

  /**
   * The position and status fields use the project's own view classes. A view of another class
   * under these ids fails the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final FantasyPlayerPositionView fppvPlayersAbsencesItemPosition;

  @NonNull
  public final TextView tvPlayersAbsencesItemName;

  @NonNull
  public final FantasyPlayerStatusView fpsvPlayersAbsencesItemStatus;

  private ItemPlayerAbsenceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAbsencesItemContainer,
      @NonNull ImageView ivPlayersAbsencesItemPhoto,
      @NonNull FantasyPlayerPositionView fppvPlayersAbsencesItemPosition,
      @NonNull TextView tvPlayersAbsencesItemName,
      @NonNull FantasyPlayerStatusView fpsvPlayersAbsencesItemStatus) {
    this.rootView = rootView;
    this.rlAbsencesItemContainer = rlAbsencesItemContainer;
    this.ivPlayersAbsencesItemPhoto = ivPlayersAbsencesItemPhoto;
    this.fppvPlayersAbsencesItemPosition = fppvPlayersAbsencesItemPosition;
    this.tvPlayersAbsencesItemName = tvPlayersAbsencesItemName;
    this.fpsvPlayersAbsencesItemStatus = fpsvPlayersAbsencesItemStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerAbsenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout parameters only and attaches afterwards when
   * attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static ItemPlayerAbsenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_player_absence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerAbsenceBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    // The container is checked first and the status view last, so a row layout missing both names
    // the container in the message.
    missingId: {
      id = R.id.rlAbsencesItemContainer;
      RelativeLayout rlAbsencesItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAbsencesItemContainer == null) {
        break missingId;
      }

      id = R.id.ivPlayersAbsencesItemPhoto;
      ImageView ivPlayersAbsencesItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayersAbsencesItemPhoto == null) {
        break missingId;
      }

      id = R.id.fppvPlayersAbsencesItemPosition;
      FantasyPlayerPositionView fppvPlayersAbsencesItemPosition = ViewBindings.findChildViewById(rootView, id);
      if (fppvPlayersAbsencesItemPosition == null) {
        break missingId;
      }

      id = R.id.tvPlayersAbsencesItemName;
      TextView tvPlayersAbsencesItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayersAbsencesItemName == null) {
        break missingId;
      }

      id = R.id.fpsvPlayersAbsencesItemStatus;
      FantasyPlayerStatusView fpsvPlayersAbsencesItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (fpsvPlayersAbsencesItemStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a RelativeLayout.
      return new ItemPlayerAbsenceBinding((RelativeLayout) rootView, rlAbsencesItemContainer,
          ivPlayersAbsencesItemPhoto, fppvPlayersAbsencesItemPosition, tvPlayersAbsencesItemName,
          fpsvPlayersAbsencesItemStatus);
    }
    // Only the first missing id reaches here, and the message carries its resource name, not the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
