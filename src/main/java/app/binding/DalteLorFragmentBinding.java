/*
 * Holds typed references to the seven required views of lorrera_fragment: a continue button, a
 * progress view, a toolbar, a clubs RecyclerView, a swipe-to-refresh container, and title and
 * subtitle texts. inflate builds the tree and passes its root to bind. bind resolves each view by
 * ID in a fixed order and either returns a fully populated binding or throws at the first view it
 * cannot find. The constructor is private and every field is final, so bind is the only way to
 * obtain an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

/**
 * Binds lorrera_fragment with a FrameLayout root. Custom views are looked up by their concrete
 * classes, so a different view type at one of these IDs throws ClassCastException at that lookup.
 */
public final class DalteLorFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final FantasyButtonV2 continueButton;
  @NonNull
  public final FantasyProgressView progressView;
  @NonNull
  public final FantasyToolbar toolbar;
  @NonNull
  public final RecyclerView clubsList;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final TextView title;

  private DalteLorFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyButtonV2 continueButton, @NonNull FantasyProgressView progressView,
      @NonNull FantasyToolbar toolbar, @NonNull RecyclerView clubsList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.clubsList = clubsList;
    this.refreshLayout = refreshLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DalteLorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params during inflation. The view is added to it
    // afterwards only when attachToParent is true, and in that case a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.lorrera_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DalteLorFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed and stop at the first null. id is reassigned before each
    // lookup, so after a break it names exactly the missing view, and views later in the list are
    // never searched.
    missingId: {
      id = R.id.btDalteLorContinue;
      FantasyButtonV2 continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftCustomToolbarBackAndDismiss;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rvDalteLor;
      RecyclerView clubsList = ViewBindings.findChildViewById(rootView, id);
      if (clubsList == null) {
        break missingId;
      }

      // The refresh container is looked up by its own ID rather than derived from clubsList, so
      // both must carry IDs in the layout.
      id = R.id.srlDaltelor;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvDalteLorSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvDalteLorTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a FrameLayout passes every child lookup and fails only at this cast,
      // with ClassCastException.
      return new DalteLorFragmentBinding((FrameLayout) rootView, continueButton, progressView,
          toolbar, clubsList, refreshLayout, subtitle, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, a
    // missing tvDalteLorTitle reports <package>:id/tvDalteLorTitle. The failure is raised as a
    // NullPointerException, not as a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
