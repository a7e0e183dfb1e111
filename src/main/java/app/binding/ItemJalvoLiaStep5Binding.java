/*
 * Gives typed access to the six child views of the item_jalvo_lia_step5 layout, whose root is a
 * RelativeLayout. Each inflate overload creates the tree and hands it to bind. bind looks up each
 * id in order and builds the object only if every view is present, otherwise it throws and names
 * the first id missing. Three of the fields are CircleImageView from the circleimageview library,
 * which bind looks up like any other view type.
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
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for item_jalvo_lia_step5.
 */
public final class ItemJalvoLiaStep5Binding implements ViewBinding {
  /**
   * Layout root returned by getRoot, distinct from rlJalvoLiaStep5ItemContainer, which is a
   * RelativeLayout found below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlJalvoLiaStep5ItemContainer;

  /**
   * Declared and looked up as a TextView despite its iv prefix, so callers set text on it rather
   * than an image.
   */
  @NonNull
  public final TextView ivJalvoLiaStep5ItemPosition;

  /**
   * Typed as CircleImageView, so the layout must declare that class for this id or the assignment
   * in bind fails.
   */
  @NonNull
  public final CircleImageView civJalvoLiaStep5Sanctioned;

  @NonNull
  public final TextView tvJalvoLiaStep5ItemName;

  @NonNull
  public final TextView tvJalvoLiaStep5ItemTeamValue;

  @NonNull
  public final TextView tvJalvoLiaStep5ItemShareInvitation;

  /**
   * Reached only from bind after all six lookups succeeded.
   */
  private ItemJalvoLiaStep5Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlJalvoLiaStep5ItemContainer,
      @NonNull TextView ivJalvoLiaStep5ItemPosition,
      @NonNull CircleImageView civJalvoLiaStep5Sanctioned,
      @NonNull TextView tvJalvoLiaStep5ItemName, @NonNull TextView tvJalvoLiaStep5ItemTeamValue,
      @NonNull TextView tvJalvoLiaStep5ItemShareInvitation) {
    this.rootView = rootView;
    this.rlJalvoLiaStep5ItemContainer = rlJalvoLiaStep5ItemContainer;
    this.ivJalvoLiaStep5ItemPosition = ivJalvoLiaStep5ItemPosition;
    this.civJalvoLiaStep5Sanctioned = civJalvoLiaStep5Sanctioned;
    this.tvJalvoLiaStep5ItemName = tvJalvoLiaStep5ItemName;
    this.tvJalvoLiaStep5ItemTeamValue = tvJalvoLiaStep5ItemTeamValue;
    this.tvJalvoLiaStep5ItemShareInvitation = tvJalvoLiaStep5ItemShareInvitation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJalvoLiaStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJalvoLiaStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_jalvo_lia_step5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJalvoLiaStep5Binding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    // The first missing id in this order (container, position, sanctioned, name, team value, share
    // invitation) ends the block with id still holding it.
    missingId: {
      id = R.id.rlJalvoLiaStep5ItemContainer;
      RelativeLayout rlJalvoLiaStep5ItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlJalvoLiaStep5ItemContainer == null) {
        break missingId;
      }

      id = R.id.ivJalvoLiaStep5ItemPosition;
      TextView ivJalvoLiaStep5ItemPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivJalvoLiaStep5ItemPosition == null) {
        break missingId;
      }

      id = R.id.civJalvoLiaStep5Sanctioned;
      CircleImageView civJalvoLiaStep5Sanctioned = ViewBindings.findChildViewById(rootView, id);
      if (civJalvoLiaStep5Sanctioned == null) {
        break missingId;
      }

      id = R.id.tvJalvoLiaStep5ItemName;
      TextView tvJalvoLiaStep5ItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvJalvoLiaStep5ItemName == null) {
        break missingId;
      }

      id = R.id.tvJalvoLiaStep5ItemTeamValue;
      TextView tvJalvoLiaStep5ItemTeamValue = ViewBindings.findChildViewById(rootView, id);
      if (tvJalvoLiaStep5ItemTeamValue == null) {
        break missingId;
      }

      id = R.id.tvJalvoLiaStep5ItemShareInvitation;
      TextView tvJalvoLiaStep5ItemShareInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvJalvoLiaStep5ItemShareInvitation == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a layout whose root is any other type throws here
      // after the lookups succeed.
      return new ItemJalvoLiaStep5Binding((RelativeLayout) rootView, rlJalvoLiaStep5ItemContainer,
          ivJalvoLiaStep5ItemPosition, civJalvoLiaStep5Sanctioned, tvJalvoLiaStep5ItemName,
          tvJalvoLiaStep5ItemTeamValue, tvJalvoLiaStep5ItemShareInvitation);
    }
    // Converts the stored id to its full resource name, e.g. "...:id/tvJalvoLiaStep5ItemName",
    // which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
