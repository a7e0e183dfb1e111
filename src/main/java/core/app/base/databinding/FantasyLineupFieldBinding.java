/*
 * Binds the views of the fantasy_lineup_field layout to typed fields. Callers reach the billboard
 * images, the four position rows, the captain selector overlay with its close button, and the
 * included progress state without looking up ids themselves. Either inflate overload builds the
 * layout and passes its root to bind, which is also the entry point when the view tree already
 * exists. bind looks up every required child by id in a fixed order and, only if all are found,
 * hands them to the private constructor; the first one missing aborts with an exception that names
 * it. The resulting object holds final references and keeps no other state.
 */
package core.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ProgressBinding;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;

/**
 * Binding for fantasy_lineup_field.
 */
public final class FantasyLineupFieldBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts whatever view it is given to FrameLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLineupFieldBillboard1;

  @NonNull
  public final ImageView ivLineupFieldBillboard2;

  @NonNull
  public final ImageView ivLineupFieldBillboard3;

  @NonNull
  public final ImageView ivLineupFieldBillboard4;

  @NonNull
  public final ImageView ivLineupFieldBillboard5;

  @NonNull
  public final ImageView ivLineupFieldBillboardSponsor;

  /**
   * Containers for the playing positions; this binding only holds them and adds no children to
   * them itself.
   */
  @NonNull
  public final LinearLayout llLineupFieldGoalkeepers;

  @NonNull
  public final LinearLayout llLineupFieldDefenders;

  @NonNull
  public final LinearLayout llLineupFieldMidfielders;

  @NonNull
  public final LinearLayout llLineupFieldStrikers;

  @NonNull
  public final View vLineupFieldCaptainSelectorOverlay;

  @NonNull
  public final FantasyButtonV2 fbLineupFieldCaptainSelectorCloseButton;

  /**
   * Not a view but the nested binding of the included layout, made by ProgressBinding.bind from
   * the view found under includeLineupFieldState, so the included children are reached through it.
   */
  @NonNull
  public final ProgressBinding includeLineupFieldState;

  private FantasyLineupFieldBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLineupFieldBillboard1, @NonNull ImageView ivLineupFieldBillboard2,
      @NonNull ImageView ivLineupFieldBillboard3, @NonNull ImageView ivLineupFieldBillboard4,
      @NonNull ImageView ivLineupFieldBillboard5, @NonNull ImageView ivLineupFieldBillboardSponsor,
      @NonNull LinearLayout llLineupFieldGoalkeepers, @NonNull LinearLayout llLineupFieldDefenders,
      @NonNull LinearLayout llLineupFieldMidfielders, @NonNull LinearLayout llLineupFieldStrikers,
      @NonNull View vLineupFieldCaptainSelectorOverlay,
      @NonNull FantasyButtonV2 fbLineupFieldCaptainSelectorCloseButton,
      @NonNull ProgressBinding includeLineupFieldState) {
    this.rootView = rootView;
    this.ivLineupFieldBillboard1 = ivLineupFieldBillboard1;
    this.ivLineupFieldBillboard2 = ivLineupFieldBillboard2;
    this.ivLineupFieldBillboard3 = ivLineupFieldBillboard3;
    this.ivLineupFieldBillboard4 = ivLineupFieldBillboard4;
    this.ivLineupFieldBillboard5 = ivLineupFieldBillboard5;
    this.ivLineupFieldBillboardSponsor = ivLineupFieldBillboardSponsor;
    this.llLineupFieldGoalkeepers = llLineupFieldGoalkeepers;
    this.llLineupFieldDefenders = llLineupFieldDefenders;
    this.llLineupFieldMidfielders = llLineupFieldMidfielders;
    this.llLineupFieldStrikers = llLineupFieldStrikers;
    this.vLineupFieldCaptainSelectorOverlay = vLineupFieldCaptainSelectorOverlay;
    this.fbLineupFieldCaptainSelectorCloseButton = fbLineupFieldCaptainSelectorCloseButton;
    this.includeLineupFieldState = includeLineupFieldState;
  }

  /**
   * Returns the same top view that bind was given, which is the view a caller places in a
   * container or sets as content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FantasyLineupFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout_
    // attributes take effect only once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FantasyLineupFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below, while a
    // given parent still supplies layout params for the root; if attachToParent is true, parent
    // must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fantasy_lineup_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id fails in bind the same way
    // as a view tree supplied by the caller.
    return bind(root);
  }

  @NonNull
  public static FantasyLineupFieldBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the missing one;
    // e.g. if the five numbered billboards are found but not the sponsor billboard, id is
    // R.id.ivLineupFieldBillboardSponsor when the block is left.
    missingId: {
      id = R.id.ivLineupFieldBillboard1;
      ImageView ivLineupFieldBillboard1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLineupFieldBillboard1 == null) {
        break missingId;
      }

      id = R.id.ivLineupFieldBillboard2;
      ImageView ivLineupFieldBillboard2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLineupFieldBillboard2 == null) {
        break missingId;
      }

      id = R.id.ivLineupFieldBillboard3;
      ImageView ivLineupFieldBillboard3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLineupFieldBillboard3 == null) {
        break missingId;
      }

      id = R.id.ivLineupFieldBillboard4;
      ImageView ivLineupFieldBillboard4 = ViewBindings.findChildViewById(rootView, id);
      if (ivLineupFieldBillboard4 == null) {
        break missingId;
      }

      id = R.id.ivLineupFieldBillboard5;
      ImageView ivLineupFieldBillboard5 = ViewBindings.findChildViewById(rootView, id);
      if (ivLineupFieldBillboard5 == null) {
        break missingId;
      }

      id = R.id.ivLineupFieldBillboardSponsor;
      ImageView ivLineupFieldBillboardSponsor = ViewBindings.findChildViewById(rootView, id);
      if (ivLineupFieldBillboardSponsor == null) {
        break missingId;
      }

      id = R.id.llLineupFieldGoalkeepers;
      LinearLayout llLineupFieldGoalkeepers = ViewBindings.findChildViewById(rootView, id);
      if (llLineupFieldGoalkeepers == null) {
        break missingId;
      }

      id = R.id.llLineupFieldDefenders;
      LinearLayout llLineupFieldDefenders = ViewBindings.findChildViewById(rootView, id);
      if (llLineupFieldDefenders == null) {
        break missingId;
      }

      id = R.id.llLineupFieldMidfielders;
      LinearLayout llLineupFieldMidfielders = ViewBindings.findChildViewById(rootView, id);
      if (llLineupFieldMidfielders == null) {
        break missingId;
      }

      id = R.id.llLineupFieldStrikers;
      LinearLayout llLineupFieldStrikers = ViewBindings.findChildViewById(rootView, id);
      if (llLineupFieldStrikers == null) {
        break missingId;
      }

      id = R.id.vLineupFieldCaptainSelectorOverlay;
      View vLineupFieldCaptainSelectorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vLineupFieldCaptainSelectorOverlay == null) {
        break missingId;
      }

      id = R.id.fbLineupFieldCaptainSelectorCloseButton;
      FantasyButtonV2 fbLineupFieldCaptainSelectorCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLineupFieldCaptainSelectorCloseButton == null) {
        break missingId;
      }

      // The include's id is looked up as a plain View, since only the nested binding knows the
      // types inside it.
      id = R.id.includeLineupFieldState;
      View includeLineupFieldState = ViewBindings.findChildViewById(rootView, id);
      if (includeLineupFieldState == null) {
        break missingId;
      }
      // Binding the include only after every other lookup succeeded means a missing outer view is
      // reported before any problem inside the included layout.
      ProgressBinding binding_includeLineupFieldState = ProgressBinding.bind(includeLineupFieldState);

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when every child
      // was found.
      return new FantasyLineupFieldBinding((FrameLayout) rootView, ivLineupFieldBillboard1,
          ivLineupFieldBillboard2, ivLineupFieldBillboard3, ivLineupFieldBillboard4,
          ivLineupFieldBillboard5, ivLineupFieldBillboardSponsor, llLineupFieldGoalkeepers,
          llLineupFieldDefenders, llLineupFieldMidfielders, llLineupFieldStrikers,
          vLineupFieldCaptainSelectorOverlay, fbLineupFieldCaptainSelectorCloseButton,
          binding_includeLineupFieldState);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
