/*
 * Binds the main_league_activity_fragment layout, whose LinearLayout root holds a FrameLayout, a
 * FantasyProgressView, a FantasyToolbar, an included view, a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the tree and bind resolves each child by id, turning the
 * included view into its own EmptyStateBinding before the private constructor stores everything in
 * final fields. A missing view ends bind with a NullPointerException naming its resource. Anything
 * the nested bind throws propagates out of this bind unchanged, because nothing here catches it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class SelnoRoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSelnoRoInfoContainer;

  @NonNull
  public final FantasyProgressView fpvProgressView;

  @NonNull
  public final FantasyToolbar ftLegueActivity;

  /**
   * Holds the nested binding, not the included View. The view found under R.id.iEmptyState is only
   * passed to EmptyStateBinding.bind and is not stored in this class.
   */
  @NonNull
  public final EmptyStateBinding iEmptyState;

  @NonNull
  public final RecyclerView rvSelnoRo;

  @NonNull
  public final SwipeRefreshLayout srlSelnoRo;

  private SelnoRoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSelnoRoInfoContainer,
      @NonNull FantasyProgressView fpvProgressView, @NonNull FantasyToolbar ftLegueActivity,
      @NonNull EmptyStateBinding iEmptyState, @NonNull RecyclerView rvSelnoRo,
      @NonNull SwipeRefreshLayout srlSelnoRo) {
    this.rootView = rootView;
    this.flSelnoRoInfoContainer = flSelnoRoInfoContainer;
    this.fpvProgressView = fpvProgressView;
    this.ftLegueActivity = ftLegueActivity;
    this.iEmptyState = iEmptyState;
    this.rvSelnoRo = rvSelnoRo;
    this.srlSelnoRo = srlSelnoRo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelnoRoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used here for layout params only. Attaching happens in the addView branch, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_league_activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelnoRoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flSelnoRoInfoContainer;
      FrameLayout flSelnoRoInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSelnoRoInfoContainer == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView fpvProgressView = ViewBindings.findChildViewById(rootView, id);
      if (fpvProgressView == null) {
        break missingId;
      }

      id = R.id.ftLegueActivity;
      FantasyToolbar ftLegueActivity = ViewBindings.findChildViewById(rootView, id);
      if (ftLegueActivity == null) {
        break missingId;
      }

      id = R.id.iEmptyState;
      // Found as a plain View because only the nested bind needs it. No cast happens at this step,
      // so a view of any class under this id gets past this point.
      View iEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (iEmptyState == null) {
        break missingId;
      }
      // The nested bind runs before rvSelnoRo and srlSelnoRo are checked, so its
      // outcome comes first when the outer layout is also incomplete.
      EmptyStateBinding binditEmptyState = EmptyStateBinding.bind(iEmptyState);

      id = R.id.rvSelnoRo;
      RecyclerView rvSelnoRo = ViewBindings.findChildViewById(rootView, id);
      if (rvSelnoRo == null) {
        break missingId;
      }

      id = R.id.srlSelnoRo;
      SwipeRefreshLayout srlSelnoRo = ViewBindings.findChildViewById(rootView, id);
      if (srlSelnoRo == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after every lookup and after the nested bind, so
      // missing views are reported before a wrong root type.
      return new SelnoRoBinding((LinearLayout) rootView, flSelnoRoInfoContainer,
          fpvProgressView, ftLegueActivity, binditEmptyState, rvSelnoRo, srlSelnoRo);
    }
    // id holds the last lookup assigned before the break. If the swipe-refresh layout alone is
    // missing, for example, it holds R.id.srlSelnoRo and the message names srlSelnoRo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
