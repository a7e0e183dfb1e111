/*
 * Holds the calendar title row's root and its title text view, built either by inflate, which
 * creates the tree and then binds it, or by bind on an existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvivex.laligafantasy.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalendarTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView titleText;

  private CalendarTitleBinding(@NonNull RelativeLayout root, @NonNull TextView titleText) {
    this.root = root;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CalendarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_title_viewholder, parent, false);
    // The view is inflated unattached so the parent only supplies layout parameters; attaching is
    // done here, and a true flag with a null parent would throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    missingId: {
      id = R.id.tvCalendarTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CalendarTitleBinding((RelativeLayout) rootView, titleText);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
