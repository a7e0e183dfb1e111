/*
 * Binds the store_consumable_purchase_detail layout, whose root is a LinearLayout holding a title
 * TextView and a body TextView. Unlike the other bindings here, whose roots are FrameLayouts, bind
 * casts the root to LinearLayout. Passing a tree with another root type therefore fails only after
 * both ids are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for store_consumable_purchase_detail.
 */
public final class StoreConsumablePurchaseDetailBinding implements ViewBinding {
  /**
   * A LinearLayout here, so getRoot returns that type, and any tree handed to bind must have a
   * LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are TextViews, distinguished only by the Title and Body suffixes of their ids;
   * swapping the constructor arguments would compile and put each text in the other's place.
   */
  @NonNull
  public final TextView tvStoreConsumablePurchasesHistoricalExpandableContentItemTitle;

  @NonNull
  public final TextView tvStoreConsumablePurchasesHistoricalExpandableContentItemBody;

  private StoreConsumablePurchaseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStoreConsumablePurchasesHistoricalExpandableContentItemTitle,
      @NonNull TextView tvStoreConsumablePurchasesHistoricalExpandableContentItemBody) {
    this.rootView = rootView;
    this.tvStoreConsumablePurchasesHistoricalExpandableContentItemTitle = tvStoreConsumablePurchasesHistoricalExpandableContentItemTitle;
    this.tvStoreConsumablePurchasesHistoricalExpandableContentItemBody = tvStoreConsumablePurchasesHistoricalExpandableContentItemBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreConsumablePurchaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreConsumablePurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the method gets this layout's root back; the later addView is what
    // actually attaches it.
    View root = inflater.inflate(R.layout.store_consumable_purchase_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreConsumablePurchaseDetailBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    // Title is checked first, so if both views are absent the message names only the title id.
    missingId: {
      id = R.id.tvStoreConsumablePurchasesHistoricalExpandableContentItemTitle;
      TextView tvStoreConsumablePurchasesHistoricalExpandableContentItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreConsumablePurchasesHistoricalExpandableContentItemTitle == null) {
        break missingId;
      }

      id = R.id.tvStoreConsumablePurchasesHistoricalExpandableContentItemBody;
      TextView tvStoreConsumablePurchasesHistoricalExpandableContentItemBody = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreConsumablePurchasesHistoricalExpandableContentItemBody == null) {
        break missingId;
      }

      // Reached only when both TextViews were found; the LinearLayout cast is the last check.
      return new StoreConsumablePurchaseDetailBinding((LinearLayout) rootView,
          tvStoreConsumablePurchasesHistoricalExpandableContentItemTitle,
          tvStoreConsumablePurchasesHistoricalExpandableContentItemBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
