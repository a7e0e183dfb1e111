/*
 * Binds a small progress layout whose root is itself the LinearLayout container holding one image.
 * bind finds only the image by ID and reuses the root as the container, and inflate builds the
 * tree before delegating to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zenvivex.laligafantasy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomProgressbarIndeterminateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ImageView progressImage;

  private CustomProgressbarIndeterminateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout progressContainer, @NonNull ImageView progressImage) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
    this.progressImage = progressImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressbarIndeterminateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because the container is the root, so progressContainer and the value
      // returned by getRoot are the same object. If the root is not a LinearLayout, the cast
      // throws ClassCastException before any ID check.
      LinearLayout progressContainer = (LinearLayout) rootView;

      id = R.id.ivCustomProgress;
      ImageView progressImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      return new CustomProgressbarIndeterminateBinding((LinearLayout) rootView, progressContainer,
          progressImage);
    }
    // Only a missing ivCustomProgress can reach this line, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CustomProgressbarIndeterminateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_progressbar_indeterminate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
