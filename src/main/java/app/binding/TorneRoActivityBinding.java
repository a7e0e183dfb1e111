/*
 * Binds a LinearLayout-rooted layout containing a toolbar, a swipe-refresh layout, a RecyclerView,
 * a FrameLayout container and a progress view. inflate creates the tree unattached, attaches it
 * when asked, and delegates to bind. bind resolves the five children in alphabetical order of
 * their field names and builds the instance through the private constructor. The first absent
 * child ends bind with a NullPointerException. A root that is not a LinearLayout fails with
 * ClassCastException once all children have been found.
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

public final class TorneRoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTorneRoActivityInfoContainer;

  @NonNull
  public final FantasyProgressView fpvProgressView;

  @NonNull
  public final FantasyToolbar ftTorneRoActivity;

  @NonNull
  public final RecyclerView rvTorneRoActivity;

  /**
   * Looked up on its own like the other children. The search covers any depth below the root, so
   * rvTorneRoActivity can sit inside this layout and still be found.
   */
  @NonNull
  public final SwipeRefreshLayout srlTorneRoActivity;

  /**
   * Private and called only from bind after every lookup succeeded, so each field is non-null once
   * an instance exists.
   */
  private TorneRoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTorneRoActivityInfoContainer,
      @NonNull FantasyProgressView fpvProgressView, @NonNull FantasyToolbar ftTorneRoActivity,
      @NonNull RecyclerView rvTorneRoActivity,
      @NonNull SwipeRefreshLayout srlTorneRoActivity) {
    this.rootView = rootView;
    this.flTorneRoActivityInfoContainer = flTorneRoActivityInfoContainer;
    this.fpvProgressView = fpvProgressView;
    this.ftTorneRoActivity = ftTorneRoActivity;
    this.rvTorneRoActivity = rvTorneRoActivity;
    this.srlTorneRoActivity = srlTorneRoActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorneRoActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      // Checked first of the five. If this container and any other child are both missing, the
      // message names flTorneRoActivityInfoContainer.
      id = R.id.flTorneRoActivityInfoContainer;
      FrameLayout flTorneRoActivityInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTorneRoActivityInfoContainer == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView fpvProgressView = ViewBindings.findChildViewById(rootView, id);
      if (fpvProgressView == null) {
        break missingId;
      }

      id = R.id.ftTorneRoActivity;
      FantasyToolbar ftTorneRoActivity = ViewBindings.findChildViewById(rootView, id);
      if (ftTorneRoActivity == null) {
        break missingId;
      }

      // A view with this id that is not a RecyclerView throws ClassCastException on assignment
      // rather than taking the missing-id path.
      id = R.id.rvTorneRoActivity;
      RecyclerView rvTorneRoActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvTorneRoActivity == null) {
        break missingId;
      }

      id = R.id.srlTorneRoActivity;
      SwipeRefreshLayout srlTorneRoActivity = ViewBindings.findChildViewById(rootView, id);
      if (srlTorneRoActivity == null) {
        break missingId;
      }

      // Casting here rather than at the start means a missing child is reported before any problem
      // with the root's type.
      return new TorneRoActivityBinding((LinearLayout) rootView,
          flTorneRoActivityInfoContainer, fpvProgressView, ftTorneRoActivity,
          rvTorneRoActivity, srlTorneRoActivity);
    }
    // Reached only through a break, so id holds the lookup that failed; the message shows its
    // resource name, such as "com.zenvivex.laligafantasy:id/fpvProgressView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TorneRoActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately means bind always receives the inflated root,
    // never the parent. A true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fantastic_league_activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after the view was attached, the view stays in the parent.
    return bind(root);
  }
}
