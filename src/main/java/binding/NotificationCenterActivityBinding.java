/*
 * Holds typed references to the toolbar, notifications list and progress view of the
 * notification_center_activity layout, under a LinearLayout root. Both inflate overloads feed
 * bind, which checks the three views before the private constructor runs, so each public field is
 * non-null in any instance.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

/**
 * Binding for notification_center_activity.
 */
public final class NotificationCenterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyToolbar toolbar;

  /**
   * A RecyclerView that bind only finds; setting its layout manager and adapter is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final FantasyProgressView progressView;

  private NotificationCenterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyToolbar toolbar, @NonNull RecyclerView notificationsList,
      @NonNull FantasyProgressView progressView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.notificationsList = notificationsList;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, so the parent gives only layout parameters, then adds the
   * root itself when attachToParent is true. A null parent in that case fails at addView.
   */
  @NonNull
  public static NotificationCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_center_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCenterActivityBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    // Checked in field order, toolbar first and progress view last, so the message names the
    // earliest missing one.
    missingId: {
      id = R.id.toolbar;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.notificationsList;
      RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      id = R.id.progressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new NotificationCenterActivityBinding((LinearLayout) rootView, toolbar,
          notificationsList, progressView);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
