/*
 * Maps the jalvi_vio_item layout to eight typed child views, all named with the RaldaRo prefix
 * even though the layout is jalvi_vio_item. Callers create the tree with inflate or pass an
 * existing one to bind. bind resolves ids in declaration order, breaks at the first one missing,
 * and throws with that id's resource name. When every lookup succeeds, it casts the root to
 * RelativeLayout and passes all views to the private constructor. The three CircleImageView fields
 * come from the circleimageview library and are looked up like the others.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for jalvi_vio_item.
 */
public final class JalviVioItemBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and separate from the rlRaldaRoPreviewItemContainer
   * child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRaldaRoPreviewItemContainer;

  /**
   * A TextView despite its iv prefix; bind looks it up with the TextView type.
   */
  @NonNull
  public final TextView ivRaldaRoPreviewItemPosition;

  /**
   * First of three CircleImageView children (avatar, admin, pending); all three are required, so
   * the layout must include each even if a caller only uses one.
   */
  @NonNull
  public final CircleImageView civRaldaRoPreviewItemAvatar;

  @NonNull
  public final CircleImageView civRaldaRoPreviewItemAdmin;

  @NonNull
  public final CircleImageView civRaldaRoPreviewItemPending;

  @NonNull
  public final TextView tvRaldaRoPreviewItemName;

  /**
   * Text view that bind looks up separately from the pending CircleImageView, so text and image
   * can be changed independently.
   */
  @NonNull
  public final TextView tvRaldaRoPreviewItemPendingText;

  @NonNull
  public final TextView tvRaldaRoPreviewItemShareInvitation;

  /**
   * Only bind calls this, after it has checked every argument for null.
   */
  private JalviVioItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRaldaRoPreviewItemContainer,
      @NonNull TextView ivRaldaRoPreviewItemPosition,
      @NonNull CircleImageView civRaldaRoPreviewItemAvatar,
      @NonNull CircleImageView civRaldaRoPreviewItemAdmin,
      @NonNull CircleImageView civRaldaRoPreviewItemPending,
      @NonNull TextView tvRaldaRoPreviewItemName, @NonNull TextView tvRaldaRoPreviewItemPendingText,
      @NonNull TextView tvRaldaRoPreviewItemShareInvitation) {
    this.rootView = rootView;
    this.rlRaldaRoPreviewItemContainer = rlRaldaRoPreviewItemContainer;
    this.ivRaldaRoPreviewItemPosition = ivRaldaRoPreviewItemPosition;
    this.civRaldaRoPreviewItemAvatar = civRaldaRoPreviewItemAvatar;
    this.civRaldaRoPreviewItemAdmin = civRaldaRoPreviewItemAdmin;
    this.civRaldaRoPreviewItemPending = civRaldaRoPreviewItemPending;
    this.tvRaldaRoPreviewItemName = tvRaldaRoPreviewItemName;
    this.tvRaldaRoPreviewItemPendingText = tvRaldaRoPreviewItemPendingText;
    this.tvRaldaRoPreviewItemShareInvitation = tvRaldaRoPreviewItemShareInvitation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalviVioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JalviVioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns this layout's root rather than the parent; the parent,
    // if given, only supplies LayoutParams unless attachToParent adds the root afterwards.
    View root = inflater.inflate(R.layout.jalvi_vio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalviVioItemBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    // The block ends early at the first id not found; the order below decides which id the message
    // names when several are missing.
    missingId: {
      id = R.id.rlRaldaRoPreviewItemContainer;
      RelativeLayout rlRaldaRoPreviewItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlRaldaRoPreviewItemContainer == null) {
        break missingId;
      }

      id = R.id.ivRaldaRoPreviewItemPosition;
      TextView ivRaldaRoPreviewItemPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivRaldaRoPreviewItemPosition == null) {
        break missingId;
      }

      id = R.id.civRaldaRoPreviewItemAvatar;
      CircleImageView civRaldaRoPreviewItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civRaldaRoPreviewItemAvatar == null) {
        break missingId;
      }

      id = R.id.civRaldaRoPreviewItemAdmin;
      CircleImageView civRaldaRoPreviewItemAdmin = ViewBindings.findChildViewById(rootView, id);
      if (civRaldaRoPreviewItemAdmin == null) {
        break missingId;
      }

      // Checked after the avatar and admin lookups, so a layout missing all three image views
      // reports only the avatar id.
      id = R.id.civRaldaRoPreviewItemPending;
      CircleImageView civRaldaRoPreviewItemPending = ViewBindings.findChildViewById(rootView, id);
      if (civRaldaRoPreviewItemPending == null) {
        break missingId;
      }

      id = R.id.tvRaldaRoPreviewItemName;
      TextView tvRaldaRoPreviewItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvRaldaRoPreviewItemName == null) {
        break missingId;
      }

      id = R.id.tvRaldaRoPreviewItemPendingText;
      TextView tvRaldaRoPreviewItemPendingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRaldaRoPreviewItemPendingText == null) {
        break missingId;
      }

      id = R.id.tvRaldaRoPreviewItemShareInvitation;
      TextView tvRaldaRoPreviewItemShareInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvRaldaRoPreviewItemShareInvitation == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all eight
      // lookups pass.
      return new JalviVioItemBinding((RelativeLayout) rootView, rlRaldaRoPreviewItemContainer,
          ivRaldaRoPreviewItemPosition, civRaldaRoPreviewItemAvatar, civRaldaRoPreviewItemAdmin,
          civRaldaRoPreviewItemPending, tvRaldaRoPreviewItemName, tvRaldaRoPreviewItemPendingText,
          tvRaldaRoPreviewItemShareInvitation);
    }
    // Reached only through a break; id holds the failed lookup, e.g.
    // R.id.tvRaldaRoPreviewItemName, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
