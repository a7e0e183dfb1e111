/*
 * Binds importable_player_item, exposing the inner container, photo, name, club badge, club name,
 * position view and an add and a remove button as typed fields. An inflate overload builds the
 * tree and passes its root to bind. bind resolves all eight views in a fixed order and throws on
 * the first one absent. A binding is returned only when every lookup succeeded, and it holds
 * nothing but these references and the outer root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerPositionView;

/**
 * Binding for importable_player_item.
 */
public final class ImportablePlayerItemBinding implements ViewBinding {
  /**
   * The outer RelativeLayout returned by getRoot; it is distinct from the container field, which
   * is a RelativeLayout found below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlJalvoLiaImportablePlayersItemContainer;

  @NonNull
  public final ImageView ivJalvoLiaImportablePlayersItemPlayerPhoto;

  @NonNull
  public final TextView tvJalvoLiaImportablePlayersItemPlayerName;

  @NonNull
  public final ImageView ivJalvoLiaImportablePlayersItemPlayerClubBadge;

  @NonNull
  public final TextView tvJalvoLiaImportablePlayersItemPlayerClubName;

  @NonNull
  public final FantasyPlayerPositionView tvJalvoLiaImportablePlayersItemPlayerPositionBadge;

  /**
   * Both the add and the remove button are required: bind fails if either is absent from the
   * layout, whatever their visibility.
   */
  @NonNull
  public final FantasyButtonV2 fbJalvoLiaImportablePlayersItemAdd;

  @NonNull
  public final FantasyButtonV2 fbJalvoLiaImportablePlayersItemRemove;

  private ImportablePlayerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlJalvoLiaImportablePlayersItemContainer,
      @NonNull ImageView ivJalvoLiaImportablePlayersItemPlayerPhoto,
      @NonNull TextView tvJalvoLiaImportablePlayersItemPlayerName,
      @NonNull ImageView ivJalvoLiaImportablePlayersItemPlayerClubBadge,
      @NonNull TextView tvJalvoLiaImportablePlayersItemPlayerClubName,
      @NonNull FantasyPlayerPositionView tvJalvoLiaImportablePlayersItemPlayerPositionBadge,
      @NonNull FantasyButtonV2 fbJalvoLiaImportablePlayersItemAdd,
      @NonNull FantasyButtonV2 fbJalvoLiaImportablePlayersItemRemove) {
    this.rootView = rootView;
    this.rlJalvoLiaImportablePlayersItemContainer = rlJalvoLiaImportablePlayersItemContainer;
    this.ivJalvoLiaImportablePlayersItemPlayerPhoto = ivJalvoLiaImportablePlayersItemPlayerPhoto;
    this.tvJalvoLiaImportablePlayersItemPlayerName = tvJalvoLiaImportablePlayersItemPlayerName;
    this.ivJalvoLiaImportablePlayersItemPlayerClubBadge = ivJalvoLiaImportablePlayersItemPlayerClubBadge;
    this.tvJalvoLiaImportablePlayersItemPlayerClubName = tvJalvoLiaImportablePlayersItemPlayerClubName;
    this.tvJalvoLiaImportablePlayersItemPlayerPositionBadge = tvJalvoLiaImportablePlayersItemPlayerPositionBadge;
    this.fbJalvoLiaImportablePlayersItemAdd = fbJalvoLiaImportablePlayersItemAdd;
    this.fbJalvoLiaImportablePlayersItemRemove = fbJalvoLiaImportablePlayersItemRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportablePlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportablePlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. inflate must not attach, or it would return the
    // parent instead of the item's root, which bind and getRoot depend on.
    View root = inflater.inflate(R.layout.importable_player_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportablePlayerItemBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      // Eight lookups run in this order. If only the remove button were missing, the first seven
      // succeed and the break leaves id at R.id.fbJalvoLiaImportablePlayersItemRemove, so that id
      // is the one reported.
      id = R.id.rlJalvoLiaImportablePlayersItemContainer;
      RelativeLayout rlJalvoLiaImportablePlayersItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlJalvoLiaImportablePlayersItemContainer == null) {
        break missingId;
      }

      id = R.id.ivJalvoLiaImportablePlayersItemPlayerPhoto;
      ImageView ivJalvoLiaImportablePlayersItemPlayerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivJalvoLiaImportablePlayersItemPlayerPhoto == null) {
        break missingId;
      }

      id = R.id.tvJalvoLiaImportablePlayersItemPlayerName;
      TextView tvJalvoLiaImportablePlayersItemPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvJalvoLiaImportablePlayersItemPlayerName == null) {
        break missingId;
      }

      id = R.id.ivJalvoLiaImportablePlayersItemPlayerClubBadge;
      ImageView ivJalvoLiaImportablePlayersItemPlayerClubBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivJalvoLiaImportablePlayersItemPlayerClubBadge == null) {
        break missingId;
      }

      id = R.id.tvJalvoLiaImportablePlayersItemPlayerClubName;
      TextView tvJalvoLiaImportablePlayersItemPlayerClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvJalvoLiaImportablePlayersItemPlayerClubName == null) {
        break missingId;
      }

      id = R.id.tvJalvoLiaImportablePlayersItemPlayerPositionBadge;
      // The generic lookup result is cast to FantasyPlayerPositionView on assignment, so a view of
      // another class under this id fails with a ClassCastException rather than a null.
      FantasyPlayerPositionView tvJalvoLiaImportablePlayersItemPlayerPositionBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvJalvoLiaImportablePlayersItemPlayerPositionBadge == null) {
        break missingId;
      }

      id = R.id.fbJalvoLiaImportablePlayersItemAdd;
      FantasyButtonV2 fbJalvoLiaImportablePlayersItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (fbJalvoLiaImportablePlayersItemAdd == null) {
        break missingId;
      }

      id = R.id.fbJalvoLiaImportablePlayersItemRemove;
      FantasyButtonV2 fbJalvoLiaImportablePlayersItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (fbJalvoLiaImportablePlayersItemRemove == null) {
        break missingId;
      }

      // Several parameters share a type (two ImageViews, two TextViews, two FantasyButtonV2), so
      // the argument order must follow the constructor's parameter order. A swap would still
      // compile but bind the wrong views to fields.
      return new ImportablePlayerItemBinding((RelativeLayout) rootView,
          rlJalvoLiaImportablePlayersItemContainer, ivJalvoLiaImportablePlayersItemPlayerPhoto,
          tvJalvoLiaImportablePlayersItemPlayerName, ivJalvoLiaImportablePlayersItemPlayerClubBadge,
          tvJalvoLiaImportablePlayersItemPlayerClubName,
          tvJalvoLiaImportablePlayersItemPlayerPositionBadge, fbJalvoLiaImportablePlayersItemAdd,
          fbJalvoLiaImportablePlayersItemRemove);
    }
    // getResourceName maps the saved id to its full name in the form package:id/entry, which is
    // appended to the fixed prefix to name the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
