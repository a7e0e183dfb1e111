/*
 * Binds the create_league_choose_fantastic_sponsor_fragment layout, whose root must be a
 * FrameLayout, to five typed view fields. inflate builds the tree and delegates to bind. bind
 * looks up the progress view, toolbar, sponsor list and two text views in that order, and
 * constructs the binding only when all five are found. There is no one-argument inflate, so
 * callers always pass a parent and an attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateLeagueChooseFantasticSponsorFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final RecyclerView sponsorList;

  @NonNull
  public final TextView awardsSubtitleText;

  @NonNull
  public final TextView titleText;

  private CreateLeagueChooseFantasticSponsorFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyProgressView progressView, @NonNull FantasyToolbar toolbar,
      @NonNull RecyclerView sponsorList, @NonNull TextView awardsSubtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.sponsorList = sponsorList;
    this.awardsSubtitleText = awardsSubtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateLeagueChooseFantasticSponsorFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached because inflating with attachToRoot true would return the
    // parent instead of the inflated root; the parent, when given, only shapes the root's layout
    // params, and attachment happens through addView.
    View root = inflater.inflate(R.layout.create_league_choose_fantastic_sponsor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateLeagueChooseFantasticSponsorFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null breaks out, so only one missing id is
    // reported even if several are absent.
    missingId: {
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftChooseFantasticSponsor;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rvChooseFantasticSponsor;
      RecyclerView sponsorList = ViewBindings.findChildViewById(rootView, id);
      if (sponsorList == null) {
        break missingId;
      }

      id = R.id.tvChooseFantasticSponsorAwardsSubtitle;
      TextView awardsSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (awardsSubtitleText == null) {
        break missingId;
      }

      id = R.id.tvChooseFantasticSponsorTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The FrameLayout cast happens last, after all lookups; a root of another type fails with
      // ClassCastException instead of the NullPointerException below.
      return new CreateLeagueChooseFantasticSponsorFragmentBinding((FrameLayout) rootView,
          progressView, toolbar, sponsorList, awardsSubtitleText, titleText);
    }
    // getResourceName turns the saved int id into its full resource name for the message; it runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
