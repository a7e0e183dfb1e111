/*
 * Wraps one inflated step layout as a set of typed view references, so callers can reach its four
 * images, five title and name text pairs and four divider views without repeated lookups. Callers
 * either use inflate, which inflates R.layout.fantasy_five_steps_view and hands the result to
 * bind, or call bind directly on a view tree they already hold. bind looks up every child by
 * resource id in a fixed order. It either builds the binding with all of them or throws, so a
 * constructed instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class FantasyFiveStepsViewBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout, and getRoot returns
   * it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Images are numbered 1 to 4 while the text pairs below run 1 to 5, so there is no stepImage5
   * for the fifth step.
   */
  @NonNull
  public final ImageView stepImage1;

  @NonNull
  public final ImageView stepImage2;

  @NonNull
  public final ImageView stepImage3;

  @NonNull
  public final ImageView stepImage4;

  @NonNull
  public final TextView stepTitle1;

  @NonNull
  public final TextView stepName1;

  @NonNull
  public final TextView stepTitle2;

  @NonNull
  public final TextView stepName2;

  @NonNull
  public final TextView stepTitle3;

  @NonNull
  public final TextView stepName3;

  @NonNull
  public final TextView stepTitle4;

  @NonNull
  public final TextView stepName4;

  @NonNull
  public final TextView stepTitle5;

  @NonNull
  public final TextView stepName5;

  /**
   * Dividers start at 2: bind looks up vStep2 through vStep5, and there is no vStep1 lookup.
   */
  @NonNull
  public final View stepDivider2;

  @NonNull
  public final View stepDivider3;

  @NonNull
  public final View stepDivider4;

  @NonNull
  public final View stepDivider5;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null; the constructor itself only stores them.
   */
  private FantasyFiveStepsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView stepImage1, @NonNull ImageView stepImage2, @NonNull ImageView stepImage3,
      @NonNull ImageView stepImage4, @NonNull TextView stepTitle1, @NonNull TextView stepName1,
      @NonNull TextView stepTitle2, @NonNull TextView stepName2, @NonNull TextView stepTitle3,
      @NonNull TextView stepName3, @NonNull TextView stepTitle4, @NonNull TextView stepName4,
      @NonNull TextView stepTitle5, @NonNull TextView stepName5, @NonNull View stepDivider2,
      @NonNull View stepDivider3, @NonNull View stepDivider4, @NonNull View stepDivider5) {
    this.rootView = rootView;
    this.stepImage1 = stepImage1;
    this.stepImage2 = stepImage2;
    this.stepImage3 = stepImage3;
    this.stepImage4 = stepImage4;
    this.stepTitle1 = stepTitle1;
    this.stepName1 = stepName1;
    this.stepTitle2 = stepTitle2;
    this.stepName2 = stepName2;
    this.stepTitle3 = stepTitle3;
    this.stepName3 = stepName3;
    this.stepTitle4 = stepTitle4;
    this.stepName4 = stepName4;
    this.stepTitle5 = stepTitle5;
    this.stepName5 = stepName5;
    this.stepDivider2 = stepDivider2;
    this.stepDivider3 = stepDivider3;
    this.stepDivider4 = stepDivider4;
    this.stepDivider5 = stepDivider5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always told not to attach, and parent only supplies layout parameters;
   * attaching is done afterwards with addView. When attachToParent is true, parent must be
   * non-null, or addView fails with a NullPointerException.
   */
  @NonNull
  public static FantasyFiveStepsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fantasy_five_steps_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FantasyFiveStepsViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // The labelled block gives one shared exit: each failed lookup breaks out to the error path
    // instead of repeating the throw.
    missingId: {
      // Lookups run in a fixed order and stop at the first null. For example, if ivStep3 is
      // absent, id is left as R.id.ivStep3, the block exits, and the later ids are never checked.
      id = R.id.ivStep1;
      ImageView stepImage1 = ViewBindings.findChildViewById(rootView, id);
      if (stepImage1 == null) {
        break missingId;
      }

      id = R.id.ivStep2;
      ImageView stepImage2 = ViewBindings.findChildViewById(rootView, id);
      if (stepImage2 == null) {
        break missingId;
      }

      id = R.id.ivStep3;
      ImageView stepImage3 = ViewBindings.findChildViewById(rootView, id);
      if (stepImage3 == null) {
        break missingId;
      }

      id = R.id.ivStep4;
      ImageView stepImage4 = ViewBindings.findChildViewById(rootView, id);
      if (stepImage4 == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView stepTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle1 == null) {
        break missingId;
      }

      id = R.id.tvStep1Name;
      TextView stepName1 = ViewBindings.findChildViewById(rootView, id);
      if (stepName1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView stepTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle2 == null) {
        break missingId;
      }

      id = R.id.tvStep2Name;
      TextView stepName2 = ViewBindings.findChildViewById(rootView, id);
      if (stepName2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView stepTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle3 == null) {
        break missingId;
      }

      id = R.id.tvStep3Name;
      TextView stepName3 = ViewBindings.findChildViewById(rootView, id);
      if (stepName3 == null) {
        break missingId;
      }

      id = R.id.tvStep4;
      TextView stepTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle4 == null) {
        break missingId;
      }

      id = R.id.tvStep4Name;
      TextView stepName4 = ViewBindings.findChildViewById(rootView, id);
      if (stepName4 == null) {
        break missingId;
      }

      id = R.id.tvStep5;
      TextView stepTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle5 == null) {
        break missingId;
      }

      id = R.id.tvStep5Name;
      TextView stepName5 = ViewBindings.findChildViewById(rootView, id);
      if (stepName5 == null) {
        break missingId;
      }

      id = R.id.vStep2;
      View stepDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (stepDivider2 == null) {
        break missingId;
      }

      id = R.id.vStep3;
      View stepDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (stepDivider3 == null) {
        break missingId;
      }

      id = R.id.vStep4;
      View stepDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (stepDivider4 == null) {
        break missingId;
      }

      id = R.id.vStep5;
      View stepDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (stepDivider5 == null) {
        break missingId;
      }

      // This is reached only when all eighteen lookups succeeded, and the cast assumes the
      // layout's root is a ConstraintLayout.
      return new FantasyFiveStepsViewBinding((ConstraintLayout) rootView, stepImage1, stepImage2,
          stepImage3, stepImage4, stepTitle1, stepName1, stepTitle2, stepName2, stepTitle3,
          stepName3, stepTitle4, stepName4, stepTitle5, stepName5, stepDivider2, stepDivider3,
          stepDivider4, stepDivider5);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; it
    // throws Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
