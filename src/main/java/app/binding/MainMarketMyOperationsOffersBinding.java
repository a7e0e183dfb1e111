/*
 * Binds an offers list screen whose root is a SwipeRefreshLayout. It wraps an AdManagerAdRoba
 * view, an empty-state container with image and text, two RelativeLayout containers, and two
 * included layouts that are each wrapped in an ExpandableItemBinding. bind looks up each child in
 * order, binds each include's root through ExpandableItemBinding.bind, and throws naming the first
 * missing ID. inflate inflates the layout, optionally attaches it, and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerAdRoba;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainMarketMyOperationsOffersBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AdManagerAdRoba offersMadeAd;

  @NonNull
  public final ConstraintLayout emptyStateContainer;

  /**
   * Both includes are bound with ExpandableItemBinding.bind, each to its own included root, so
   * they are separate instances of one binding type.
   */
  @NonNull
  public final ExpandableItemBinding buyOffersInclude;

  @NonNull
  public final ExpandableItemBinding telnoNixInclude;

  @NonNull
  public final AppCompatImageView emptyStateImage;

  @NonNull
  public final RelativeLayout buyOffersContainer;

  @NonNull
  public final RelativeLayout telnoNixContainer;

  /**
   * Same object as the private root: bind assigns it by casting rootView, so getRoot() and
   * refreshLayout refer to one SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyStateText;

  private MainMarketMyOperationsOffersBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AdManagerAdRoba offersMadeAd, @NonNull ConstraintLayout emptyStateContainer,
      @NonNull ExpandableItemBinding buyOffersInclude,
      @NonNull ExpandableItemBinding telnoNixInclude,
      @NonNull AppCompatImageView emptyStateImage, @NonNull RelativeLayout buyOffersContainer,
      @NonNull RelativeLayout telnoNixContainer, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView emptyStateText) {
    this.rootView = rootView;
    this.offersMadeAd = offersMadeAd;
    this.emptyStateContainer = emptyStateContainer;
    this.buyOffersInclude = buyOffersInclude;
    this.telnoNixInclude = telnoNixInclude;
    this.emptyStateImage = emptyStateImage;
    this.buyOffersContainer = buyOffersContainer;
    this.telnoNixContainer = telnoNixContainer;
    this.refreshLayout = refreshLayout;
    this.emptyStateText = emptyStateText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMarketMyOperationsOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.darMarketMyOperationsOffersMade;
      AdManagerAdRoba offersMadeAd = (AdManagerAdRoba) ViewBindings.findChildViewById(rootView, id);
      if (offersMadeAd == null) {
        break missingId;
      }

      id = R.id.emptyStateContainer;
      ConstraintLayout emptyStateContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.iMarketMyOperationsOffersBuyOffers;
      // The include is looked up as a plain View and only then passed to
      // ExpandableItemBinding.bind. A missing include root is therefore reported here by its
      // include ID, iMarketMyOperationsOffersBuyOffers.
      View iMarketMyOperationsOffersBuyOffers = ViewBindings.findChildViewById(rootView, id);
      if (iMarketMyOperationsOffersBuyOffers == null) {
        break missingId;
      }
      ExpandableItemBinding binding_iMarketMyOperationsOffersBuyOffers = ExpandableItemBinding.bind(iMarketMyOperationsOffersBuyOffers);

      // The second include follows the same path. If both include roots are absent, only the
      // buy-offers ID reaches the message, because the first break ends the block.
      id = R.id.iMarketMyOperationsOffersTelnoNix;
      View iMarketMyOperationsOffersTelnoNix = ViewBindings.findChildViewById(rootView, id);
      if (iMarketMyOperationsOffersTelnoNix == null) {
        break missingId;
      }
      ExpandableItemBinding binding_iMarketMyOperationsOffersTelnoNix = ExpandableItemBinding.bind(iMarketMyOperationsOffersTelnoNix);

      id = R.id.ivEmptyState;
      AppCompatImageView emptyStateImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateImage == null) {
        break missingId;
      }

      id = R.id.rlMarketMyOperationsOffersBuyOffersContainer;
      RelativeLayout buyOffersContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (buyOffersContainer == null) {
        break missingId;
      }

      id = R.id.rlMarketMyOperationsOffersTelnoNixContainer;
      RelativeLayout telnoNixContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (telnoNixContainer == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup. This cast throws ClassCastException if the root
      // is not a SwipeRefreshLayout, but only after all the earlier children have been found.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvMarketMyOperationsOffersMadeEmptyStateText;
      TextView emptyStateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      return new MainMarketMyOperationsOffersBinding((SwipeRefreshLayout) rootView, offersMadeAd,
          emptyStateContainer, binding_iMarketMyOperationsOffersBuyOffers, binding_iMarketMyOperationsOffersTelnoNix, emptyStateImage,
          buyOffersContainer, telnoNixContainer, refreshLayout, emptyStateText);
    }
    // id is the resource ID of the first failed lookup among the eight ID checks above. The
    // refresh layout never fails here because it has no ID check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. The layout
   * is inflated with attach false, so addView is the only attachment.
   */
  @NonNull
  public static MainMarketMyOperationsOffersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_market_my_operations_offers_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
