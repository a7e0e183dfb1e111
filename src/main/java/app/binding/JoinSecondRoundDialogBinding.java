/*
 * Binds a dialog layout with a join button, a message text and an included progress layout. The
 * include is exposed as a nested CustomProgressbarIndeterminateBinding rather than a raw view.
 * bind finds the included root, binds it on its own, then finishes the remaining lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JoinSecondRoundDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyButton joinButton;

  @NonNull
  public final CustomProgressbarIndeterminateBinding progress;

  @NonNull
  public final TextView messageText;

  private JoinSecondRoundDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyButton joinButton, @NonNull CustomProgressbarIndeterminateBinding progress,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.joinButton = joinButton;
    this.progress = progress;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinSecondRoundDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btJoinSecondRound;
      FantasyButton joinButton = (FantasyButton) ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.iProgress;
      // Kept as a plain View because the include's root is handed to the nested bind, which casts
      // it to LinearLayout itself.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested bind may throw its own missing-view NullPointerException naming the image
      // inside the include. That exception leaves this bind before the message text is checked.
      CustomProgressbarIndeterminateBinding binding_progress = CustomProgressbarIndeterminateBinding.bind(progress);

      id = R.id.tvJoinSecondRoundDialogFragment;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new JoinSecondRoundDialogBinding((FrameLayout) rootView, joinButton, binding_progress,
          messageText);
    }
    // Here id holds btJoinSecondRound, iProgress or tvJoinSecondRoundDialogFragment, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static JoinSecondRoundDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.join_second_round_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
