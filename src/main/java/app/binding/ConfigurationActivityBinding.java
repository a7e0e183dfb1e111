/*
 * Wraps the inflated configuration_activity layout so callers get its RelativeLayout root and the
 * FrameLayout with ID flConfiguration as typed fields. Either inflate overload inflates the layout
 * and hands the root to bind. bind looks up the child, throws if it is absent, and otherwise
 * builds the immutable holder, so it can also be called on a view inflated elsewhere.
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

public final class ConfigurationActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout configurationLayout;

  private ConfigurationActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout configurationLayout) {
    this.rootView = rootView;
    this.configurationLayout = configurationLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigurationActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.flConfiguration;
      FrameLayout configurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (configurationLayout == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException even though the child lookup passed.
      return new ConfigurationActivityBinding((RelativeLayout) rootView, configurationLayout);
    }
    // getResourceName turns the numeric ID left in id into its readable resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ConfigurationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigurationActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout params from that
    // parent without adding the root; attaching happens afterwards only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.configuration_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
