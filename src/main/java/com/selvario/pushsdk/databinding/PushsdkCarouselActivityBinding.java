/*
 * Binds the pushsdk_carousel_activity layout to typed fields: a ViewPager2 pager, left and right
 * buttons and two close buttons under a ConstraintLayout root. inflate produces the view tree and
 * hands its root to bind, which resolves the five children by ID in declaration order. A binding
 * is returned only when all five exist; otherwise bind throws a NullPointerException naming the
 * first absent ID.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvario.pushsdk.R;

public final class PushsdkCarouselActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * closeButton and closeButtonCarousel come from separate IDs, close_button and
   * close_button_carousel, and both are required.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton closeButtonCarousel;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageButton rightButton;

  private PushsdkCarouselActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageButton closeButtonCarousel,
      @NonNull ImageButton leftButton, @NonNull ViewPager2 pager,
      @NonNull ImageButton rightButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeButtonCarousel = closeButtonCarousel;
    this.leftButton = leftButton;
    this.pager = pager;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkCarouselActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkCarouselActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only providing layout parameters; addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pushsdk_carousel_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkCarouselActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed; if
    // pager is absent, the check on rightButton never runs.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_button_carousel;
      ImageButton closeButtonCarousel = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonCarousel == null) {
        break missingId;
      }

      id = R.id.leftButton;
      ImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rightButton;
      ImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new PushsdkCarouselActivityBinding((ConstraintLayout) rootView, closeButton,
          closeButtonCarousel, leftButton, pager, rightButton);
    }
    // The thrown message is built from the resource name, not the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
