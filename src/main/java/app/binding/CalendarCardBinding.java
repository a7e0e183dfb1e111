/*
 * Binds the calendar card layout to typed view references. inflate builds the layout and hands its
 * root to bind, which looks up the all-matches button, progress view, list and title by ID. A
 * binding is built only when all four are found. Otherwise bind stops at the first missing view
 * and throws, so callers get either a fully populated binding or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalendarCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyButtonV2 allMatchesButton;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView cardTitle;

  private CalendarCardBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyButtonV2 allMatchesButton, @NonNull FantasyProgressView progressView,
      @NonNull RecyclerView recyclerView, @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.allMatchesButton = allMatchesButton;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.cardTitle = cardTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view; the addView call then attaches it, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.calendar_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarCardBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after any break it names the first view
    // not found, and views later in the sequence are never searched.
    int id;
    missingId: {
      id = R.id.fbCalendarCardButtonAllMatches;
      FantasyButtonV2 allMatchesButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (allMatchesButton == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView progressView = (FantasyProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rvCalendarCard;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCalendarCardTitle;
      TextView cardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // a ClassCastException.
      return new CalendarCardBinding((FrameLayout) rootView, allMatchesButton, progressView,
          recyclerView, cardTitle);
    }
    // For example, if rvCalendarCard is absent, id still equals R.id.rvCalendarCard and the
    // message ends with the full resource name whose entry is rvCalendarCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
