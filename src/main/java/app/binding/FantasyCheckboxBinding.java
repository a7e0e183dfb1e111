/*
 * Holds typed references to the checkbox and its separate label TextView from the fantasy_checkbox
 * layout. The inflate overloads create the tree and hand its root to bind. bind looks the two
 * views up in order, throws on the first one absent, and otherwise returns a holder with a
 * LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for fantasy_checkbox.
 */
public final class FantasyCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView tvCustomCheckboxLabel;

  private FantasyCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull TextView tvCustomCheckboxLabel) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvCustomCheckboxLabel = tvCustomCheckboxLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FantasyCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FantasyCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fantasy_checkbox, parent, false);
    // When attachToParent is true a non-null parent is required, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FantasyCheckboxBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      // Each lookup searches the children of rootView and their subtrees, so a view anywhere below
      // the root can match.
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tvCustomCheckboxLabel;
      TextView tvCustomCheckboxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomCheckboxLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind expects a view whose top element is a
      // LinearLayout; any other root type fails with a ClassCastException here.
      return new FantasyCheckboxBinding((LinearLayout) rootView, checkbox, tvCustomCheckboxLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
