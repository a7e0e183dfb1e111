/*
 * Holds typed references to the title, the scrollable message, the separator and the button row of
 * custom_fantasy_dialog_2, under a RelativeLayout root. Callers either inflate, which builds the
 * tree and forwards it to bind, or call bind on an existing view. bind resolves five ids in order
 * and throws, naming the first absent one. The single-argument inflate builds content that has no
 * parent yet.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyScrollView;

public final class FantasyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final FantasyScrollView messageScroll;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  private FantasyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull FantasyScrollView messageScroll,
      @NonNull TextView messageText, @NonNull TextView titleText, @NonNull View separator) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.messageScroll = messageScroll;
    this.messageText = messageText;
    this.titleText = titleText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. With no parent, the inflater has nothing to build
   * layout params from, so the root's layout_ attributes are dropped until it is added to some
   * container.
   */
  @NonNull
  public static FantasyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FantasyDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching happens below and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.custom_fantasy_dialog_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FantasyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks buttons container, message scroll, message text, title and separator in that order;
    // each break keeps the failing id in id for the error below.
    missingId: {
      id = R.id.llFantasyDialogButtonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.svFantasyDialogMessage;
      FantasyScrollView messageScroll = ViewBindings.findChildViewById(rootView, id);
      if (messageScroll == null) {
        break missingId;
      }

      id = R.id.tvFantasyDialogMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvFantasyDialogTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vFantasyDialogSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new FantasyDialogBinding((RelativeLayout) rootView, buttonsContainer, messageScroll,
          messageText, titleText, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
