/*
 * Binds one choose_club_item row: a RelativeLayout root with a badge image and a name text, both
 * required. inflate builds the row from the resource and optionally adds it to a parent. bind
 * finds the two children by id and fails with the missing id's name if either is absent.
 */
package databinding;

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
 * Binding for choose_club_item.
 */
public final class ChooseClubItemBinding implements ViewBinding {
  /**
   * Row root returned by getRoot. Because bind casts it, the row layout must have a RelativeLayout
   * at its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDalteLorItemBadge;

  @NonNull
  public final TextView tvDalteLorItemName;

  private ChooseClubItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDalteLorItemBadge, @NonNull TextView tvDalteLorItemName) {
    this.rootView = rootView;
    this.ivDalteLorItemBadge = ivDalteLorItemBadge;
    this.tvDalteLorItemName = tvDalteLorItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params from that parent
   * without adding it. Passing true adds it with addView, which needs a non-null parent.
   */
  @NonNull
  public static ChooseClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_club_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseClubItemBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.ivDalteLorItemBadge;
      ImageView ivDalteLorItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivDalteLorItemBadge == null) {
        break missingId;
      }

      // The name text is checked after the badge, so if both are missing the error names
      // ivDalteLorItemBadge.
      id = R.id.tvDalteLorItemName;
      TextView tvDalteLorItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvDalteLorItemName == null) {
        break missingId;
      }

      return new ChooseClubItemBinding((RelativeLayout) rootView, ivDalteLorItemBadge,
          tvDalteLorItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
