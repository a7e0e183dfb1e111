/*
 * Binds the manage_subscriptions_expandable_content_button_item layout: inflate creates the item
 * detached, optionally adds it to parent, then passes it to bind. bind searches the root's
 * children for an icon, a container and two texts, reuses the root itself as itemLayout, and
 * returns the holder or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class ManageSubscriptionsExpandableContentButtonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ManageSubscriptionsExpandableContentButtonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull RelativeLayout itemLayout,
      @NonNull RelativeLayout containerLayout, @NonNull TextView description,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemLayout = itemLayout;
    this.containerLayout = containerLayout;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageSubscriptionsExpandableContentButtonItemBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params without attaching
    // it; attachment happens below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.manage_subscriptions_expandable_content_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageSubscriptionsExpandableContentButtonItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup; e.g. if the icon is found but the container is not,
    // the message names rlManageSubscriptionsExpandableContentButtonItemContainer.
    missingId: {
      id = R.id.ivManageSubscriptionsExpandableContentButtonItemIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // itemLayout is taken by cast instead of lookup because findChildViewById searches only the
      // root's children, never the root; it can never trigger the exception, and it is the same
      // object getRoot() returns.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.rlManageSubscriptionsExpandableContentButtonItemContainer;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.tvManageSubscriptionsExpandableContentButtonItemDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvManageSubscriptionsExpandableContentButtonItemTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor takes two RelativeLayouts and two TextViews next to each other, so swapped
      // arguments would compile yet bind views to the wrong fields.
      return new ManageSubscriptionsExpandableContentButtonItemBinding((RelativeLayout) rootView,
          icon, itemLayout, containerLayout, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
