/*
 * Binding for the edit_premium_league layout that keeps only its FrameLayout root. No child views
 * are looked up, so bind cannot fail because of a missing id.
 */
package fantasy.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for edit_premium_league.
 */
public final class EditPremiumLeagueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EditPremiumLeagueBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPremiumLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPremiumLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_premium_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPremiumLeagueBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException named rootView; a root that isn't a
    // FrameLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EditPremiumLeagueBinding((FrameLayout) rootView);
  }
}
