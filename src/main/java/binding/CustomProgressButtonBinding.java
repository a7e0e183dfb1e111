/*
 * Holds typed references to the label text and the spinner image of the custom_progress_button
 * layout, whose root is a FrameLayout. Both inflate overloads feed bind, which checks the two
 * views before the private constructor runs, so neither public field is null in any instance.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for custom_progress_button.
 */
public final class CustomProgressButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvFantasyProgressButton;

  @NonNull
  public final ImageView spinnerImage;

  private CustomProgressButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvFantasyProgressButton, @NonNull ImageView spinnerImage) {
    this.rootView = rootView;
    this.tvFantasyProgressButton = tvFantasyProgressButton;
    this.spinnerImage = spinnerImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, so the parent lends only its layout parameters, then adds
   * the root itself when attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static CustomProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_progress_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressButtonBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    // The label is checked before the spinner, so if both are absent the message names the label's
    // id.
    missingId: {
      id = R.id.tvFantasyProgressButton;
      TextView tvFantasyProgressButton = ViewBindings.findChildViewById(rootView, id);
      if (tvFantasyProgressButton == null) {
        break missingId;
      }

      id = R.id.spinnerImage;
      ImageView spinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImage == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new CustomProgressButtonBinding((FrameLayout) rootView, tvFantasyProgressButton,
          spinnerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
