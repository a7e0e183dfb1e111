/*
 * Binds fragment_purchases_historical: a FantasyDropdownButton, a SwipeRefreshLayout and a
 * RecyclerView below a LinearLayout root. inflate builds the tree, and bind resolves the three
 * views in that order. bind throws on the first one absent, so every field of a returned binding
 * is set. Callers reach the views only through these final fields and getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyDropdownButton;

/**
 * Binding for fragment_purchases_historical.
 */
public final class FragmentPurchasesHistoricalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyDropdownButton periodSpinner;

  @NonNull
  public final SwipeRefreshLayout srlStoreConsumablePurchasesHistorical;

  @NonNull
  public final RecyclerView rvStoreConsumablePurchasesHistorical;

  private FragmentPurchasesHistoricalBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyDropdownButton periodSpinner,
      @NonNull SwipeRefreshLayout srlStoreConsumablePurchasesHistorical,
      @NonNull RecyclerView rvStoreConsumablePurchasesHistorical) {
    this.rootView = rootView;
    this.periodSpinner = periodSpinner;
    this.srlStoreConsumablePurchasesHistorical = srlStoreConsumablePurchasesHistorical;
    this.rvStoreConsumablePurchasesHistorical = rvStoreConsumablePurchasesHistorical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasesHistoricalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasesHistoricalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching is left to
    // addView below so that bind receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_purchases_historical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasesHistoricalBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      // A view of the wrong class under this id fails at the assignment with a ClassCastException,
      // since the generic lookup result is cast to the local's type.
      id = R.id.periodSpinner;
      FantasyDropdownButton periodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (periodSpinner == null) {
        break missingId;
      }

      id = R.id.srlStoreConsumablePurchasesHistorical;
      SwipeRefreshLayout srlStoreConsumablePurchasesHistorical = ViewBindings.findChildViewById(rootView, id);
      if (srlStoreConsumablePurchasesHistorical == null) {
        break missingId;
      }

      // Each lookup searches the whole tree below rootView, so finding the RecyclerView does not
      // depend on where it sits relative to the SwipeRefreshLayout.
      id = R.id.rvStoreConsumablePurchasesHistorical;
      RecyclerView rvStoreConsumablePurchasesHistorical = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreConsumablePurchasesHistorical == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentPurchasesHistoricalBinding((LinearLayout) rootView, periodSpinner,
          srlStoreConsumablePurchasesHistorical, rvStoreConsumablePurchasesHistorical);
    }
    // If only the RecyclerView were missing, id holds R.id.rvStoreConsumablePurchasesHistorical
    // here. getResourceName gives its full name in the form package:id/entry, and the message
    // becomes the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
