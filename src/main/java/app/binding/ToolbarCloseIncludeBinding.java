/*
 * Holds the root RelativeLayout of toolbar_close_include with its close button and title, found
 * once by id so callers reach them without further lookups. Both inflate overloads end in bind.
 * bind checks each required child in turn. It either builds the binding or throws, naming the
 * first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for toolbar_close_include.
 */
public final class ToolbarCloseIncludeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibToolbarClose;

  @NonNull
  public final TextView tvToolbarTitle;

  private ToolbarCloseIncludeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibToolbarClose, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ibToolbarClose = ibToolbarClose;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCloseIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCloseIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and bind
    // needs that root. parent still supplies layout params. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_close_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCloseIncludeBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.ibToolbarClose;
      ImageButton ibToolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (ibToolbarClose == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException.
      return new ToolbarCloseIncludeBinding((RelativeLayout) rootView, ibToolbarClose,
          tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
