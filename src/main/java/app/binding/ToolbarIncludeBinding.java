/*
 * Wraps the inflated toolbar_include layout: a RelativeLayout root holding a back button and a
 * title text, each resolved once by id. The inflate overloads produce the root view and hand it to
 * bind. bind looks up the children in declaration order and throws NullPointerException carrying
 * the resource name of the first one absent.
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
 * Binding for toolbar_include.
 */
public final class ToolbarIncludeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btToolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarIncludeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btToolbarBack, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btToolbarBack = btToolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call returns the toolbar root itself, and adding it by
    // hand keeps that. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.toolbar_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarIncludeBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.btToolbarBack;
      ImageButton btToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (btToolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarIncludeBinding((RelativeLayout) rootView, btToolbarBack, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
