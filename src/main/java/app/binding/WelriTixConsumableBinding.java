/*
 * Binds a product-detail layout rooted in a RelativeLayout to its button, progress and toolbar
 * views, product image and text views. inflate creates the tree and always calls bind. bind
 * resolves eight children by id in a fixed order and returns only when all are present; otherwise
 * it throws NullPointerException naming the first missing id. No inflate form without a parent
 * argument is offered.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WelriTixConsumableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyButtonV2 buyButton;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView description2Text;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  private WelriTixConsumableBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyButtonV2 buyButton, @NonNull FantasyProgressView progressView,
      @NonNull FantasyToolbar toolbar, @NonNull ImageView productImage,
      @NonNull TextView descriptionText, @NonNull TextView description2Text,
      @NonNull TextView priceText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.productImage = productImage;
    this.descriptionText = descriptionText;
    this.description2Text = description2Text;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelriTixConsumableBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching happens below if
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.store_product_detail_consumable_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelriTixConsumableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent: the
      // earliest one in this sequence wins.
      id = R.id.fbConsumableProductDetailBuyButton;
      FantasyButtonV2 buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      // The same id is also looked up by CreateLeagueChooseTorneRoTypeBinding. Sharing it is
      // harmless because each lookup is scoped to the root passed in.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftConsumableProductsDetail;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ivConsumableProductDetailImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.tvConsumableProductDetailDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvConsumableProductDetailDescription2;
      TextView description2Text = ViewBindings.findChildViewById(rootView, id);
      if (description2Text == null) {
        break missingId;
      }

      id = R.id.tvConsumableProductDetailDescriptionPrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tvConsumableProductDetailTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a RelativeLayout then
      // throws ClassCastException.
      return new WelriTixConsumableBinding((RelativeLayout) rootView, buyButton,
          progressView, toolbar, productImage, descriptionText, description2Text, priceText,
          titleText);
    }
    // For example, a layout without the price text leaves id at
    // R.id.tvConsumableProductDetailDescriptionPrice, so titleText is never searched and the
    // message names the price id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
