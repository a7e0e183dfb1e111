/*
 * Binds an inflated main_rival_team_score_fragment view with a RelativeLayout root and keeps three
 * children: an ad banner, a progress view and a scroll view for the content. inflate builds the
 * view and can attach it, then delegates to bind, which finds each child by ID and throws a
 * NullPointerException that names the first ID it cannot find. Each field is assigned once in the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerAdBanner;

public final class MainGarnoBexScoreFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdManagerAdBanner banner;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final ScrollView scrollView;

  private MainGarnoBexScoreFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AdManagerAdBanner banner, @NonNull FantasyProgressView progressView,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.banner = banner;
    this.progressView = progressView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainGarnoBexScoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.main_rival_team_score_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainGarnoBexScoreFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // The lookups run as banner, progress view, scroll view, and a break leaves id holding the ID
    // that failed.
    missingId: {
      id = R.id.dabGarnoBexScore;
      AdManagerAdBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Other layouts use this same progress view ID too; the lookup searches only under this
      // rootView.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.svGarnoBexScoreContainer;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a RelativeLayout, even after every child
      // was found.
      return new MainGarnoBexScoreFragmentBinding((RelativeLayout) rootView, banner, progressView,
          scrollView);
    }
    // Example: a layout without svGarnoBexScoreContainer passes the first two lookups, breaks on
    // the third, and the message names svGarnoBexScoreContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
