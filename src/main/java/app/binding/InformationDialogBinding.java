/*
 * Binds the information dialog layout: a content area, an image container, body text, footer text
 * and a title, all under a RelativeLayout root. Callers either inflate a fresh tree, on its own
 * through the one-argument inflate or under a parent, or pass an existing view to bind. bind
 * checks the five children in order before building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvivex.laligafantasy.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InformationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textFooter;

  @NonNull
  public final TextView title;

  private InformationDialogBinding(@NonNull RelativeLayout root, @NonNull LinearLayout content,
      @NonNull LinearLayout imageContainer, @NonNull TextView text, @NonNull TextView textFooter,
      @NonNull TextView title) {
    this.root = root;
    this.content = content;
    this.imageContainer = imageContainer;
    this.text = text;
    this.textFooter = textFooter;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static InformationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is built on its own and gets no layout
    // parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_information_dialog, parent, false);
    if (attachToParent) {
      // A true flag only works with a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    missingId: {
      // The five lookups run in this order and stop at the first missing view; that view's ID is
      // what the exception reports.
      id = R.id.llInformationDialogContent;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.llInformationDialogImageContainer;
      LinearLayout imageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.tvInformationDialogText;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvInformationDialogTextFooter;
      TextView textFooter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      id = R.id.tvInformationDialogTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new InformationDialogBinding((RelativeLayout) rootView, content, imageContainer, text,
          textFooter, title);
    }
    // Example: if tvInformationDialogTextFooter is absent, id holds that ID and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
