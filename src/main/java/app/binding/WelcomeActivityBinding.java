/*
 * Binds welcome_activity, whose root is itself a FrameLayout and which contains a second
 * FrameLayout, flWelcome, and a FantasyProgressView. Both inflate overloads end in bind, which
 * looks up flWelcome, then fpvProgressView. bind throws a NullPointerException with the resource
 * name of the first one missing, and otherwise returns a holder with both views and the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;

public final class WelcomeActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by flWelcome, separately from rootView, even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout welcomeLayout;

  @NonNull
  public final FantasyProgressView progressView;

  private WelcomeActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout welcomeLayout, @NonNull FantasyProgressView progressView) {
    this.rootView = rootView;
    this.welcomeLayout = welcomeLayout;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flWelcome;
      FrameLayout welcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLayout == null) {
        break missingId;
      }

      // Only reached when flWelcome was found; if both views are missing, the error names
      // flWelcome.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException after both
      // lookups have passed.
      return new WelcomeActivityBinding((FrameLayout) rootView, welcomeLayout, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params; the root is added to parent
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.welcome_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
