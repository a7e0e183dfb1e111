/*
 * Typed holder for the legals screen layout, exposing its fragment container and progress view.
 * inflate builds the view tree and passes it to bind, which finds both children by id and throws
 * if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;

public final class LegalsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout legalsFragmentContainer;

  @NonNull
  public final FantasyProgressView progressView;

  private LegalsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout legalsFragmentContainer, @NonNull FantasyProgressView progressView) {
    this.rootView = rootView;
    this.legalsFragmentContainer = legalsFragmentContainer;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the convenience form for a root with no parent: nothing supplies layout parameters
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.legals_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flLegalsFragmentContainer;
      FrameLayout legalsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (legalsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new LegalsActivityBinding((RelativeLayout) rootView, legalsFragmentContainer,
          progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
