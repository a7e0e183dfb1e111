/*
 * Binds the three required children of R.layout.custom_view_fantasy_message_bubble under a
 * RelativeLayout root: an ImageButton, a LinearLayout and a TextView. inflate creates the tree and
 * delegates to bind. bind finds each child by id, returns a binding holding all of them, or throws
 * a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class CustomViewFantasyMessageBubbleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton hideButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView text;

  private CustomViewFantasyMessageBubbleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton hideButton, @NonNull LinearLayout container, @NonNull TextView text) {
    this.rootView = rootView;
    this.hideButton = hideButton;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewFantasyMessageBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root, which bind expects. Attaching happens below
    // only when requested, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.custom_view_fantasy_message_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewFantasyMessageBubbleBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always names the view being searched for when a break
    // happens.
    int id;
    missingId: {
      id = R.id.ibMessageBubbleHideButton;
      ImageButton hideButton = ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      id = R.id.llMessageBubbleContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // If this lookup also succeeds, all three views exist and the block returns without reaching
      // the throw.
      id = R.id.tvMessageBubbleText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root element to be a RelativeLayout.
      return new CustomViewFantasyMessageBubbleBinding((RelativeLayout) rootView, hideButton,
          container, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
