/*
 * Typed references for choose_country_item, a RelativeLayout root holding the TextView
 * tvChooseCountryItemName. Both inflate overloads build the tree and hand it to bind. bind finds
 * the TextView by id, or throws a NullPointerException with the id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for choose_country_item.
 */
public final class ChooseCountryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvChooseCountryItemName;

  private ChooseCountryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvChooseCountryItemName) {
    this.rootView = rootView;
    this.tvChooseCountryItemName = tvChooseCountryItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root element are not applied, and the view
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so bind receives the item's own root even when
    // parent is given; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCountryItemBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.tvChooseCountryItemName;
      TextView tvChooseCountryItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCountryItemName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ChooseCountryItemBinding((RelativeLayout) rootView, tvChooseCountryItemName);
    }
    // Reached only through break, with id set to R.id.tvChooseCountryItemName; the message then
    // ends in id/tvChooseCountryItemName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
