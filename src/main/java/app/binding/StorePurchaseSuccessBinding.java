/*
 * Binds the store_purchase_success layout: a FrameLayout root with a title, a body text and one
 * FantasyButtonV2. Each inflate call ends in bind. bind requires all three ids and throws, naming
 * the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;

/**
 * Binding for store_purchase_success.
 */
public final class StorePurchaseSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The ids title and body are generic names. The lookup returns the first matching descendant it
   * reaches, so another view with the same id later in the tree would never be bound.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView body;

  @NonNull
  public final FantasyButtonV2 fbProductPurchaseSuccessButton;

  private StorePurchaseSuccessBinding(@NonNull FrameLayout rootView, @NonNull TextView title,
      @NonNull TextView body, @NonNull FantasyButtonV2 fbProductPurchaseSuccessButton) {
    this.rootView = rootView;
    this.title = title;
    this.body = body;
    this.fbProductPurchaseSuccessButton = fbProductPurchaseSuccessButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorePurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorePurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because false is passed. Attaching, if asked, follows through
    // addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.store_purchase_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorePurchaseSuccessBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.fbProductPurchaseSuccessButton;
      FantasyButtonV2 fbProductPurchaseSuccessButton = ViewBindings.findChildViewById(rootView, id);
      if (fbProductPurchaseSuccessButton == null) {
        break missingId;
      }

      // Built only after the button lookup succeeds; the cast then requires a FrameLayout root.
      return new StorePurchaseSuccessBinding((FrameLayout) rootView, title, body,
          fbProductPurchaseSuccessButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
