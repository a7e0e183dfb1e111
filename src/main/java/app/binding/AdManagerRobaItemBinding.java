/*
 * Binds ad_manager_roba_item, whose FrameLayout root holds one AdManagerAdRoba view, exposed as
 * dfpAdRobaItem. inflate creates the tree and calls bind. bind either returns the binding or
 * throws if the child is absent from the inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerAdRoba;

/**
 * Binding for ad_manager_roba_item.
 */
public final class AdManagerRobaItemBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as a FrameLayout rather
   * than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdManagerAdRoba dfpAdRobaItem;

  private AdManagerRobaItemBinding(@NonNull FrameLayout rootView,
      @NonNull AdManagerAdRoba dfpAdRobaItem) {
    this.rootView = rootView;
    this.dfpAdRobaItem = dfpAdRobaItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdManagerRobaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdManagerRobaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws a NullPointerException at addView, since
    // parent is used there without a check.
    View root = inflater.inflate(R.layout.ad_manager_roba_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdManagerRobaItemBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    // Leaving the block by break skips the return inside it, so a failed lookup always ends at the
    // throw below.
    missingId: {
      id = R.id.dfpAdRobaItem;
      AdManagerAdRoba dfpAdRobaItem = ViewBindings.findChildViewById(rootView, id);
      if (dfpAdRobaItem == null) {
        break missingId;
      }

      // Reached only when dfpAdRobaItem was found; the cast needs the root to be a FrameLayout.
      return new AdManagerRobaItemBinding((FrameLayout) rootView, dfpAdRobaItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
