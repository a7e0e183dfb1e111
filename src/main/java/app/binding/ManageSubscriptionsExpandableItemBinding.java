/*
 * Binds manage_subscriptions_expandable_item, a RelativeLayout root holding an expanded-content
 * container, a description container, and title and description text. inflate builds the tree and
 * calls bind. bind searches for four child IDs in turn. It either returns a holder with all of
 * them or throws a NullPointerException naming the first ID that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class ManageSubscriptionsExpandableItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by llManageSubscriptionsExpandedItemContent, the first of the four lookups, so its
   * absence is reported before any other.
   */
  @NonNull
  public final LinearLayout expandedContent;

  @NonNull
  public final LinearLayout describeLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  private ManageSubscriptionsExpandableItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout expandedContent, @NonNull LinearLayout describeLayout,
      @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.expandedContent = expandedContent;
    this.describeLayout = describeLayout;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageSubscriptionsExpandableItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llManageSubscriptionsExpandedItemContent;
      LinearLayout expandedContent = ViewBindings.findChildViewById(rootView, id);
      if (expandedContent == null) {
        break missingId;
      }

      id = R.id.llSubscriptionDescribe;
      LinearLayout describeLayout = ViewBindings.findChildViewById(rootView, id);
      if (describeLayout == null) {
        break missingId;
      }

      id = R.id.tvDescriptionSubscriptionDescribe;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvTitleSubscriptionDescribe;
      // Last check: if only the title is missing, the three earlier lookups succeed and the error
      // names tvTitleSubscriptionDescribe.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // four lookups have passed.
      return new ManageSubscriptionsExpandableItemBinding((RelativeLayout) rootView,
          expandedContent, describeLayout, descriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ManageSubscriptionsExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating is kept separate from attaching, so parent may be null only when attachToParent is
    // false; with true, the root is added to parent before binding.
    View root = inflater.inflate(R.layout.manage_subscriptions_expandable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
