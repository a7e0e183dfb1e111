/*
 * Binds the activity_player_offers_detail layout. inflate builds the layout from the resource and
 * passes its root to bind. bind finds the six required children by id in a fixed order and stores
 * them, with the root, in final fields. The first child not found ends binding with a
 * NullPointerException that carries its resource name, so a returned binding always has every
 * field set. Callers then reach the toolbar, message, card container, swipe-refresh, list and
 * progress view through the fields instead of repeating lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyBubbleMessage;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

/**
 * Binding for activity_player_offers_detail.
 */
public final class ActivityPlayerOffersDetailBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts it to LinearLayout, so the layout's top view must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final FantasyBubbleMessage message;

  @NonNull
  public final FrameLayout playerCardContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final FantasyProgressView progress;

  /**
   * The constructor is private, so bind is the only way in and every stored view has passed its
   * null check.
   */
  private ActivityPlayerOffersDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyToolbar toolbar, @NonNull FantasyBubbleMessage message,
      @NonNull FrameLayout playerCardContainer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView rv, @NonNull FantasyProgressView progress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.message = message;
    this.playerCardContainer = playerCardContainer;
    this.swipeRefresh = swipeRefresh;
    this.rv = rv;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerOffersDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerOffersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from that parent while leaving the attaching to the next step. It also makes inflate return
    // the layout root itself.
    View root = inflater.inflate(R.layout.activity_player_offers_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerOffersDetailBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.toolbar;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.message;
      FantasyBubbleMessage message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.playerCardContainer;
      FrameLayout playerCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerCardContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.progress;
      FantasyProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ActivityPlayerOffersDetailBinding((LinearLayout) rootView, toolbar, message,
          playerCardContainer, swipeRefresh, rv, progress);
    }
    // This line runs only when a child is missing. getResourceName turns the id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
