/*
 * Binds a screen layout rooted in a RelativeLayout to its profile toolbar, tab layout and
 * ViewPager. Both inflate forms always delegate to bind. bind looks each child up by id in the
 * order toolbar, tabs, pager, stops at the first missing one and throws with that id's resource
 * name. A returned binding therefore has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProfileToolbar;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FantasticGarnoBexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyProfileToolbar toolbar;

  @NonNull
  public final FantasyTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FantasticGarnoBexBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyProfileToolbar toolbar, @NonNull FantasyTabLayout tabLayout,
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
  public static FantasticGarnoBexBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view takes no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FantasticGarnoBexBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can create matching layout params. Attaching is done
    // below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fantastic_rival_team_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FantasticGarnoBexBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.fptFantasticGarnoBex;
      FantasyProfileToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ftlFantasticGarnoBex;
      FantasyTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpFantasticGarnoBex;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FantasticGarnoBexBinding((RelativeLayout) rootView, toolbar, tabLayout,
          viewPager);
    }
    // For example, a missing tab layout leaves id at R.id.ftlFantasticGarnoBex, so the pager is
    // never looked up and the exception names the tab layout's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
