/*
 * Wraps the button layout: a Button, an ImageView for progress and the RelativeLayout root,
 * resolved by bind from a view tree that inflate creates. It does not implement ViewBinding and
 * has no getRoot, so rootLayout is the way to reach the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvivex.laligafantasy.R;
import androidx.viewbinding.ViewBindings;

public final class FantasyButtonBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button fantasyButton;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final RelativeLayout rootLayout;

  private FantasyButtonBinding(@NonNull RelativeLayout root, @NonNull Button fantasyButton,
      @NonNull ImageView progressIcon, @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.fantasyButton = fantasyButton;
    this.progressIcon = progressIcon;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FantasyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fantasy_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FantasyButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    missingId: {
      id = R.id.btFantasyButton;
      // findChildViewById searches the root's descendants and not the root itself, so the button
      // must be nested below it.
      Button fantasyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fantasyButton == null) {
        break missingId;
      }

      id = R.id.ivFantasyProgressButton;
      ImageView progressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      // No lookup is done here: the root is reused, so rootLayout and root refer to the same
      // object and this line cannot produce a missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new FantasyButtonBinding((RelativeLayout) rootView, fantasyButton, progressIcon,
          rootLayout);
    }
    // Reached only by a break, with id still holding the failed lookup's ID; for example,
    // ivFantasyProgressButton when the button was found but the icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
