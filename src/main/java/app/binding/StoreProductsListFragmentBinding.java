/*
 * Binds a RelativeLayout root with its two required children, a RecyclerView and a
 * SwipeRefreshLayout, from R.layout.store_products_list_fragment. inflate creates the tree and
 * passes its root to bind. bind finds both children by id and either returns the binding or throws
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class StoreProductsListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView productsList;

  /**
   * Found by searching under the root, so it only has to be a descendant of rootView, not the root
   * itself.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private StoreProductsListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView productsList, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.productsList = productsList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreProductsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than the parent. When attachToParent is
    // true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.store_products_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreProductsListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvStoreProductsList;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      // For example, if the RecyclerView is found but this lookup returns null, the break carries
      // id R.id.srlStoreProductsList to the throw.
      id = R.id.srlStoreProductsList;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new StoreProductsListFragmentBinding((RelativeLayout) rootView, productsList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
