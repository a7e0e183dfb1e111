/*
 * Gives typed access to the views of the create_league_import_league_activity layout: the root
 * ConstraintLayout and eleven required descendants, one of which is wrapped in its own
 * ProgressBinding. Callers get an instance from either inflate overload, which inflates the layout
 * and hands the root to bind, or by calling bind on a view inflated elsewhere. bind finds each
 * child by resource ID in a fixed order and casts it to the field's type. Only when all are found
 * does it call the private constructor, which stores them in final fields; an absent child ends
 * binding with a NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFiveStepsView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateCytaTroBinding implements ViewBinding {
  /**
   * The inflated root, taken from the view passed to bind; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FantasyButton fbJalvoLiaBack;

  @NonNull
  public final FantasyButton fbJalvoLiaNext;

  @NonNull
  public final FantasyFiveStepsView ffsvJalvoLiaSteps;

  @NonNull
  public final FantasyToolbar ftJalvoLiaToolbar;

  /**
   * Holds a nested binding rather than a view: bind finds the child with ID iProgress and builds
   * this from it with ProgressBinding.bind.
   */
  @NonNull
  public final ProgressBinding iProgress;

  @NonNull
  public final ImageView ivJalvoLiaAddFriend;

  @NonNull
  public final LinearLayout llJalvoLiaButtons;

  /**
   * Declared as FrameLayout, so bind's cast requires the view with this ID to be a FrameLayout or
   * a subclass.
   */
  @NonNull
  public final FrameLayout rvJalvoLia;

  @NonNull
  public final TextView tvJalvoLiaHeaderDescription;

  @NonNull
  public final TextView tvJalvoLiaHeaderDescriptionShort;

  @NonNull
  public final TextView tvJalvoLiaHeaderSeparator;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each stored reference
   * satisfies its NonNull annotation.
   */
  private CreateCytaTroBinding(@NonNull ConstraintLayout rootView,
      @NonNull FantasyButton fbJalvoLiaBack, @NonNull FantasyButton fbJalvoLiaNext,
      @NonNull FantasyFiveStepsView ffsvJalvoLiaSteps,
      @NonNull FantasyToolbar ftJalvoLiaToolbar, @NonNull ProgressBinding iProgress,
      @NonNull ImageView ivJalvoLiaAddFriend, @NonNull LinearLayout llJalvoLiaButtons,
      @NonNull FrameLayout rvJalvoLia,
      @NonNull TextView tvJalvoLiaHeaderDescription,
      @NonNull TextView tvJalvoLiaHeaderDescriptionShort,
      @NonNull TextView tvJalvoLiaHeaderSeparator) {
    this.rootView = rootView;
    this.fbJalvoLiaBack = fbJalvoLiaBack;
    this.fbJalvoLiaNext = fbJalvoLiaNext;
    this.ffsvJalvoLiaSteps = ffsvJalvoLiaSteps;
    this.ftJalvoLiaToolbar = ftJalvoLiaToolbar;
    this.iProgress = iProgress;
    this.ivJalvoLiaAddFriend = ivJalvoLiaAddFriend;
    this.llJalvoLiaButtons = llJalvoLiaButtons;
    this.rvJalvoLia = rvJalvoLia;
    this.tvJalvoLiaHeaderDescription = tvJalvoLiaHeaderDescription;
    this.tvJalvoLiaHeaderDescriptionShort = tvJalvoLiaHeaderDescriptionShort;
    this.tvJalvoLiaHeaderSeparator = tvJalvoLiaHeaderSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent, layout attributes on the root that
   * need a parent's LayoutParams are not applied.
   */
  @NonNull
  public static CreateCytaTroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCytaTroBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout params, but attachToRoot stays
    // false because with true inflate returns parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.create_league_import_league_activity, parent, false);
    // attachToParent true requires a non-null parent; addView then appends the root as parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCytaTroBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fbJalvoLiaBack;
      // The cast is checked at run time: a view with this ID but another class makes bind throw
      // ClassCastException instead of the missing-ID error.
      FantasyButton fbJalvoLiaBack = (FantasyButton) ViewBindings.findChildViewById(rootView, id);
      if (fbJalvoLiaBack == null) {
        break missingId;
      }

      id = R.id.fbJalvoLiaNext;
      FantasyButton fbJalvoLiaNext = (FantasyButton) ViewBindings.findChildViewById(rootView, id);
      if (fbJalvoLiaNext == null) {
        break missingId;
      }

      id = R.id.ffsvJalvoLiaSteps;
      FantasyFiveStepsView ffsvJalvoLiaSteps = (FantasyFiveStepsView) ViewBindings.findChildViewById(rootView, id);
      if (ffsvJalvoLiaSteps == null) {
        break missingId;
      }

      id = R.id.ftJalvoLiaToolbar;
      FantasyToolbar ftJalvoLiaToolbar = (FantasyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (ftJalvoLiaToolbar == null) {
        break missingId;
      }

      id = R.id.iProgress;
      // Found as a plain View and then given to ProgressBinding.bind; an exception from that call
      // ends this bind before the remaining children are checked.
      View iProgress = ViewBindings.findChildViewById(rootView, id);
      if (iProgress == null) {
        break missingId;
      }
      ProgressBinding binding_iProgress = ProgressBinding.bind(iProgress);

      id = R.id.ivJalvoLiaAddFriend;
      ImageView ivJalvoLiaAddFriend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivJalvoLiaAddFriend == null) {
        break missingId;
      }

      id = R.id.llJalvoLiaButtons;
      LinearLayout llJalvoLiaButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llJalvoLiaButtons == null) {
        break missingId;
      }

      id = R.id.rvJalvoLia;
      FrameLayout rvJalvoLia = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvJalvoLia == null) {
        break missingId;
      }

      id = R.id.tvJalvoLiaHeaderDescription;
      TextView tvJalvoLiaHeaderDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJalvoLiaHeaderDescription == null) {
        break missingId;
      }

      id = R.id.tvJalvoLiaHeaderDescriptionShort;
      TextView tvJalvoLiaHeaderDescriptionShort = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJalvoLiaHeaderDescriptionShort == null) {
        break missingId;
      }

      id = R.id.tvJalvoLiaHeaderSeparator;
      TextView tvJalvoLiaHeaderSeparator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJalvoLiaHeaderSeparator == null) {
        break missingId;
      }

      // Several arguments share a type (three TextViews, two FantasyButtons), so only their order
      // pairs each view with the right field; the root cast needs a ConstraintLayout at the top of
      // the layout.
      return new CreateCytaTroBinding((ConstraintLayout) rootView, fbJalvoLiaBack,
          fbJalvoLiaNext, ffsvJalvoLiaSteps, ftJalvoLiaToolbar,
          binding_iProgress, ivJalvoLiaAddFriend, llJalvoLiaButtons, rvJalvoLia,
          tvJalvoLiaHeaderDescription, tvJalvoLiaHeaderDescriptionShort,
          tvJalvoLiaHeaderSeparator);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
