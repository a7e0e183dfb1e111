/*
 * Binds the club_selector_fragment layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which finds the list and the empty-state text, then either returns a holder
 * with both set or throws, naming the view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class ClubSelectorFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyStateText;

  private ClubSelectorFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyStateText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyStateText = emptyStateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and false keeps the root detached so bind always
    // receives the layout's own root; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.club_selector_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubSelectorFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always keeps the last id tried, so after a break it names the missing view; e.g. if the
    // RecyclerView is found but the text is not, the message names tvClubSelectorEmptyState.
    missingId: {
      id = R.id.rvClubSelector;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvClubSelectorEmptyState;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout or this cast throws ClassCastException.
      return new ClubSelectorFragmentBinding((RelativeLayout) rootView, recyclerView,
          emptyStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
