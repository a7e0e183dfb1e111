/*
 * Holds a custom_player_position view whose root is itself a TextView, so getRoot returns the only
 * view in the binding and bind needs no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenvivex.laligafantasy.R;

public final class CustomPlayerPositionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CustomPlayerPositionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlayerPositionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.custom_player_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlayerPositionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new CustomPlayerPositionBinding((TextView) rootView);
  }
}
