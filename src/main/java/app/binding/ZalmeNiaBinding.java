/*
 * Gives typed access to the three views of the market history screen layout: a progress view, a
 * list and its swipe-refresh layout. inflate builds the layout unattached and passes it to bind,
 * which looks each view up by id and throws on the first absent one before the binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ZalmeNiaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final RecyclerView historicalList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ZalmeNiaBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyProgressView progressView, @NonNull RecyclerView historicalList,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.historicalList = historicalList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalmeNiaBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's own root comes back; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_market_historical_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalmeNiaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Failed lookups break out with id still set, so the lines after the block run only on
    // failure.
    missingId: {
      id = R.id.fpvProgressView;
      FantasyProgressView progressView =
          (FantasyProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rvZalmeNia;
      RecyclerView historicalList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (historicalList == null) {
        break missingId;
      }

      id = R.id.srlZalmeNia;
      SwipeRefreshLayout refreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a root that is not a FrameLayout
      // throws ClassCastException here.
      return new ZalmeNiaBinding((FrameLayout) rootView, progressView, historicalList,
          refreshLayout);
    }
    // Example: if fpvProgressView and rvZalmeNia resolve but srlZalmeNia does not, id holds
    // R.id.srlZalmeNia, and the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
