/*
 * Gathers the typed child views of the market player offers detail screen: a LinearLayout root
 * holding a toolbar, a bubble message, an on-sale player container, an offers list with
 * swipe-to-refresh and a progress view. Callers use either inflate overload to build the tree from
 * its layout, and both end in bind. bind resolves each child by ID and constructs the binding only
 * after every lookup succeeds. A missing view aborts bind with a NullPointerException naming that
 * view's resource, so a returned binding never holds null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyBubbleMessage;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class MarketPlayerOffersDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyBubbleMessage bubbleMessage;

  @NonNull
  public final FrameLayout playerOnSaleContainer;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final RelativeLayout offersDataContainer;

  @NonNull
  public final RecyclerView offersRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private MarketPlayerOffersDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyBubbleMessage bubbleMessage, @NonNull FrameLayout playerOnSaleContainer,
      @NonNull FantasyProgressView progressView, @NonNull FantasyToolbar toolbar,
      @NonNull RelativeLayout offersDataContainer, @NonNull RecyclerView offersRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bubbleMessage = bubbleMessage;
    this.playerOnSaleContainer = playerOnSaleContainer;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.offersDataContainer = offersDataContainer;
    this.offersRecyclerView = offersRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketPlayerOffersDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a container and is not
    // attached anywhere, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketPlayerOffersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root while attachToRoot stays false. Attaching, when
    // requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_market_player_offers_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketPlayerOffersDetailBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share this labeled block. The first null breaks out with id still set to the
    // missing ID, and later lookups are skipped.
    missingId: {
      id = R.id.fbmMarketPlayerOffersBubbleMessage;
      FantasyBubbleMessage bubbleMessage = ViewBindings.findChildViewById(rootView, id);
      if (bubbleMessage == null) {
        break missingId;
      }

      id = R.id.flMarketPlayerOffersDetailPlayerOnSaleContainer;
      FrameLayout playerOnSaleContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerOnSaleContainer == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftMarketPlayerOffersDetailToolbar;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rlMarketPlayerOffersDetailOffersDataContainer;
      RelativeLayout offersDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (offersDataContainer == null) {
        break missingId;
      }

      id = R.id.rvMarketPlayerOffersDetail;
      RecyclerView offersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (offersRecyclerView == null) {
        break missingId;
      }

      id = R.id.srlMarketPlayerOffersDetail;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups found their views. The root itself must be a
      // LinearLayout, or this cast throws ClassCastException.
      return new MarketPlayerOffersDetailBinding((LinearLayout) rootView, bubbleMessage,
          playerOnSaleContainer, progressView, toolbar, offersDataContainer, offersRecyclerView,
          swipeRefreshLayout);
    }
    // getResourceName converts the int ID back to its package:type/entry name, so the message
    // identifies the absent view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
