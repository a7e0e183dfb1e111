/*
 * Binds a ScrollView root and its four required children (a NumberFormattedEditText, an ImageView,
 * a LinearLayout and a TextView) to final fields. Both inflate overloads end in the three-argument
 * one, which inflates R.layout.custom_operation_amount_dialog and passes the root to bind. bind
 * resolves the ids in a fixed order. It returns an instance only when every id resolves, and
 * otherwise throws naming the first one that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.NumberFormattedEditText;

public final class CustomOperationAmountDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NumberFormattedEditText amountInput;

  @NonNull
  public final ImageView dragBar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView title;

  private CustomOperationAmountDialogBinding(@NonNull ScrollView rootView,
      @NonNull NumberFormattedEditText amountInput, @NonNull ImageView dragBar,
      @NonNull LinearLayout content, @NonNull TextView title) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.dragBar = dragBar;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOperationAmountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOperationAmountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of the parent. A true attachToParent
    // relies on parent being non-null.
    View root = inflater.inflate(R.layout.custom_operation_amount_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOperationAmountDialogBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the throw below can name whichever lookup failed.
    int id;
    missingId: {
      id = R.id.etOperationAmountDialogPurchaseAmount;
      NumberFormattedEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.ivOperationAmountDialogDragBar;
      ImageView dragBar = ViewBindings.findChildViewById(rootView, id);
      if (dragBar == null) {
        break missingId;
      }

      id = R.id.llOperationAmountDialogContent;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The last check. For example, if the input, drag bar and content are found but this lookup
      // returns null, the message names R.id.tvOperationAmountDialogTitle.
      id = R.id.tvOperationAmountDialogTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView.
      return new CustomOperationAmountDialogBinding((ScrollView) rootView, amountInput, dragBar,
          content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
