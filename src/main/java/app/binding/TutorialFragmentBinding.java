/*
 * Binds tutorial_fragment, whose root is a ScrollView containing a step image, a step title, a
 * step subtitle, step body text and a separate subtitle. inflate builds the tree and hands it to
 * bind. bind fetches the five child views by ID and builds the binding, or throws naming the first
 * ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class TutorialFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;
  @NonNull
  public final ImageView stepImage;
  @NonNull
  public final TextView stepSubtitle;
  @NonNull
  public final TextView stepText;
  @NonNull
  public final TextView stepTitle;
  /**
   * Distinct from stepSubtitle: this field is bound to tvTutorialSubtitle, while stepSubtitle
   * comes from tvTutorialStepSubtitle.
   */
  @NonNull
  public final TextView subtitle;

  private TutorialFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageView stepImage,
      @NonNull TextView stepSubtitle, @NonNull TextView stepText, @NonNull TextView stepTitle,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.stepImage = stepImage;
    this.stepSubtitle = stepSubtitle;
    this.stepText = stepText;
    this.stepTitle = stepTitle;
    this.subtitle = subtitle;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout params. The tree is added to parent
    // only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.tutorial_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged on a break. For example, if only
    // tvTutorialStepText is absent, the image and step subtitle are found, id then holds
    // R.id.tvTutorialStepText, and the last two views are not searched.
    missingId: {
      id = R.id.ivTutorialStepImage;
      ImageView stepImage = ViewBindings.findChildViewById(rootView, id);
      if (stepImage == null) {
        break missingId;
      }

      id = R.id.tvTutorialStepSubtitle;
      TextView stepSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (stepSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTutorialStepText;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.tvTutorialStepTitle;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.tvTutorialSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all five lookups succeed. A root of another class
      // throws ClassCastException here rather than the missing-view error.
      return new TutorialFragmentBinding((ScrollView) rootView, stepImage, stepSubtitle, stepText,
          stepTitle, subtitle);
    }
    // getResourceName gives the package:id/entry form of the ID that failed, for example
    // <package>:id/tvTutorialStepText, and it becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
