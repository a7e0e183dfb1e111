/*
 * Gives typed access to the views of one news row from the main_my_leagues_news_item layout: a
 * container, a thumbnail, and title, date and category texts. inflate builds the row and passes
 * its root to bind. bind finds each view by id among the root's children and keeps it in a final
 * field. Every view is required, and the root itself must be a RelativeLayout.
 */
package com.zenvivex.laligafantasy.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for main_my_leagues_news_item.
 */
public final class NewsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout found below the root by its own id, so it is a separate view from rootView.
   */
  @NonNull
  public final RelativeLayout rlNewsContainer;

  @NonNull
  public final ImageView ivNewsThumbnail;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvNewsDate;

  @NonNull
  public final TextView tvNewsCategory;

  /**
   * Private, so a binding exists only once bind has found all five child views.
   */
  private NewsItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlNewsContainer,
      @NonNull ImageView ivNewsThumbnail, @NonNull TextView tvNewsTitle,
      @NonNull TextView tvNewsDate, @NonNull TextView tvNewsCategory) {
    this.rootView = rootView;
    this.rlNewsContainer = rlNewsContainer;
    this.ivNewsThumbnail = ivNewsThumbnail;
    this.tvNewsTitle = tvNewsTitle;
    this.tvNewsDate = tvNewsDate;
    this.tvNewsCategory = tvNewsCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the row's root without layout params from a container;
    // list adapters usually call the three-argument form with their parent instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards and only when
    // asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.main_my_leagues_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      // The lookups run in field order, so with both the title and the date missing, the title's
      // id is the one reported.
      id = R.id.rlNewsContainer;
      RelativeLayout rlNewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNewsContainer == null) {
        break missingId;
      }

      id = R.id.ivNewsThumbnail;
      ImageView ivNewsThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsThumbnail == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tvNewsDate;
      TextView tvNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDate == null) {
        break missingId;
      }

      id = R.id.tvNewsCategory;
      TextView tvNewsCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsCategory == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout, or it throws ClassCastException.
      return new NewsItemBinding((RelativeLayout) rootView, rlNewsContainer, ivNewsThumbnail,
          tvNewsTitle, tvNewsDate, tvNewsCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
