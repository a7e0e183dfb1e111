/*
 * Binds one field row of the subscription management expandable content: a title text, a value
 * text and the row container. bind resolves the two texts by id and reuses the root itself as the
 * container, so fieldItem and getRoot() return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class ManageSubscriptionsFieldItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Identical to rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout fieldItem;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private ManageSubscriptionsFieldItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fieldItem, @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.fieldItem = fieldItem;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageSubscriptionsFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.manage_subscriptions_expandable_content_field_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageSubscriptionsFieldItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before a missing text can be reported. findChildViewById would not match the root anyway,
      // since it searches only descendants.
      RelativeLayout fieldItem = (RelativeLayout) rootView;

      id = R.id.tvManageSubscriptionsExpandableContentFieldItemTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvManageSubscriptionsExpandableContentFieldItemValue;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ManageSubscriptionsFieldItemBinding((RelativeLayout) rootView, fieldItem, titleText,
          valueText);
    }
    // Example: with the title present and the value missing, id holds the value's id, and
    // getResourceName turns it into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
