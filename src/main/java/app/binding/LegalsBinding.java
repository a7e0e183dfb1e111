/*
 * Holds typed references to the FrameLayout root of the legals layout and to its toolbar, text
 * view and button. Both inflate methods end in bind, which can also take a tree that is already
 * inflated. bind looks up each required id in a fixed order and throws on the first one absent, so
 * every field of a built binding is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

/**
 * Binding for legals.
 */
public final class LegalsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final FantasyButtonV2 continueButton;

  private LegalsBinding(@NonNull FrameLayout rootView, @NonNull FantasyToolbar toolbar,
      @NonNull TextView contentText, @NonNull FantasyButtonV2 continueButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentText = contentText;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the layout root itself comes back, and a given parent only
    // supplies layout params. Attaching is done by hand below, which throws NullPointerException
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.legals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalsBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.toolbar;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.continueButton;
      FantasyButtonV2 continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a FrameLayout.
      return new LegalsBinding((FrameLayout) rootView, toolbar, contentText, continueButton);
    }
    // Reached only through a break, with id still holding the missing view's id, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
