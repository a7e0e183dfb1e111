/*
 * Gives typed access to the views of the manage_subscriptions layout. inflate builds the view tree
 * and passes its root to bind. bind looks up the toolbar, the refresh container, the recycler view
 * and the progress view by id, and stores them in final fields. Every one of these views is
 * required, and the root must be a FrameLayout, so a layout that breaks either rule fails inside
 * bind.
 */
package com.zenvivex.laligafantasy.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

/**
 * Binding for manage_subscriptions.
 */
public final class ManageSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout srlManageSubscriptionst;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FantasyProgressView progressView;

  /**
   * Private, so instances come only from bind, after it has checked that none of the four views is
   * missing.
   */
  private ManageSubscriptionsBinding(@NonNull FrameLayout rootView, @NonNull FantasyToolbar toolbar,
      @NonNull SwipeRefreshLayout srlManageSubscriptionst, @NonNull RecyclerView recyclerView,
      @NonNull FantasyProgressView progressView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.srlManageSubscriptionst = srlManageSubscriptionst;
    this.recyclerView = recyclerView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, and the root is added to it separately
    // below, so it is added once. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.manage_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageSubscriptionsBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.toolbar;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.srlManageSubscriptionst;
      SwipeRefreshLayout srlManageSubscriptionst = ViewBindings.findChildViewById(rootView, id);
      if (srlManageSubscriptionst == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast needs the layout's root view to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ManageSubscriptionsBinding((FrameLayout) rootView, toolbar,
          srlManageSubscriptionst, recyclerView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in the package:id/name form, for example ending
    // in id/recyclerView when only that lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
