/*
 * Binds the item_store_products_list layout to typed fields for a container, one image and four
 * text views. The layout is created by an inflate overload or passed in directly to bind. bind
 * resolves each id under the root in a fixed order and stops at the first one missing. Only after
 * all six are found does it cast the root to RelativeLayout and build the object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for item_store_products_list.
 */
public final class ItemStoreProductsListBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind sets it by casting the view it was given, so that view must be
   * a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout found below the root, separate from the root itself.
   */
  @NonNull
  public final RelativeLayout rlStoreProductsListItemContainer;

  @NonNull
  public final ImageView ivStoreProductsListItemImage;

  @NonNull
  public final TextView tvStoreProductsListItemTitle;

  @NonNull
  public final TextView tvStoreProductsListItemDescription;

  @NonNull
  public final TextView tvStoreProductsListItemPrice;

  @NonNull
  public final TextView tvStoreProductsListItemStatus;

  /**
   * Private; bind passes views that it has already checked for null, so none of these fields is
   * ever null.
   */
  private ItemStoreProductsListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlStoreProductsListItemContainer,
      @NonNull ImageView ivStoreProductsListItemImage,
      @NonNull TextView tvStoreProductsListItemTitle,
      @NonNull TextView tvStoreProductsListItemDescription,
      @NonNull TextView tvStoreProductsListItemPrice,
      @NonNull TextView tvStoreProductsListItemStatus) {
    this.rootView = rootView;
    this.rlStoreProductsListItemContainer = rlStoreProductsListItemContainer;
    this.ivStoreProductsListItemImage = ivStoreProductsListItemImage;
    this.tvStoreProductsListItemTitle = tvStoreProductsListItemTitle;
    this.tvStoreProductsListItemDescription = tvStoreProductsListItemDescription;
    this.tvStoreProductsListItemPrice = tvStoreProductsListItemPrice;
    this.tvStoreProductsListItemStatus = tvStoreProductsListItemStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreProductsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, LayoutParams come from it whether or not the root is attached; attachToParent
   * true requires parent to be non-null.
   */
  @NonNull
  public static ItemStoreProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself comes back and can go straight to bind.
    View root = inflater.inflate(R.layout.item_store_products_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreProductsListBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    // Lookups run from container through image, title, description and price to status; if both
    // price and status are missing, only the price id is reported.
    missingId: {
      id = R.id.rlStoreProductsListItemContainer;
      RelativeLayout rlStoreProductsListItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlStoreProductsListItemContainer == null) {
        break missingId;
      }

      id = R.id.ivStoreProductsListItemImage;
      ImageView ivStoreProductsListItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreProductsListItemImage == null) {
        break missingId;
      }

      id = R.id.tvStoreProductsListItemTitle;
      TextView tvStoreProductsListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreProductsListItemTitle == null) {
        break missingId;
      }

      id = R.id.tvStoreProductsListItemDescription;
      TextView tvStoreProductsListItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreProductsListItemDescription == null) {
        break missingId;
      }

      id = R.id.tvStoreProductsListItemPrice;
      TextView tvStoreProductsListItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreProductsListItemPrice == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id in the layout was found.
      id = R.id.tvStoreProductsListItemStatus;
      TextView tvStoreProductsListItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreProductsListItemStatus == null) {
        break missingId;
      }

      // Builds the binding from the cast root and the six resolved views.
      return new ItemStoreProductsListBinding((RelativeLayout) rootView,
          rlStoreProductsListItemContainer, ivStoreProductsListItemImage,
          tvStoreProductsListItemTitle, tvStoreProductsListItemDescription,
          tvStoreProductsListItemPrice, tvStoreProductsListItemStatus);
    }
    // getResourceName gives the full "package:type/entry" form, e.g. ending in
    // ":id/tvStoreProductsListItemStatus", for use in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
