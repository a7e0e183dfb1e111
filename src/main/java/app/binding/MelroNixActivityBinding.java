/*
 * Binds a LinearLayout root from R.layout.notifications_center_activity and its four required
 * children: a FrameLayout, a FantasyProgressView, a FantasyToolbar and a RecyclerView. The
 * single-argument inflate delegates to the three-argument one, which inflates the layout and
 * passes its root to bind. bind checks the ids in a fixed order and builds the binding only when
 * all four are found, otherwise it throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class MelroNixActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout notificationCenterLayout;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final RecyclerView notificationsList;

  private MelroNixActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout notificationCenterLayout, @NonNull FantasyProgressView progressView,
      @NonNull FantasyToolbar toolbar, @NonNull RecyclerView notificationsList) {
    this.rootView = rootView;
    this.notificationCenterLayout = notificationCenterLayout;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.notificationsList = notificationsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelroNixActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root is detached and the caller must
    // add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelroNixActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent. The manual addView below
    // then attaches it, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notifications_center_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelroNixActivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so that after a break the exception can report which
    // view was absent.
    int id;
    missingId: {
      id = R.id.flNotificationCenter;
      FrameLayout notificationCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationCenterLayout == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // For example, if R.id.ftMelroNix is not found, the break leaves id at that value, and the
      // RecyclerView lookup below never runs.
      id = R.id.ftMelroNix;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rvNotificationCenter;
      RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The cast requires the root to be a
      // LinearLayout.
      return new MelroNixActivityBinding((LinearLayout) rootView,
          notificationCenterLayout, progressView, toolbar, notificationsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
