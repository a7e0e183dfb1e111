/*
 * Gives direct, typed access to the eight required child views of the division_activity layout,
 * whose root is a RelativeLayout. Instances are built only through bind. The two inflate overloads
 * build the hierarchy, the short one without a parent, and then call bind on the new root. bind
 * fetches each view by id in the same order the constructor takes them. It gives up at the first
 * absent view and throws a NullPointerException that carries that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyDivisionProgress;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class DivisionActivityBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyDivisionProgress divisionProgress;

  @NonNull
  public final FantasyProgressView progressView;

  /**
   * 标题栏
   */
  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final ImageView currentDivisionBadge;

  @NonNull
  public final LinearLayout currentMonthContainer;

  @NonNull
  public final LinearLayout fixturesContainer;

  @NonNull
  public final TextView currentDivision;

  @NonNull
  public final TextView currentMonth;

  private DivisionActivityBinding(@NonNull RelativeLayout rootView,
                                  @NonNull FantasyDivisionProgress divisionProgress,
                                  @NonNull FantasyProgressView progressView,
                                  @NonNull FantasyToolbar toolbar,
                                  @NonNull ImageView currentDivisionBadge,
                                  @NonNull LinearLayout currentMonthContainer,
                                  @NonNull LinearLayout fixturesContainer,
                                  @NonNull TextView currentDivision,
                                  @NonNull TextView currentMonth) {
    this.rootView = rootView;
    this.divisionProgress = divisionProgress;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.currentDivisionBadge = currentDivisionBadge;
    this.currentMonthContainer = currentMonthContainer;
    this.fixturesContainer = fixturesContainer;
    this.currentDivision = currentDivision;
    this.currentMonth = currentMonth;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivisionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached, so the
    // caller attaches it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivisionActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout root rather than parent.
    // bind needs that root because it casts it to RelativeLayout.
    View root = inflater.inflate(R.layout.division_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivisionActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id still set to the view being sought, so the code
    // after the block reports the first missing view in lookup order. For instance, if the toolbar
    // and the month text are both absent, ftDivision is named.
    missingId: {
      id = R.id.fdpbDivisionProgressDivision;
      FantasyDivisionProgress divisionProgress = (FantasyDivisionProgress) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divisionProgress == null) {
        break missingId;
      }

      // fpvProgressView is also looked up by the choose-country and squad bindings. An id only has
      // to be unique within the hierarchy that is searched here.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = (FantasyProgressView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftDivision;
      FantasyToolbar toolbar = (FantasyToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ivDivisionCurrentDivisionBadge;
      ImageView currentDivisionBadge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (currentDivisionBadge == null) {
        break missingId;
      }

      id = R.id.llDivisionCurrentMonth;
      LinearLayout currentMonthContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (currentMonthContainer == null) {
        break missingId;
      }

      id = R.id.llDivisionFixturesContainer;
      LinearLayout fixturesContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixturesContainer == null) {
        break missingId;
      }

      id = R.id.tvDivisionCurrentDivision;
      TextView currentDivision = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (currentDivision == null) {
        break missingId;
      }

      id = R.id.tvDivisionCurrentMonth;
      TextView currentMonth = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (currentMonth == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException, not the
      // missing-view error, if the layout root is not a RelativeLayout.
      return new DivisionActivityBinding((RelativeLayout) rootView, divisionProgress, progressView,
          toolbar, currentDivisionBadge, currentMonthContainer, fixturesContainer, currentDivision,
          currentMonth);
    }
    // The message joins the fixed prefix and the resource name, for example
    // package:id/tvDivisionCurrentMonth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
