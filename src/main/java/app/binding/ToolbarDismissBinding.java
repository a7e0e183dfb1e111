/*
 * Binds an already-inflated view tree rooted in a RelativeLayout to its dismiss text view. There
 * is no inflate method, so callers must pass a view that already contains that child. bind returns
 * the binding when the child is found and otherwise throws NullPointerException with the id's
 * resource name.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvivex.laligafantasy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarDismissBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView toolbarDismiss;

  private ToolbarDismissBinding(@NonNull RelativeLayout rootView, @NonNull TextView toolbarDismiss) {
    this.rootView = rootView;
    this.toolbarDismiss = toolbarDismiss;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDismissBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.tvToolbarDismiss;
      TextView toolbarDismiss = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDismiss == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here even though the child was found.
      return new ToolbarDismissBinding((RelativeLayout) rootView, toolbarDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
