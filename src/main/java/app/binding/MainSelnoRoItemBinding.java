/*
 * Binds an inflated main_league_activity_item view, whose root is a RelativeLayout, and exposes
 * three text views for a title, a message and an elapsed time. bind does not look the content
 * layout up; it is the root itself, so rootView and contentLayout are the same object. inflate
 * creates the view and passes it to bind, which throws a NullPointerException naming the first
 * text view it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

public final class MainSelnoRoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root, kept under a second name; it is not a separate child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView timeAgo;

  @NonNull
  public final TextView title;

  private MainSelnoRoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView message, @NonNull TextView timeAgo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.message = message;
    this.timeAgo = timeAgo;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSelnoRoItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; with attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.main_league_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSelnoRoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      // A cast of the root, not a lookup, so it can never be missing, though a root of another
      // type throws ClassCastException here.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tvSelnoRoItemMessage;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tvSelnoRoItemTimeAgo;
      TextView timeAgo = ViewBindings.findChildViewById(rootView, id);
      if (timeAgo == null) {
        break missingId;
      }

      id = R.id.tvSelnoRoItemTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MainSelnoRoItemBinding((RelativeLayout) rootView, contentLayout, message,
          timeAgo, title);
    }
    // Only text view IDs can reach this point; for example, a missing tvSelnoRoItemTimeAgo leaves
    // id on that value, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
