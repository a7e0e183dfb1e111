/*
 * Binds the global_ranking_activity layout, a RelativeLayout root that holds a toolbar, a tab
 * layout and a ViewPager, all of them required. Callers inflate through one of the two inflate
 * methods or hand an existing root to bind. bind resolves the three views in order and throws with
 * the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyTabLayout;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

/**
 * 排行榜
 */
public final class GarleNiaActivityBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 标题栏
   */
  @NonNull
  public final FantasyToolbar toolbar;

  /**
   * 标题切换
   */
  @NonNull
  public final FantasyTabLayout tabLayout;

  /**
   * 内容区域布局
   */
  @NonNull
  public final ViewPager viewPager;

  private GarleNiaActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyToolbar toolbar, @NonNull FantasyTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarleNiaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for callers with no container: nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarleNiaActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps root pointing at the inflated
    // layout, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.global_ranking_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarleNiaActivityBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the block is left with id still holding that view's id. For
    // example, a layout without vpGarleNia passes the toolbar and tab checks and then reports
    // vpGarleNia.
    missingId: {
      id = R.id.ftGarleNia;
      FantasyToolbar toolbar = (FantasyToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tlGarleNia;
      FantasyTabLayout tabLayout = (FantasyTabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpGarleNia;
      ViewPager viewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new GarleNiaActivityBinding((RelativeLayout) rootView, toolbar, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
