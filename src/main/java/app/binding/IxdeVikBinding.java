/*
 * Binds the fixture_selector_fragment layout, a LinearLayout root holding a RecyclerView and a
 * TextView. inflate creates the tree and delegates to bind, which resolves both children by id
 * before the private constructor stores them. Either both references are set or bind throws a
 * NullPointerException carrying the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class IxdeVikBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvIxdeVik;

  @NonNull
  public final TextView tvIxdeVikEmptyState;

  private IxdeVikBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvIxdeVik, @NonNull TextView tvIxdeVikEmptyState) {
    this.rootView = rootView;
    this.rvIxdeVik = rvIxdeVik;
    this.tvIxdeVikEmptyState = tvIxdeVikEmptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxdeVikBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fixture_selector_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxdeVikBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still names the lookup that failed. rvIxdeVik is checked first, so it
    // is the one reported when both views are missing.
    missingId: {
      id = R.id.rvIxdeVik;
      RecyclerView rvIxdeVik = ViewBindings.findChildViewById(rootView, id);
      if (rvIxdeVik == null) {
        break missingId;
      }

      id = R.id.tvIxdeVikEmptyState;
      TextView tvIxdeVikEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvIxdeVikEmptyState == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last. A root of another type with both children
      // present therefore fails with ClassCastException rather than the missing-view exception.
      return new IxdeVikBinding((LinearLayout) rootView, rvIxdeVik,
          tvIxdeVikEmptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
