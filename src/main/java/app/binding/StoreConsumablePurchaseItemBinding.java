/*
 * Binds one row of the store_consumable_purchases_historical_item layout: a RelativeLayout root
 * with an expandable LinearLayout, four TextViews and six included sub-layouts. Each sub-layout is
 * wrapped in its own StoreConsumablePurchaseDetailBinding. bind walks the ids in a fixed order,
 * finding each child view and, for the sub-layouts, binding it at once with
 * StoreConsumablePurchaseDetailBinding.bind before moving on. The first absent id breaks out of
 * the labelled block and becomes the NullPointerException message; a complete set yields an
 * instance whose public fields are all non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvivex.laligafantasy.R;

public final class StoreConsumablePurchaseItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout expandableContentContainer;

  @NonNull
  public final TextView description;

  /**
   * The six StoreConsumablePurchaseDetailBinding fields share one type, so the order of the
   * constructor arguments in bind decides which sub-layout lands in which field; swapping two of
   * them would still compile.
   */
  @NonNull
  public final StoreConsumablePurchaseDetailBinding originStore;

  @NonNull
  public final StoreConsumablePurchaseDetailBinding productType;

  @NonNull
  public final StoreConsumablePurchaseDetailBinding purchaseAmount;

  @NonNull
  public final StoreConsumablePurchaseDetailBinding purchaseDate;

  @NonNull
  public final StoreConsumablePurchaseDetailBinding purchaseId;

  @NonNull
  public final StoreConsumablePurchaseDetailBinding redeemLeague;

  @NonNull
  public final TextView seeMoreOrLess;

  @NonNull
  public final TextView timeAgo;

  @NonNull
  public final TextView title;

  private StoreConsumablePurchaseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout expandableContentContainer, @NonNull TextView description,
      @NonNull StoreConsumablePurchaseDetailBinding originStore,
      @NonNull StoreConsumablePurchaseDetailBinding productType,
      @NonNull StoreConsumablePurchaseDetailBinding purchaseAmount,
      @NonNull StoreConsumablePurchaseDetailBinding purchaseDate,
      @NonNull StoreConsumablePurchaseDetailBinding purchaseId,
      @NonNull StoreConsumablePurchaseDetailBinding redeemLeague, @NonNull TextView seeMoreOrLess,
      @NonNull TextView timeAgo, @NonNull TextView title) {
    this.rootView = rootView;
    this.expandableContentContainer = expandableContentContainer;
    this.description = description;
    this.originStore = originStore;
    this.productType = productType;
    this.purchaseAmount = purchaseAmount;
    this.purchaseDate = purchaseDate;
    this.purchaseId = purchaseId;
    this.redeemLeague = redeemLeague;
    this.seeMoreOrLess = seeMoreOrLess;
    this.timeAgo = timeAgo;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreConsumablePurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that bind receives the inflated root itself rather than
    // the parent. When attachToParent is true the root is added by hand below, and parent must not
    // be null.
    View root = inflater.inflate(R.layout.store_consumable_purchases_historical_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreConsumablePurchaseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llStoreConsumablePurchasesHistoricalItemExpandableContentContainer;
      LinearLayout expandableContentContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (expandableContentContainer == null) {
        break missingId;
      }

      id = R.id.tvStoreConsumablePurchasesHistoricalItemDescription;
      TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvStoreConsumablePurchasesHistoricalItemExpandableContentItemOriginStore;
      // Sub-layouts are looked up as plain View with no cast, because this class only needs the
      // view to pass on to StoreConsumablePurchaseDetailBinding.bind.
      View originStore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (originStore == null) {
        break missingId;
      }
      // Runs before the next outer id is checked. Anything this call throws about the sub-layout's
      // own contents leaves bind at once, so the later outer ids are never looked at and the outer
      // missing-id message is not produced.
      StoreConsumablePurchaseDetailBinding binding_originStore = StoreConsumablePurchaseDetailBinding.bind(originStore);

      id = R.id.tvStoreConsumablePurchasesHistoricalItemExpandableContentItemProductType;
      View productType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productType == null) {
        break missingId;
      }
      StoreConsumablePurchaseDetailBinding binding_productType = StoreConsumablePurchaseDetailBinding.bind(productType);

      id = R.id.tvStoreConsumablePurchasesHistoricalItemExpandableContentItemPurchaseAmount;
      View purchaseAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmount == null) {
        break missingId;
      }
      StoreConsumablePurchaseDetailBinding binding_purchaseAmount = StoreConsumablePurchaseDetailBinding.bind(purchaseAmount);

      id = R.id.tvStoreConsumablePurchasesHistoricalItemExpandableContentItemPurchaseDate;
      View purchaseDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (purchaseDate == null) {
        break missingId;
      }
      StoreConsumablePurchaseDetailBinding binding_purchaseDate = StoreConsumablePurchaseDetailBinding.bind(purchaseDate);

      id = R.id.tvStoreConsumablePurchasesHistoricalItemExpandableContentItemPurchaseId;
      View purchaseId = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (purchaseId == null) {
        break missingId;
      }
      StoreConsumablePurchaseDetailBinding binding_purchaseId = StoreConsumablePurchaseDetailBinding.bind(purchaseId);

      id = R.id.tvStoreConsumablePurchasesHistoricalItemExpandableContentItemRedeemLeague;
      View redeemLeague = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (redeemLeague == null) {
        break missingId;
      }
      StoreConsumablePurchaseDetailBinding binding_redeemLeague = StoreConsumablePurchaseDetailBinding.bind(redeemLeague);

      // With all six sub-layouts bound, the remaining three lookups are plain TextViews. A missing
      // title, checked last, is reported only when every earlier id was present.
      id = R.id.tvStoreConsumablePurchasesHistoricalItemSeeMoreOrLess;
      TextView seeMoreOrLess = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (seeMoreOrLess == null) {
        break missingId;
      }

      id = R.id.tvStoreConsumablePurchasesHistoricalItemTimeAgo;
      TextView timeAgo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeAgo == null) {
        break missingId;
      }

      id = R.id.tvStoreConsumablePurchasesHistoricalItemTitle;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order: root, container and description come
      // first. The six detail bindings follow as originStore, productType, purchaseAmount,
      // purchaseDate, purchaseId, redeemLeague, then seeMoreOrLess, timeAgo and title.
      return new StoreConsumablePurchaseItemBinding((RelativeLayout) rootView,
          expandableContentContainer, description, binding_originStore, binding_productType,
          binding_purchaseAmount, binding_purchaseDate, binding_purchaseId, binding_redeemLeague,
          seeMoreOrLess, timeAgo, title);
    }
    // For example, if the purchase-date sub-layout is absent, id was last set to the PurchaseDate
    // constant. The message names that id even though the four sub-layouts before it had already
    // been bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
