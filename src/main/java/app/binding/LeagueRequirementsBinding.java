/*
 * Binds the league requirements screen: a RelativeLayout root, exposed both by getRoot and as
 * rootLayout, and the FrameLayout with the fragment container ID. bind checks that one required
 * child, and inflate builds the tree before binding it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvivex.laligafantasy.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LeagueRequirementsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  private LeagueRequirementsBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rootLayout, @NonNull FrameLayout fragmentContainer) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LeagueRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but left unattached, so layout parameters come from the parent while
    // the add, if requested, is done below.
    View root = inflater.inflate(R.layout.league_requirements_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueRequirementsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    missingId: {
      // The root cast comes first and sets no id; a wrong root type throws ClassCastException
      // before the lookup, and id is still assigned before any break can read it.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.flLeagueRequirementsFragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      // Only the container can be missing, so the exception always names
      // flLeagueRequirementsFragmentContainer.
      if (fragmentContainer == null) {
        break missingId;
      }

      return new LeagueRequirementsBinding((RelativeLayout) rootView, rootLayout, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
