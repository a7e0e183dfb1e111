/*
 * Binds the fantastic_rival_team_squad_fragment layout, whose root must be a FrameLayout, to a
 * progress view, a RecyclerView and a SwipeRefreshLayout. inflate creates the tree and calls bind,
 * which checks the three ids in order. bind builds the binding only when all three resolve;
 * otherwise it throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FantasticGarnoBexSquadFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final RecyclerView squadList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FantasticGarnoBexSquadFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyProgressView progressView, @NonNull RecyclerView squadList,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.squadList = squadList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FantasticGarnoBexSquadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; attachment, when asked
    // for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fantastic_rival_team_squad_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FantasticGarnoBexSquadFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.fpvProgressView is the same id constant that CalendarActivityBinding and
      // NewsActivityBinding look up, so each of these layouts must give its progress view this id.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rvFantasticGarnoBexSquad;
      RecyclerView squadList = ViewBindings.findChildViewById(rootView, id);
      if (squadList == null) {
        break missingId;
      }

      id = R.id.srlFantasticGarnoBexSquad;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed; the FrameLayout cast then throws
      // ClassCastException if the root has another type.
      return new FantasticGarnoBexSquadFragmentBinding((FrameLayout) rootView, progressView,
          squadList, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
