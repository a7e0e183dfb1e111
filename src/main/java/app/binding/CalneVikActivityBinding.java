/*
 * Binds the market_stats_activity layout to typed fields. The one-argument inflate() passes to the
 * three-argument form, which inflates without attaching, adds the root to the parent only on
 * request, and passes it to bind(). bind() looks up four required descendants in a fixed order. It
 * then either wraps them with the RelativeLayout root or throws a NullPointerException naming the
 * first ID it could not find.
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

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyDropdownButton;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyTabLayout;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

/**
 * All view fields are final and non-null once built, so callers can use them right after inflate()
 * or bind() with no further checks.
 */
public final class CalneVikActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyDropdownButton fdbCalneVik;

  @NonNull
  public final FantasyToolbar ftCalneVik;

  @NonNull
  public final FantasyTabLayout ftlCalneVik;

  @NonNull
  public final ViewPager vpCalneVik;

  private CalneVikActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyDropdownButton fdbCalneVik, @NonNull FantasyToolbar ftCalneVik,
      @NonNull FantasyTabLayout ftlCalneVik, @NonNull ViewPager vpCalneVik) {
    this.rootView = rootView;
    this.fdbCalneVik = fdbCalneVik;
    this.ftCalneVik = ftCalneVik;
    this.ftlCalneVik = ftlCalneVik;
    this.vpCalneVik = vpCalneVik;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalneVikActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalneVikActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is market_stats_activity. Its root must be a RelativeLayout that
    // contains every ID checked in bind(), or bind() throws.
    View root = inflater.inflate(R.layout.market_stats_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalneVikActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, and id is set just before each one, so a break leaves
    // id on the first missing view. For example, if only the tab layout is absent, the message
    // names ftlCalneVik after two successful lookups.
    missingId: {
      id = R.id.fdbCalneVik;
      FantasyDropdownButton fdbCalneVik = ViewBindings.findChildViewById(rootView, id);
      if (fdbCalneVik == null) {
        break missingId;
      }

      id = R.id.ftCalneVik;
      FantasyToolbar ftCalneVik = ViewBindings.findChildViewById(rootView, id);
      if (ftCalneVik == null) {
        break missingId;
      }

      id = R.id.ftlCalneVik;
      FantasyTabLayout ftlCalneVik = ViewBindings.findChildViewById(rootView, id);
      if (ftlCalneVik == null) {
        break missingId;
      }

      id = R.id.vpCalneVik;
      ViewPager vpCalneVik = ViewBindings.findChildViewById(rootView, id);
      if (vpCalneVik == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeed. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new CalneVikActivityBinding((RelativeLayout) rootView, fdbCalneVik, ftCalneVik, ftlCalneVik, vpCalneVik);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
