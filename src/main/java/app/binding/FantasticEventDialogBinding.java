/*
 * Binds fantastic_event_dialog, a FrameLayout root holding two team images, a name text and a
 * content text, a join button and a cancel button (both FantasyButtonV2), and a
 * FantasyProgressView. Both inflate overloads build the tree and pass its root to bind. bind
 * resolves the seven children in a fixed order, each through one shared id variable. It returns
 * the binding only when all seven were found, and otherwise throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;

/**
 * Binding for fantastic_event_dialog.
 */
public final class FantasticEventDialogBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as a FrameLayout, and it is the view that bind received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogEventLocalTeam;

  @NonNull
  public final ImageView ivDialogEventVisitorTeam;

  @NonNull
  public final TextView tvDialogEventDefinitionName;

  @NonNull
  public final TextView tvDialogEventDefinitionContent;

  /**
   * fbFantasticEventDialogJoin and fbFantasticEventDialogCancel are told apart only by their ids
   * in the layout; both are the same FantasyButtonV2 type.
   */
  @NonNull
  public final FantasyButtonV2 fbFantasticEventDialogJoin;

  @NonNull
  public final FantasyButtonV2 fbFantasticEventDialogCancel;

  @NonNull
  public final FantasyProgressView progress;

  /**
   * Arguments follow the lookup order in bind. The two ImageViews, the two TextViews and the two
   * buttons share types, so swapping a pair would compile but put the views in the wrong fields.
   */
  private FantasticEventDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogEventLocalTeam, @NonNull ImageView ivDialogEventVisitorTeam,
      @NonNull TextView tvDialogEventDefinitionName,
      @NonNull TextView tvDialogEventDefinitionContent,
      @NonNull FantasyButtonV2 fbFantasticEventDialogJoin,
      @NonNull FantasyButtonV2 fbFantasticEventDialogCancel,
      @NonNull FantasyProgressView progress) {
    this.rootView = rootView;
    this.ivDialogEventLocalTeam = ivDialogEventLocalTeam;
    this.ivDialogEventVisitorTeam = ivDialogEventVisitorTeam;
    this.tvDialogEventDefinitionName = tvDialogEventDefinitionName;
    this.tvDialogEventDefinitionContent = tvDialogEventDefinitionContent;
    this.fbFantasticEventDialogJoin = fbFantasticEventDialogJoin;
    this.fbFantasticEventDialogCancel = fbFantasticEventDialogCancel;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FantasticEventDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are not applied, and the caller
    // attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FantasticEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; inflating with attach set to true would return
    // parent instead of the dialog's root, so attaching is done below.
    View root = inflater.inflate(R.layout.fantastic_event_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the dialog's own root in both cases, which its FrameLayout cast needs.
    return bind(root);
  }

  @NonNull
  public static FantasticEventDialogBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      // The order runs local team, visitor team, definition name, definition content, join,
      // cancel, progress. If both the cancel button and the progress view are missing, the message
      // names only the cancel button.
      id = R.id.ivDialogEventLocalTeam;
      ImageView ivDialogEventLocalTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogEventLocalTeam == null) {
        break missingId;
      }

      id = R.id.ivDialogEventVisitorTeam;
      ImageView ivDialogEventVisitorTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogEventVisitorTeam == null) {
        break missingId;
      }

      id = R.id.tvDialogEventDefinitionName;
      TextView tvDialogEventDefinitionName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogEventDefinitionName == null) {
        break missingId;
      }

      id = R.id.tvDialogEventDefinitionContent;
      TextView tvDialogEventDefinitionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogEventDefinitionContent == null) {
        break missingId;
      }

      id = R.id.fbFantasticEventDialogJoin;
      FantasyButtonV2 fbFantasticEventDialogJoin = ViewBindings.findChildViewById(rootView, id);
      if (fbFantasticEventDialogJoin == null) {
        break missingId;
      }

      id = R.id.fbFantasticEventDialogCancel;
      FantasyButtonV2 fbFantasticEventDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (fbFantasticEventDialogCancel == null) {
        break missingId;
      }

      // The progress view is checked last; if only it is missing, the message ends in id/progress.
      id = R.id.progress;
      FantasyProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the layout's root must be a FrameLayout,
      // or this cast throws a ClassCastException.
      return new FantasticEventDialogBinding((FrameLayout) rootView, ivDialogEventLocalTeam,
          ivDialogEventVisitorTeam, tvDialogEventDefinitionName, tvDialogEventDefinitionContent,
          fbFantasticEventDialogJoin, fbFantasticEventDialogCancel, progress);
    }
    // Runs only after a break, and turns the failing int id into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
