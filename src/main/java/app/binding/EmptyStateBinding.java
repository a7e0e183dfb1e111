/*
 * Binds the empty-state layout, exposing its button and message text as typed fields. inflate
 * creates the tree and hands it to bind, which checks the button first and then the text. The
 * thrown message therefore names whichever of the two is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyButtonV2 emptyStateButton;

  @NonNull
  public final TextView emptyStateText;

  private EmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyButtonV2 emptyStateButton, @NonNull TextView emptyStateText) {
    this.rootView = rootView;
    this.emptyStateButton = emptyStateButton;
    this.emptyStateText = emptyStateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; the root is attached
    // manually afterwards, and a null parent with attachToParent true throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.empty_state_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fbEmptyState;
      FantasyButtonV2 emptyStateButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateButton == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      return new EmptyStateBinding((LinearLayout) rootView, emptyStateButton, emptyStateText);
    }
    // Example: if the button is found but tvEmptyState is not, id still holds R.id.tvEmptyState,
    // and getResourceName turns it into a package:id/entry string that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
