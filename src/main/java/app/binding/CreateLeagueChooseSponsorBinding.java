/*
 * Gives typed access to the eight named children of a FrameLayout-rooted layout: a progress view,
 * a toolbar, a RecyclerView, four text views and a linear container. Callers either inflate the
 * layout resource, which then calls bind, or pass an existing root straight to bind. bind collects
 * every child before it constructs anything, so a returned binding never has an unset field. The
 * only outcomes are a complete binding or an exception naming the first ID that is missing or of
 * the wrong type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class CreateLeagueChooseSponsorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasyToolbar sponsorToolbar;

  @NonNull
  public final RecyclerView sponsorRecyclerView;

  @NonNull
  public final TextView awardsSubtitleText;

  @NonNull
  public final TextView leagueNameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout leagueNameContainer;

  private CreateLeagueChooseSponsorBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyProgressView progressView, @NonNull FantasyToolbar sponsorToolbar,
      @NonNull RecyclerView sponsorRecyclerView, @NonNull TextView awardsSubtitleText,
      @NonNull TextView leagueNameText, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull LinearLayout leagueNameContainer) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.sponsorToolbar = sponsorToolbar;
    this.sponsorRecyclerView = sponsorRecyclerView;
    this.awardsSubtitleText = awardsSubtitleText;
    this.leagueNameText = leagueNameText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.leagueNameContainer = leagueNameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout parameters during inflation, and the root is added to it
   * afterwards when attachToParent is true. In that case parent must not be null.
   */
  @NonNull
  public static CreateLeagueChooseSponsorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_league_choose_sponsor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All eight lookups run before the constructor, so no partly filled binding can escape. The root
   * itself is never looked up; it is cast to FrameLayout only when the result is built.
   */
  @NonNull
  public static CreateLeagueChooseSponsorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.fpvProgressView;
      // findChildViewById is generic, so the cast to FantasyProgressView happens at this
      // assignment. A view with this ID but of another type throws ClassCastException, not the
      // missing-ID exception.
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftChooseSponsor;
      FantasyToolbar sponsorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorToolbar == null) {
        break missingId;
      }

      id = R.id.rvChooseSponsor;
      RecyclerView sponsorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sponsorRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvChooseSponsorAwardsSubtitle;
      TextView awardsSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (awardsSubtitleText == null) {
        break missingId;
      }

      id = R.id.tvChooseSponsorLeagueName;
      TextView leagueNameText = ViewBindings.findChildViewById(rootView, id);
      if (leagueNameText == null) {
        break missingId;
      }

      id = R.id.tvChooseSponsorSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvChooseSponsorTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This lookup comes last, so when several views are absent the message names the earliest
      // one in this order. For example, if both the toolbar and this container are missing, it
      // names ftChooseSponsor.
      id = R.id.tvChooseSponsorTitleLeagueNameContainer;
      LinearLayout leagueNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (leagueNameContainer == null) {
        break missingId;
      }

      // The cast happens only after every lookup has passed, so a root of another type gives
      // ClassCastException even when all children exist.
      return new CreateLeagueChooseSponsorBinding((FrameLayout) rootView, progressView,
          sponsorToolbar, sponsorRecyclerView, awardsSubtitleText, leagueNameText, subtitleText,
          titleText, leagueNameContainer);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the text is
    // readable. For example, a missing RecyclerView gives a message ending in id/rvChooseSponsor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
