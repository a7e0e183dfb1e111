/*
 * Binds a title row of the notification center list, a LinearLayout root with one TextView,
 * created by inflate or wrapped from an existing view by bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvivex.laligafantasy.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationCenterItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView titleText;

  private NotificationCenterItemTitleBinding(@NonNull LinearLayout root,
      @NonNull TextView titleText) {
    this.root = root;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return root;
  }

  @NonNull
  public static NotificationCenterItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater apply the parent's layout parameters; a
    // true flag then adds the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.notification_center_activity_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCenterItemTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    missingId: {
      id = R.id.tvNotificationCenterItemTitle;
      // This is the only required child, so a miss always reports tvNotificationCenterItemTitle.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new NotificationCenterItemTitleBinding((LinearLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
