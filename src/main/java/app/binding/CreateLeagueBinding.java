/*
 * Gives typed access to the create_league_activity layout: a FrameLayout root holding the
 * FrameLayout with id flCreateLeague. Both inflate overloads end in bind, which looks the
 * container up once. It then either returns a holder of both views or throws a
 * NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zenvivex.laligafantasy.R;

public final class CreateLeagueBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout createLeagueContainer;

  private CreateLeagueBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout createLeagueContainer) {
    this.rootView = rootView;
    this.createLeagueContainer = createLeagueContainer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false keeps the call away from parent.addView, which would throw on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateLeagueBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching,
    // when asked, is done by addView below.
    View root = inflater.inflate(R.layout.create_league_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateLeagueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flCreateLeague;
      FrameLayout createLeagueContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (createLeagueContainer == null) {
        break missingId;
      }

      return new CreateLeagueBinding((FrameLayout) rootView, createLeagueContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
