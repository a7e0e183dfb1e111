/*
 * Binds item_calendar_match, giving typed access to a title, the two teams' images and names, a
 * result container with two score texts, and a date container with day and hour texts. An inflate
 * overload builds the tree and hands its root to bind. bind resolves the eleven views in a fixed
 * order and throws on the first one absent. A returned binding therefore has every field set and
 * stores nothing besides these references and the LinearLayout root.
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
 * Binding for item_calendar_match.
 */
public final class ItemCalendarMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCalendarTitle;

  @NonNull
  public final ImageView ivCalendarMatchLocalTeam;

  @NonNull
  public final TextView tvCalendarMatchLocalTeamName;

  /**
   * Looked up on its own, like the two score TextViews that follow, so each is found from rootView
   * regardless of nesting.
   */
  @NonNull
  public final LinearLayout llCalendarMatchResultContainer;

  @NonNull
  public final TextView tvCalendarMatchResultLocal;

  @NonNull
  public final TextView tvCalendarMatchResultVisitor;

  @NonNull
  public final LinearLayout llCalendarDate;

  @NonNull
  public final TextView tvCalendarDateDay;

  @NonNull
  public final TextView tvCalendarDateHour;

  @NonNull
  public final ImageView ivCalendarMatchVisitorTeam;

  @NonNull
  public final TextView tvCalendarMatchVisitorTeamName;

  private ItemCalendarMatchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCalendarTitle, @NonNull ImageView ivCalendarMatchLocalTeam,
      @NonNull TextView tvCalendarMatchLocalTeamName,
      @NonNull LinearLayout llCalendarMatchResultContainer,
      @NonNull TextView tvCalendarMatchResultLocal, @NonNull TextView tvCalendarMatchResultVisitor,
      @NonNull LinearLayout llCalendarDate, @NonNull TextView tvCalendarDateDay,
      @NonNull TextView tvCalendarDateHour, @NonNull ImageView ivCalendarMatchVisitorTeam,
      @NonNull TextView tvCalendarMatchVisitorTeamName) {
    this.rootView = rootView;
    this.tvCalendarTitle = tvCalendarTitle;
    this.ivCalendarMatchLocalTeam = ivCalendarMatchLocalTeam;
    this.tvCalendarMatchLocalTeamName = tvCalendarMatchLocalTeamName;
    this.llCalendarMatchResultContainer = llCalendarMatchResultContainer;
    this.tvCalendarMatchResultLocal = tvCalendarMatchResultLocal;
    this.tvCalendarMatchResultVisitor = tvCalendarMatchResultVisitor;
    this.llCalendarDate = llCalendarDate;
    this.tvCalendarDateDay = tvCalendarDateDay;
    this.tvCalendarDateHour = tvCalendarDateHour;
    this.ivCalendarMatchVisitorTeam = ivCalendarMatchVisitorTeam;
    this.tvCalendarMatchVisitorTeamName = tvCalendarMatchVisitorTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this item's root rather than the parent; the parent
    // still shapes its layout params, and attaching, if asked, happens through addView below.
    View root = inflater.inflate(R.layout.item_calendar_match, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarMatchBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      // Eleven lookups run in this order and stop at the first gap. If both the day and hour texts
      // were absent, the break happens with id at R.id.tvCalendarDateDay, so only the day text is
      // reported.
      id = R.id.tvCalendarTitle;
      TextView tvCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTitle == null) {
        break missingId;
      }

      id = R.id.ivCalendarMatchLocalTeam;
      // A view of a different class under this id fails at this assignment with a
      // ClassCastException, since the generic result is cast to the local's type.
      ImageView ivCalendarMatchLocalTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarMatchLocalTeam == null) {
        break missingId;
      }

      id = R.id.tvCalendarMatchLocalTeamName;
      TextView tvCalendarMatchLocalTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarMatchLocalTeamName == null) {
        break missingId;
      }

      id = R.id.llCalendarMatchResultContainer;
      LinearLayout llCalendarMatchResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarMatchResultContainer == null) {
        break missingId;
      }

      id = R.id.tvCalendarMatchResultLocal;
      TextView tvCalendarMatchResultLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarMatchResultLocal == null) {
        break missingId;
      }

      id = R.id.tvCalendarMatchResultVisitor;
      TextView tvCalendarMatchResultVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarMatchResultVisitor == null) {
        break missingId;
      }

      // The date container is required in the same way as the result container, independently of
      // what its children hold.
      id = R.id.llCalendarDate;
      LinearLayout llCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarDate == null) {
        break missingId;
      }

      id = R.id.tvCalendarDateDay;
      TextView tvCalendarDateDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDateDay == null) {
        break missingId;
      }

      id = R.id.tvCalendarDateHour;
      TextView tvCalendarDateHour = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDateHour == null) {
        break missingId;
      }

      id = R.id.ivCalendarMatchVisitorTeam;
      ImageView ivCalendarMatchVisitorTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarMatchVisitorTeam == null) {
        break missingId;
      }

      id = R.id.tvCalendarMatchVisitorTeamName;
      TextView tvCalendarMatchVisitorTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarMatchVisitorTeamName == null) {
        break missingId;
      }

      // Seven TextViews, two ImageViews and two LinearLayouts share types, so swapped arguments
      // would compile yet bind views to the wrong fields. The order here must follow the
      // constructor's parameters.
      return new ItemCalendarMatchBinding((LinearLayout) rootView, tvCalendarTitle,
          ivCalendarMatchLocalTeam, tvCalendarMatchLocalTeamName, llCalendarMatchResultContainer,
          tvCalendarMatchResultLocal, tvCalendarMatchResultVisitor, llCalendarDate,
          tvCalendarDateDay, tvCalendarDateHour, ivCalendarMatchVisitorTeam,
          tvCalendarMatchVisitorTeamName);
    }
    // getResourceName yields the full name of the saved id in the form package:id/entry. For a
    // missing hour text the message ends in id/tvCalendarDateHour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
