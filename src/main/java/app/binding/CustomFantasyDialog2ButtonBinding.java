/*
 * Binds a layout whose root is itself a single Button, so there are no child lookups: inflate
 * produces the view and bind only checks and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.zenvivex.laligafantasy.R;

import androidx.viewbinding.ViewBinding;

public final class CustomFantasyDialog2ButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private CustomFantasyDialog2ButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFantasyDialog2ButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated button gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFantasyDialog2ButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_fantasy_dialog_2_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFantasyDialog2ButtonBinding bind(@NonNull View rootView) {
    // Without child lookups nothing else would fail first, so this check gives a clear message for
    // a null root. A non-Button root fails instead with ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomFantasyDialog2ButtonBinding((Button) rootView);
  }
}
