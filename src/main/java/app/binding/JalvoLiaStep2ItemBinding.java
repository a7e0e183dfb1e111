/*
 * Wraps the jalvo_lia_step2_item layout with typed references to its seven child views. Both
 * inflate overloads inflate without attaching to the parent, optionally add the root to the
 * parent, then hand the root to bind. bind requires every id to be present, in a fixed order, and
 * throws a NullPointerException naming the first one missing. Only then does it cast the root to
 * RelativeLayout and store all views in final fields.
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
 * Binding for jalvo_lia_step2_item.
 */
public final class JalvoLiaStep2ItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlJalvoLiaStep2ItemContainer;

  /**
   * Looked up as a TextView, not an image view, whatever its iv prefix.
   */
  @NonNull
  public final TextView ivJalvoLiaStep2ItemPosition;

  /**
   * The only CircleImageView here, looked up with that type, so the layout must declare that class
   * for this id.
   */
  @NonNull
  public final CircleImageView civJalvoLiaStep2AdminBadge;

  @NonNull
  public final TextView tvJalvoLiaStep2ItemName;

  @NonNull
  public final TextView tvJalvoLiaStep2ItemTeamValue;

  /**
   * Text view separate from tvJalvoLiaStep2ItemPlayers below, so the number and its label are set
   * independently; bind requires both.
   */
  @NonNull
  public final TextView tvJalvoLiaStep2ItemPlayersNumber;

  @NonNull
  public final TextView tvJalvoLiaStep2ItemPlayers;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private JalvoLiaStep2ItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlJalvoLiaStep2ItemContainer,
      @NonNull TextView ivJalvoLiaStep2ItemPosition,
      @NonNull CircleImageView civJalvoLiaStep2AdminBadge,
      @NonNull TextView tvJalvoLiaStep2ItemName, @NonNull TextView tvJalvoLiaStep2ItemTeamValue,
      @NonNull TextView tvJalvoLiaStep2ItemPlayersNumber,
      @NonNull TextView tvJalvoLiaStep2ItemPlayers) {
    this.rootView = rootView;
    this.rlJalvoLiaStep2ItemContainer = rlJalvoLiaStep2ItemContainer;
    this.ivJalvoLiaStep2ItemPosition = ivJalvoLiaStep2ItemPosition;
    this.civJalvoLiaStep2AdminBadge = civJalvoLiaStep2AdminBadge;
    this.tvJalvoLiaStep2ItemName = tvJalvoLiaStep2ItemName;
    this.tvJalvoLiaStep2ItemTeamValue = tvJalvoLiaStep2ItemTeamValue;
    this.tvJalvoLiaStep2ItemPlayersNumber = tvJalvoLiaStep2ItemPlayersNumber;
    this.tvJalvoLiaStep2ItemPlayers = tvJalvoLiaStep2ItemPlayers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalvoLiaStep2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JalvoLiaStep2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached because attachToRoot is false; with attachToParent true, the
    // next lines add it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.jalvo_lia_step2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalvoLiaStep2ItemBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    // Seven lookups in this order; the first one that returns null leaves id at that view and
    // skips the rest.
    missingId: {
      id = R.id.rlJalvoLiaStep2ItemContainer;
      RelativeLayout rlJalvoLiaStep2ItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlJalvoLiaStep2ItemContainer == null) {
        break missingId;
      }

      id = R.id.ivJalvoLiaStep2ItemPosition;
      TextView ivJalvoLiaStep2ItemPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivJalvoLiaStep2ItemPosition == null) {
        break missingId;
      }

      id = R.id.civJalvoLiaStep2AdminBadge;
      CircleImageView civJalvoLiaStep2AdminBadge = ViewBindings.findChildViewById(rootView, id);
      if (civJalvoLiaStep2AdminBadge == null) {
        break missingId;
      }

      id = R.id.tvJalvoLiaStep2ItemName;
      TextView tvJalvoLiaStep2ItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvJalvoLiaStep2ItemName == null) {
        break missingId;
      }

      id = R.id.tvJalvoLiaStep2ItemTeamValue;
      TextView tvJalvoLiaStep2ItemTeamValue = ViewBindings.findChildViewById(rootView, id);
      if (tvJalvoLiaStep2ItemTeamValue == null) {
        break missingId;
      }

      id = R.id.tvJalvoLiaStep2ItemPlayersNumber;
      TextView tvJalvoLiaStep2ItemPlayersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJalvoLiaStep2ItemPlayersNumber == null) {
        break missingId;
      }

      // Last required view; a layout that drops only this one still fails, and the message names
      // tvJalvoLiaStep2ItemPlayers.
      id = R.id.tvJalvoLiaStep2ItemPlayers;
      TextView tvJalvoLiaStep2ItemPlayers = ViewBindings.findChildViewById(rootView, id);
      if (tvJalvoLiaStep2ItemPlayers == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check: a root of another type fails even with all
      // seven children found.
      return new JalvoLiaStep2ItemBinding((RelativeLayout) rootView, rlJalvoLiaStep2ItemContainer,
          ivJalvoLiaStep2ItemPosition, civJalvoLiaStep2AdminBadge, tvJalvoLiaStep2ItemName,
          tvJalvoLiaStep2ItemTeamValue, tvJalvoLiaStep2ItemPlayersNumber,
          tvJalvoLiaStep2ItemPlayers);
    }
    // Gives a name in "package:type/entry" form, e.g. ending in ":id/civJalvoLiaStep2AdminBadge",
    // so the failure shows which view is missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
