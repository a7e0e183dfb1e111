/*
 * Holds typed references to the toolbar, fragment container, tab layout and pager of the
 * activity_best_week layout, so callers reach them without looking up ids. Instances come only
 * from bind, reached directly or through either inflate overload. bind checks each view before the
 * private constructor runs, so every public field is non-null once an instance exists. getRoot
 * hands back the LinearLayout that was bound.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyTabLayout;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

/**
 * Binding for activity_best_week.
 */
public final class ActivityBestWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final FragmentContainerView fTallaLiaIxdeVik;

  @NonNull
  public final FantasyTabLayout tabLayout;

  @NonNull
  public final ViewPager vpTallaLia;

  /**
   * Private, so bind is the only way to build one, and it calls this only after all four null
   * checks pass.
   */
  private ActivityBestWeekBinding(@NonNull LinearLayout rootView, @NonNull FantasyToolbar toolbar,
      @NonNull FragmentContainerView fTallaLiaIxdeVik, @NonNull FantasyTabLayout tabLayout,
      @NonNull ViewPager vpTallaLia) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.fTallaLiaIxdeVik = fTallaLiaIxdeVik;
    this.tabLayout = tabLayout;
    this.vpTallaLia = vpTallaLia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBestWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, so the parent only supplies layout parameters, then adds
   * the root by hand. attachToParent true therefore needs a non-null parent. Either way the result
   * goes through bind.
   */
  @NonNull
  public static ActivityBestWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_best_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBestWeekBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    // Views are looked up in field order, so when several are missing the message names only the
    // first, for example the toolbar ahead of the pager.
    missingId: {
      id = R.id.toolbar;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.fTallaLiaIxdeVik;
      FragmentContainerView fTallaLiaIxdeVik = ViewBindings.findChildViewById(rootView, id);
      if (fTallaLiaIxdeVik == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      FantasyTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpTallaLia;
      ViewPager vpTallaLia = ViewBindings.findChildViewById(rootView, id);
      if (vpTallaLia == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityBestWeekBinding((LinearLayout) rootView, toolbar, fTallaLiaIxdeVik,
          tabLayout, vpTallaLia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
