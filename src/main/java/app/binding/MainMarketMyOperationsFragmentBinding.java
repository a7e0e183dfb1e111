/*
 * Binds main_market_my_operations_fragment, exposing its progress view, tab strip and pager as
 * typed fields over a RelativeLayout root. inflate builds the view tree and delegates to bind.
 * bind looks the three children up in a fixed order and stops at the first absent one, reporting
 * its resource name in a NullPointerException. All fields are final and set once in the private
 * constructor, so an instance can only come from bind or inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;

public final class MainMarketMyOperationsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager pager;

  private MainMarketMyOperationsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyProgressView progressView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMarketMyOperationsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which ID appears in the error: with the tabs and the pager both
      // missing, the check on tlMarketMyOperationsTabs fails first and the pager is not searched.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tlMarketMyOperationsTabs;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpMarketMyOperations;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reaching here means all three lookups returned non-null, which is what backs the NonNull
      // annotations on the fields.
      return new MainMarketMyOperationsFragmentBinding((RelativeLayout) rootView, progressView,
          tabLayout, pager);
    }
    // id still holds the ID of the lookup that broke out, since each check assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainMarketMyOperationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_market_my_operations_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
