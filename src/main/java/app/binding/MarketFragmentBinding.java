/*
 * Binds the market screen layout, giving typed access to a progress view, the market RecyclerView
 * and the SwipeRefreshLayout. inflate produces the tree, and bind looks up the three children in
 * order, so the first missing one decides the reported id. The binding holds references only and
 * changes nothing after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;

public final class MarketFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final RecyclerView marketList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private MarketFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyProgressView progressView, @NonNull RecyclerView marketList,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.marketList = marketList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attach set to false keeps parent-specific layout params.
    // Attaching, if asked, happens afterwards, so the returned binding still wraps this layout's
    // root.
    View root = inflater.inflate(R.layout.main_market_market_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rvMarketMarket;
      // findChildViewById searches the whole subtree below the root, so the list can sit inside
      // the refresh layout and still be found.
      RecyclerView marketList = ViewBindings.findChildViewById(rootView, id);
      if (marketList == null) {
        break missingId;
      }

      id = R.id.srlMarketMarket;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The binding is constructed only after all three lookups succeed, so a
      // MarketFragmentBinding never has a null field.
      return new MarketFragmentBinding((FrameLayout) rootView, progressView, marketList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
