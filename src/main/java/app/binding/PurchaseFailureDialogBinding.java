/*
 * Binds the purchase-failure dialog layout: a RelativeLayout root with one button and one body
 * text. inflate creates it and calls bind, which finds the button and then the text. bind throws
 * with the missing view's resource name if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PurchaseFailureDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyButtonV2 purchaseFailureButton;

  @NonNull
  public final TextView purchaseFailureBody;

  private PurchaseFailureDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyButtonV2 purchaseFailureButton, @NonNull TextView purchaseFailureBody) {
    this.rootView = rootView;
    this.purchaseFailureButton = purchaseFailureButton;
    this.purchaseFailureBody = purchaseFailureBody;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseFailureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The dialog view is inflated unattached and added to parent only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.store_product_purchase_failure_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseFailureDialogBinding bind(@NonNull View rootView) {
    // With only two lookups, the error names the button whenever it is missing, even if the body
    // text is missing too, because the button is checked first.
    int id;
    missingId: {
      id = R.id.fbProductPurchaseFailureButton;
      FantasyButtonV2 purchaseFailureButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (purchaseFailureButton == null) {
        break missingId;
      }

      id = R.id.tvProductPurchaseFailureBody;
      TextView purchaseFailureBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (purchaseFailureBody == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new PurchaseFailureDialogBinding((RelativeLayout) rootView, purchaseFailureButton,
          purchaseFailureBody);
    }
    // The resource name for id makes the exception readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
