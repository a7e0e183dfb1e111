/*
 * Binds the activity_splash layout, a FrameLayout root holding one required FantasyProgressView.
 * inflate builds the layout, and bind checks for progressView, failing with the missing id's
 * resource name when it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;

/**
 * Binding for activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyProgressView progressView;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyProgressView progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only informs the root's layout params. Attaching, if requested, happens in
    // the next step.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.progressView;
      // findChildViewById searches the views under rootView and returns null when the id is not
      // there, which triggers the break.
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new ActivitySplashBinding((FrameLayout) rootView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
