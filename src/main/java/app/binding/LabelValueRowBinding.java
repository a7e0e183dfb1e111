/*
 * Binds the label_value_row layout, a LinearLayout root holding an image and two text views, to
 * typed fields. inflate creates the row and passes it to bind, which looks up the image, label and
 * value ids in that order. If one is missing, bind throws and names it; otherwise it casts the
 * root and builds the object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for label_value_row.
 */
public final class LabelValueRowBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it must be a LinearLayout, because bind casts the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  /**
   * Only bind calls this, after confirming all three views exist.
   */
  private LabelValueRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView label, @NonNull TextView value) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelValueRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelValueRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row root as the returned view, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.label_value_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelValueRowBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    // If the image is present but the label is missing, the block ends at the second lookup with
    // id equal to R.id.label, and value is never looked up.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, so every field of the new binding
      // is set.
      return new LabelValueRowBinding((LinearLayout) rootView, image, label, value);
    }
    // The message carries the full resource name, e.g. ending in ":id/value" when only the value
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
