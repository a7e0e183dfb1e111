/*
 * Binds the store_product_detail_subscription_fragment layout, whose root must be a
 * RelativeLayout, to eleven typed views: a buy button, progress view, toolbar, product image,
 * old-price container, a Space and five TextViews. inflate creates the tree and delegates to bind.
 * bind resolves the eleven ids one after another inside a labelled block and builds the binding
 * only when every lookup returns a view. The first missing id ends binding with a
 * NullPointerException carrying that id's resource name, so at most one missing view is reported
 * per call.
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
import androidx.legacy.widget.Space;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WelriTixSubscriptionFragmentBinding implements ViewBinding {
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
  public final RelativeLayout oldPriceContainer;

  @NonNull
  public final Space spaceView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  /**
   * Private and reached only from bind, so every field is set exactly once to a non-null view and
   * never reassigned.
   */
  private WelriTixSubscriptionFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyButtonV2 buyButton, @NonNull FantasyProgressView progressView,
      @NonNull FantasyToolbar toolbar, @NonNull ImageView productImage,
      @NonNull RelativeLayout oldPriceContainer, @NonNull Space spaceView,
      @NonNull TextView descriptionText, @NonNull TextView legalText, @NonNull TextView oldPriceText,
      @NonNull TextView priceText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.productImage = productImage;
    this.oldPriceContainer = oldPriceContainer;
    this.spaceView = spaceView;
    this.descriptionText = descriptionText;
    this.legalText = legalText;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelriTixSubscriptionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the view handed to bind is the layout root; when
    // attachToParent is true, addView attaches it and parent must then be non-null.
    View root = inflater.inflate(R.layout.store_product_detail_subscription_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelriTixSubscriptionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the eleven lookups; when one returns null, the break skips
    // the constructor and the code after the block reads id, e.g. R.id.sSpaceView if only the
    // Space is missing.
    missingId: {
      id = R.id.fbProductDetailBuyButton;
      FantasyButtonV2 buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftSubscriptionProductsDetail;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ivSubscriptionProductDetailImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // The old-price container and the old-price text are separate lookups, both required; a
      // layout that omits either fails to bind.
      id = R.id.rlSubscriptionProductDetailOldPriceContainer;
      RelativeLayout oldPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceContainer == null) {
        break missingId;
      }

      id = R.id.sSpaceView;
      Space spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionProductDetailDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionProductDetailLegalText;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionProductDetailOldPrice;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionProductDetailPrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionProductDetailTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when all eleven views were found; the root cast then throws
      // ClassCastException for any root that is not a RelativeLayout.
      return new WelriTixSubscriptionFragmentBinding((RelativeLayout) rootView, buyButton,
          progressView, toolbar, productImage, oldPriceContainer, spaceView, descriptionText,
          legalText, oldPriceText, priceText, titleText);
    }
    // getResourceName maps the int id back to its package:type/entry name for the message; it runs
    // only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
