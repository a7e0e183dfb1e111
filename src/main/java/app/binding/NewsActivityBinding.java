/*
 * Binds the news_activity layout, whose root must be a RelativeLayout, to an ad banner, a
 * FrameLayout container, a progress view and a toolbar. The one-argument inflate calls the
 * three-argument one with no parent, which inflates the layout and hands the tree to bind. bind
 * checks the four ids in order and constructs the binding only if every view is present; otherwise
 * it throws NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerAdBanner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdManagerAdBanner adBanner;

  @NonNull
  public final FrameLayout newsContainer;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasyToolbar toolbar;

  private NewsActivityBinding(@NonNull RelativeLayout rootView, @NonNull AdManagerAdBanner adBanner,
      @NonNull FrameLayout newsContainer, @NonNull FantasyProgressView progressView,
      @NonNull FantasyToolbar toolbar) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.newsContainer = newsContainer;
    this.progressView = progressView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false flag leave the root detached with no layout params from a container,
    // so the caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: if both flNews and ftNews are missing, the message names
    // flNews because it is checked first.
    missingId: {
      id = R.id.dabNews;
      AdManagerAdBanner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.flNews;
      FrameLayout newsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftNews;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All four views are known non-null here; the RelativeLayout cast is the last point that can
      // fail, with ClassCastException.
      return new NewsActivityBinding((RelativeLayout) rootView, adBanner, newsContainer,
          progressView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
