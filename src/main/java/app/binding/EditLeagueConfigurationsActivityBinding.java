/*
 * Inflates or wraps the brirefen_configurations_activity view tree and exposes its root and one
 * frame container. Both inflate overloads end in bind, which makes the only lookup and throws a
 * NullPointerException carrying the full resource name of flEditLeagueConfigurations if that view
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for brirefen_configurations_activity. It holds the root and the single frame
 * container, both guaranteed non-null by bind.
 */
public final class EditLeagueConfigurationsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  private EditLeagueConfigurationsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditLeagueConfigurationsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditLeagueConfigurationsActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below keeps root as the layout's own root for bind;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.brirefen_configurations_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditLeagueConfigurationsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flEditLeagueConfigurations;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast with ClassCastException.
      return new EditLeagueConfigurationsActivityBinding((RelativeLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
