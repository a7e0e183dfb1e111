/*
 * Holds typed references to the views of the fantastic_standings layout, so callers use fields
 * instead of repeated lookups. inflate inflates the layout and hands its root to bind. bind finds
 * each required child by id, in field order, and builds the binding only when all eleven are
 * present. The first absent view aborts with a NullPointerException naming its resource. The root
 * must be a FrameLayout, since bind casts it and getRoot returns it as one.
 */
package com.zenvivex.laligafantasy.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyDropdownButton;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerRankingItem;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerAdBanner;

/**
 * Binding for fantastic_standings.
 */
public final class FantasticStandingsBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyToolbar ftFantasticStandings;

  @NonNull
  public final LinearLayout eventHeaderFantasticStandings;

  @NonNull
  public final ImageView ivFantasticStandingsSponsor;

  @NonNull
  public final LinearLayout liveFantasticStandings;

  @NonNull
  public final FantasyDropdownButton ixdeVikFantasticStandings;

  @NonNull
  public final ImageButton ibFantasticStandingsShowTop100;

  @NonNull
  public final SwipeRefreshLayout srlFantasticStandings;

  @NonNull
  public final RecyclerView rvFantasticStandings;

  @NonNull
  public final FantasyPlayerRankingItem fpriFantasticStandingsUserStandingItem;

  @NonNull
  public final AdManagerAdBanner bannerFantasticStandings;

  @NonNull
  public final FantasyProgressView progressFantasticStandings;

  /**
   * Private, so instances come only from bind, which passes every field non-null.
   */
  private FantasticStandingsBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyToolbar ftFantasticStandings,
      @NonNull LinearLayout eventHeaderFantasticStandings,
      @NonNull ImageView ivFantasticStandingsSponsor, @NonNull LinearLayout liveFantasticStandings,
      @NonNull FantasyDropdownButton ixdeVikFantasticStandings,
      @NonNull ImageButton ibFantasticStandingsShowTop100,
      @NonNull SwipeRefreshLayout srlFantasticStandings, @NonNull RecyclerView rvFantasticStandings,
      @NonNull FantasyPlayerRankingItem fpriFantasticStandingsUserStandingItem,
      @NonNull AdManagerAdBanner bannerFantasticStandings,
      @NonNull FantasyProgressView progressFantasticStandings) {
    this.rootView = rootView;
    this.ftFantasticStandings = ftFantasticStandings;
    this.eventHeaderFantasticStandings = eventHeaderFantasticStandings;
    this.ivFantasticStandingsSponsor = ivFantasticStandingsSponsor;
    this.liveFantasticStandings = liveFantasticStandings;
    this.ixdeVikFantasticStandings = ixdeVikFantasticStandings;
    this.ibFantasticStandingsShowTop100 = ibFantasticStandingsShowTop100;
    this.srlFantasticStandings = srlFantasticStandings;
    this.rvFantasticStandings = rvFantasticStandings;
    this.fpriFantasticStandingsUserStandingItem = fpriFantasticStandingsUserStandingItem;
    this.bannerFantasticStandings = bannerFantasticStandings;
    this.progressFantasticStandings = progressFantasticStandings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until it is
   * added to a container.
   */
  @NonNull
  public static FantasticStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FantasticStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent supplies LayoutParams while the root
    // stays detached. When attachToParent is true, the root is added afterwards, which needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fantastic_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when any required child is missing, and ClassCastException when
   * rootView is not a FrameLayout.
   */
  @NonNull
  public static FantasticStandingsBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.ftFantasticStandings;
      FantasyToolbar ftFantasticStandings = ViewBindings.findChildViewById(rootView, id);
      if (ftFantasticStandings == null) {
        break missingId;
      }

      id = R.id.eventHeaderFantasticStandings;
      LinearLayout eventHeaderFantasticStandings = ViewBindings.findChildViewById(rootView, id);
      if (eventHeaderFantasticStandings == null) {
        break missingId;
      }

      id = R.id.ivFantasticStandingsSponsor;
      ImageView ivFantasticStandingsSponsor = ViewBindings.findChildViewById(rootView, id);
      if (ivFantasticStandingsSponsor == null) {
        break missingId;
      }

      id = R.id.liveFantasticStandings;
      LinearLayout liveFantasticStandings = ViewBindings.findChildViewById(rootView, id);
      if (liveFantasticStandings == null) {
        break missingId;
      }

      id = R.id.ixdeVikFantasticStandings;
      FantasyDropdownButton ixdeVikFantasticStandings = ViewBindings.findChildViewById(rootView, id);
      if (ixdeVikFantasticStandings == null) {
        break missingId;
      }

      id = R.id.ibFantasticStandingsShowTop100;
      ImageButton ibFantasticStandingsShowTop100 = ViewBindings.findChildViewById(rootView, id);
      if (ibFantasticStandingsShowTop100 == null) {
        break missingId;
      }

      id = R.id.srlFantasticStandings;
      SwipeRefreshLayout srlFantasticStandings = ViewBindings.findChildViewById(rootView, id);
      if (srlFantasticStandings == null) {
        break missingId;
      }

      id = R.id.rvFantasticStandings;
      RecyclerView rvFantasticStandings = ViewBindings.findChildViewById(rootView, id);
      if (rvFantasticStandings == null) {
        break missingId;
      }

      id = R.id.fpriFantasticStandingsUserStandingItem;
      FantasyPlayerRankingItem fpriFantasticStandingsUserStandingItem = ViewBindings.findChildViewById(rootView, id);
      if (fpriFantasticStandingsUserStandingItem == null) {
        break missingId;
      }

      id = R.id.bannerFantasticStandings;
      AdManagerAdBanner bannerFantasticStandings = ViewBindings.findChildViewById(rootView, id);
      if (bannerFantasticStandings == null) {
        break missingId;
      }

      id = R.id.progressFantasticStandings;
      FantasyProgressView progressFantasticStandings = ViewBindings.findChildViewById(rootView, id);
      if (progressFantasticStandings == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast to FrameLayout is where a root of
      // another type fails.
      return new FantasticStandingsBinding((FrameLayout) rootView, ftFantasticStandings,
          eventHeaderFantasticStandings, ivFantasticStandingsSponsor, liveFantasticStandings,
          ixdeVikFantasticStandings, ibFantasticStandingsShowTop100, srlFantasticStandings,
          rvFantasticStandings, fpriFantasticStandingsUserStandingItem, bannerFantasticStandings,
          progressFantasticStandings);
    }
    // getResourceName gives the full package:type/entry form. For a missing recycler view, the
    // message would end with "com.zenvivex.laligafantasy:id/rvFantasticStandings".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
