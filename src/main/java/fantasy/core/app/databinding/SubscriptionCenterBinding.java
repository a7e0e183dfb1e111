/*
 * Binds the subscription_center layout to its toolbar, a consents list and a continue button, held
 * beside the LinearLayout root. inflate builds the tree and hands the root to bind, which looks up
 * the three views in order. The first missing one stops binding with a NullPointerException naming
 * its id.
 */
package fantasy.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

/**
 * Binding for subscription_center.
 */
public final class SubscriptionCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final RecyclerView consentsRecyclerView;

  @NonNull
  public final FantasyButton continueButton;

  private SubscriptionCenterBinding(@NonNull LinearLayout rootView, @NonNull FantasyToolbar toolbar,
      @NonNull RecyclerView consentsRecyclerView, @NonNull FantasyButton continueButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.consentsRecyclerView = consentsRecyclerView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only builds the root's layout params; the root is attached below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.subscription_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionCenterBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.toolbar;
      // findChildViewById returns the first descendant carrying the generic toolbar id, searching
      // the root's children in order.
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.consentsRecyclerView;
      RecyclerView consentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (consentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      FantasyButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new SubscriptionCenterBinding((LinearLayout) rootView, toolbar, consentsRecyclerView,
          continueButton);
    }
    // Reached only after a break. For example, if only the button was missing, id holds
    // R.id.continueButton and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
