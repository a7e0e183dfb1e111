/*
 * Binds an activity list item whose RelativeLayout root is also exposed as itemLayout, plus three
 * TextView children for the message, the time-ago text and the title. bind casts the root first,
 * then finds the three texts by id and passes the root twice to the private constructor. inflate
 * builds the tree detached, adds it to the parent when asked, and calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class TorneRoActivityItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind passes one reference for both.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timeAgoText;

  @NonNull
  public final TextView titleText;

  private TorneRoActivityItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull TextView messageText,
      @NonNull TextView timeAgoText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.messageText = messageText;
    this.timeAgoText = timeAgoText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorneRoActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fantastic_league_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorneRoActivityItemBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup. A root of another type therefore fails with
    // ClassCastException before any missing-id error could be reported, even when every id exists.
    RelativeLayout itemLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvTorneRoActivityItemMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvTorneRoActivityItemTimeAgo;
      TextView timeAgoText = ViewBindings.findChildViewById(rootView, id);
      if (timeAgoText == null) {
        break missingId;
      }

      id = R.id.tvTorneRoActivityItemTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TorneRoActivityItemBinding(itemLayout, itemLayout,
          messageText, timeAgoText, titleText);
    }
    // Reached only through a break; id then holds the first of the three text ids, checked in
    // message, time-ago, title order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
