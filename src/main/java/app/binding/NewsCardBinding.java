/*
 * Binds the news card layout. A FrameLayout root holds a button, a progress view, a LinearLayout
 * for news entries and a title. inflate builds the layout and passes its root to bind, which
 * resolves the four children in order. bind returns a binding only if every child exists;
 * otherwise it throws with the first missing view's resource name. getRoot exposes the FrameLayout
 * to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyButtonV2 newsCardButton;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final LinearLayout newsContainer;

  @NonNull
  public final TextView newsTitle;

  private NewsCardBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyButtonV2 newsCardButton, @NonNull FantasyProgressView progressView,
      @NonNull LinearLayout newsContainer, @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.newsCardButton = newsCardButton;
    this.progressView = progressView;
    this.newsContainer = newsContainer;
    this.newsTitle = newsTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView separately means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.news_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCardBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so the shared error path can report which view was
    // absent.
    int id;
    missingId: {
      id = R.id.fbNewsCardButton;
      FantasyButtonV2 newsCardButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (newsCardButton == null) {
        break missingId;
      }

      // The calendar card and last-season bindings use this same ID too. The lookup searches only
      // below this binding's root, so it finds this layout's own progress view.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = (FantasyProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.llNewsCardNewsContainer;
      LinearLayout newsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.tvNewsCardTitle;
      TextView newsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a FrameLayout fails this
      // cast.
      return new NewsCardBinding((FrameLayout) rootView, newsCardButton, progressView,
          newsContainer, newsTitle);
    }
    // Example: if llNewsCardNewsContainer is absent, the break leaves id at that ID and the
    // exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
