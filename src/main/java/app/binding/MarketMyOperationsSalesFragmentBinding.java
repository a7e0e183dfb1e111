/*
 * Binds the main_market_my_operations_sales_fragment layout, whose root is itself a
 * SwipeRefreshLayout. bind() finds five required descendants by ID, takes the swipe-refresh view
 * from the root by a cast instead of a lookup, and stores everything in final fields. Any missing
 * ID ends in a NullPointerException that names it. Because rootView and srlMyOperations are the
 * same object, getRoot() and the public srlMyOperations field are two handles on one view, and
 * state set through either one is seen through the other.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerAdRoba;

public final class MarketMyOperationsSalesFragmentBinding implements ViewBinding {
  /**
   * This is the same instance as srlMyOperations; both are assigned from the one root passed to
   * bind().
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AdManagerAdRoba darMarketMyOperationsOffersReceived;

  @NonNull
  public final AppCompatImageView ivEmptyState;

  @NonNull
  public final RecyclerView rvMarketMyOperationsSalesItemOffersReceived;

  /**
   * This view is never looked up by ID, so no missing-view error can name it. It is present
   * whenever the root is a SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout srlMyOperations;

  @NonNull
  public final ScrollView svMarketMyOperationsOffersReceivedEmptyStateContainer;

  @NonNull
  public final TextView tvMarketMyOperationsOffersReceivedEmptyStateText;

  private MarketMyOperationsSalesFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AdManagerAdRoba darMarketMyOperationsOffersReceived,
      @NonNull AppCompatImageView ivEmptyState,
      @NonNull RecyclerView rvMarketMyOperationsSalesItemOffersReceived,
      @NonNull SwipeRefreshLayout srlMyOperations,
      @NonNull ScrollView svMarketMyOperationsOffersReceivedEmptyStateContainer,
      @NonNull TextView tvMarketMyOperationsOffersReceivedEmptyStateText) {
    this.rootView = rootView;
    this.darMarketMyOperationsOffersReceived = darMarketMyOperationsOffersReceived;
    this.ivEmptyState = ivEmptyState;
    this.rvMarketMyOperationsSalesItemOffersReceived = rvMarketMyOperationsSalesItemOffersReceived;
    this.srlMyOperations = srlMyOperations;
    this.svMarketMyOperationsOffersReceivedEmptyStateContainer = svMarketMyOperationsOffersReceivedEmptyStateContainer;
    this.tvMarketMyOperationsOffersReceivedEmptyStateText = tvMarketMyOperationsOffersReceivedEmptyStateText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketMyOperationsSalesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so it returns the SwipeRefreshLayout root itself.
    // This matters because bind() casts that root.
    View root = inflater.inflate(R.layout.main_market_my_operations_sales_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketMyOperationsSalesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the exception after a break names the view that failed. For
    // example, if the ad view and image are found but the RecyclerView is not, the message names
    // rvMarketMyOperationsSalesItemOffersReceived.
    missingId: {
      id = R.id.darMarketMyOperationsOffersReceived;
      AdManagerAdRoba darMarketMyOperationsOffersReceived = ViewBindings.findChildViewById(rootView, id);
      if (darMarketMyOperationsOffersReceived == null) {
        break missingId;
      }

      id = R.id.ivEmptyState;
      AppCompatImageView ivEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyState == null) {
        break missingId;
      }

      id = R.id.rvMarketMyOperationsSalesItemOffersReceived;
      RecyclerView rvMarketMyOperationsSalesItemOffersReceived = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketMyOperationsSalesItemOffersReceived == null) {
        break missingId;
      }

      // The root view is also the swipe-refresh layout.
      SwipeRefreshLayout srlMyOperations = (SwipeRefreshLayout) rootView;

      // The cast of the root above does not change id, so a later failure still reports the right
      // ID. If the root is not a SwipeRefreshLayout, the cast throws ClassCastException before
      // this point rather than the missing-view error.
      id = R.id.svMarketMyOperationsOffersReceivedEmptyStateContainer;
      ScrollView svMarketMyOperationsOffersReceivedEmptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (svMarketMyOperationsOffersReceivedEmptyStateContainer == null) {
        break missingId;
      }

      id = R.id.tvMarketMyOperationsOffersReceivedEmptyStateText;
      TextView tvMarketMyOperationsOffersReceivedEmptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketMyOperationsOffersReceivedEmptyStateText == null) {
        break missingId;
      }

      // The root is passed twice: once as the binding's root and once as srlMyOperations.
      return new MarketMyOperationsSalesFragmentBinding((SwipeRefreshLayout) rootView,
          darMarketMyOperationsOffersReceived, ivEmptyState,
          rvMarketMyOperationsSalesItemOffersReceived, srlMyOperations,
          svMarketMyOperationsOffersReceivedEmptyStateContainer,
          tvMarketMyOperationsOffersReceivedEmptyStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
