/*
 * Holds the icon and text view of its layout together with the LinearLayout root. Instances come
 * from bind, called either directly or through inflate. inflate inflates without attaching, adds
 * the root to parent when asked, and then binds. bind requires both child views and otherwise
 * throws with the resource name of the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvivex.laligafantasy.R;

/**
 * Binds the layout braletra_activity_feature_item. Its root LinearLayout is also
 * exposed as container.
 */
public final class UpgradeToPremiumSuggestFeatureItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView text;

  private UpgradeToPremiumSuggestFeatureItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayout container, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.text = text;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeToPremiumSuggestFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the LinearLayout itself, which bind then casts.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.braletra_activity_feature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeToPremiumSuggestFeatureItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivUpgradeToPremiumSuggestFeatureItemIcon;
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root that is not a LinearLayout throws
      // ClassCastException after the icon is found and before the text is looked up, outside the
      // missing-id path.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvUpgradeToPremiumSuggestFeatureItemText;
      TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new UpgradeToPremiumSuggestFeatureItemBinding(container, icon,
          container, text);
    }
    // Only the icon or the text id can be reported here, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
