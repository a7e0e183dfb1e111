/*
 * Gives typed access to the news list screen's swipe-refresh container and recycler view. inflate
 * builds the news_list layout and hands its root to bind. bind finds both views by id under the
 * root, which must be a FrameLayout, and throws if either view is absent.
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

/**
 * Binding for news_list.
 */
public final class NewsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout srlNewsList;

  @NonNull
  public final RecyclerView rvNewsList;

  private NewsListBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout srlNewsList,
      @NonNull RecyclerView rvNewsList) {
    this.rootView = rootView;
    this.srlNewsList = srlNewsList;
    this.rvNewsList = rvNewsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the root is added to it below only when
    // attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.srlNewsList;
      SwipeRefreshLayout srlNewsList = ViewBindings.findChildViewById(rootView, id);
      if (srlNewsList == null) {
        break missingId;
      }

      // Reached only when the refresh layout was found, so a failure from here reports rvNewsList.
      id = R.id.rvNewsList;
      RecyclerView rvNewsList = ViewBindings.findChildViewById(rootView, id);
      if (rvNewsList == null) {
        break missingId;
      }

      // The cast needs news_list's root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new NewsListBinding((FrameLayout) rootView, srlNewsList, rvNewsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
