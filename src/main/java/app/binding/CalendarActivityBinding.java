/*
 * Gives typed access to the views of the calendar_activity layout, whose root must be a
 * LinearLayout. The one-argument inflate calls the three-argument one, which inflates the layout
 * and passes the tree to bind. bind finds four required children by id and is the only caller of
 * the private constructor. A missing child stops binding with a NullPointerException that names
 * its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalendarActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final LinearLayout ixdeVikContainer;

  @NonNull
  public final RecyclerView calendarList;

  private CalendarActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyProgressView progressView, @NonNull FantasyToolbar toolbar,
      @NonNull LinearLayout ixdeVikContainer, @NonNull RecyclerView calendarList) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.ixdeVikContainer = ixdeVikContainer;
    this.calendarList = calendarList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so parent only supplies layout params here;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.calendar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break leaves id set to the first view not
    // found; if ftCalendar is absent, the message is built from R.id.ftCalendar.
    missingId: {
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftCalendar;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.llCalendarIxdeVikContainer;
      LinearLayout ixdeVikContainer = ViewBindings.findChildViewById(rootView, id);
      if (ixdeVikContainer == null) {
        break missingId;
      }

      id = R.id.rvCalendar;
      RecyclerView calendarList = ViewBindings.findChildViewById(rootView, id);
      if (calendarList == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed and throws ClassCastException when the
      // root is not a LinearLayout.
      return new CalendarActivityBinding((LinearLayout) rootView, progressView, toolbar,
          ixdeVikContainer, calendarList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
