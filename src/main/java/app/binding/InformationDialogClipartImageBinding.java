/*
 * Binds the clipart layout for the information dialog, whose one required child is the clipart
 * ImageView under a ConstraintLayout root; inflate creates the tree and bind checks and wraps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvivex.laligafantasy.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InformationDialogClipartImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView clipartImage;

  private InformationDialogClipartImageBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView clipartImage) {
    this.root = root;
    this.clipartImage = clipartImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InformationDialogClipartImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent: nothing is attached and no parent layout parameters are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationDialogClipartImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_information_dialog_clipart_image, parent, false);
    if (attachToParent) {
      // Inflation leaves the view unattached, so attaching happens here and needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationDialogClipartImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    missingId: {
      id = R.id.ivInformationDialogClipartImage;
      // The search covers only rootView's descendants, so the image must be nested below the root.
      ImageView clipartImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clipartImage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the top element is not a ConstraintLayout.
      return new InformationDialogClipartImageBinding((ConstraintLayout) rootView, clipartImage);
    }
    // Only reached when the image is missing, so the message always names
    // ivInformationDialogClipartImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
