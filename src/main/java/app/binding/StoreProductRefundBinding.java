/*
 * Binds the refund request form for a store product: cancel and send buttons, a progress view, a
 * reasons dropdown, a scrolling form, a comments field, a disclaimer and a title, under a
 * RelativeLayout root. inflate creates the tree and passes it to bind, which looks up the eight
 * children in a fixed order. bind builds the binding only when all eight are present; otherwise it
 * throws with the resource name of the first one that is absent. getRoot returns that root, as the
 * ViewBinding interface requires.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFormDropdown;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFormField;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreProductRefundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FantasyButtonV2 cancelButton;

  @NonNull
  public final FantasyButtonV2 sendButton;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasyFormDropdown reasonsDropdown;

  @NonNull
  public final ScrollView formScrollView;

  @NonNull
  public final FantasyFormField commentsField;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final TextView titleText;

  private StoreProductRefundBinding(@NonNull RelativeLayout root,
      @NonNull FantasyButtonV2 cancelButton, @NonNull FantasyButtonV2 sendButton,
      @NonNull FantasyProgressView progressView, @NonNull FantasyFormDropdown reasonsDropdown,
      @NonNull ScrollView formScrollView, @NonNull FantasyFormField commentsField,
      @NonNull TextView disclaimerText, @NonNull TextView titleText) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.sendButton = sendButton;
    this.progressView = progressView;
    this.reasonsDropdown = reasonsDropdown;
    this.formScrollView = formScrollView;
    this.commentsField = commentsField;
    this.disclaimerText = disclaimerText;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static StoreProductRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it takes layout parameters from the
    // parent; attaching is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.store_product_refund_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreProductRefundBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // id is reassigned before every lookup, so on a break it still names the view that failed.
    missingId: {
      id = R.id.btProductRefundCancel;
      FantasyButtonV2 cancelButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btProductRefundSend;
      FantasyButtonV2 sendButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Same ID as the progress view in the change-player layout; the lookup is confined to this
      // tree, so only this form's progress view is found.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = (FantasyProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.sProductRefundReasons;
      // Cast to the custom dropdown type; a view with this ID but of another class throws
      // ClassCastException rather than the missing-view exception.
      FantasyFormDropdown reasonsDropdown = (FantasyFormDropdown) ViewBindings.findChildViewById(rootView, id);
      if (reasonsDropdown == null) {
        break missingId;
      }

      id = R.id.svProductRefundForm;
      ScrollView formScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (formScrollView == null) {
        break missingId;
      }

      id = R.id.tietProductRefundComments;
      FantasyFormField commentsField = (FantasyFormField) ViewBindings.findChildViewById(rootView, id);
      if (commentsField == null) {
        break missingId;
      }

      id = R.id.tvProductRefundDisclaimer;
      TextView disclaimerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all eight children were found.
      id = R.id.tvProductRefundTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new StoreProductRefundBinding((RelativeLayout) rootView, cancelButton, sendButton,
          progressView, reasonsDropdown, formScrollView, commentsField, disclaimerText, titleText);
    }
    // Example: with the send button absent, the block exits after the second lookup with id set to
    // btProductRefundSend, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
