/*
 * Binds a layout whose RelativeLayout root holds a FrameLayout container and a progress view, and
 * exposes both as typed fields. inflate builds the tree, adds it to a parent only when asked, and
 * hands the root to bind. bind looks up each child and either builds the instance or throws,
 * naming the first absent id. A one-argument inflate covers callers that have no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;

/**
 * Views of rallerix_activity under a RelativeLayout root; both children are required.
 */
public final class SponsorLegalsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flSponsorLegalsFragmentContainer;

  @NonNull
  public final FantasyProgressView fpvProgressView;

  private SponsorLegalsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flSponsorLegalsFragmentContainer,
      @NonNull FantasyProgressView fpvProgressView) {
    this.rootView = rootView;
    this.flSponsorLegalsFragmentContainer = flSponsorLegalsFragmentContainer;
    this.fpvProgressView = fpvProgressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorLegalsActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      // Checked first, so when both ids are absent the message names
      // flSponsorLegalsFragmentContainer.
      id = R.id.flSponsorLegalsFragmentContainer;
      FrameLayout flSponsorLegalsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSponsorLegalsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView fpvProgressView = ViewBindings.findChildViewById(rootView, id);
      if (fpvProgressView == null) {
        break missingId;
      }

      // The cast happens only once both children are found. A root of another type with both
      // children present throws ClassCastException here.
      return new SponsorLegalsActivityBinding((RelativeLayout) rootView,
          flSponsorLegalsFragmentContainer, fpvProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a parent and is
   * never added to one. This overload suits callers without a parent, whereas the three-argument
   * form with true needs a non-null parent.
   */
  @NonNull
  public static SponsorLegalsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorLegalsActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets bind receive the inflated root rather than the parent, and a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.rallerix_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
