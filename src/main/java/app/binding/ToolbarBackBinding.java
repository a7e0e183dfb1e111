/*
 * Binds a LinearLayout root that contains an ImageButton with id btToolbarBack. There is no
 * inflate method, so callers must supply a view tree already built elsewhere. bind finds the
 * button, casts the root to LinearLayout and throws a NullPointerException naming btToolbarBack if
 * the button is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zenvivex.laligafantasy.R;

public final class ToolbarBackBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  private ToolbarBackBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton) {
    this.rootView = rootView;
    this.backButton = backButton;
  }

  @NonNull
  public static ToolbarBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btToolbarBack;
      ImageButton backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if it is not a LinearLayout, even though
      // the button was found.
      return new ToolbarBackBinding((LinearLayout) rootView, backButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
