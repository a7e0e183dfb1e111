/*
 * Binds a list-item layout rooted in a RelativeLayout to three icons and a league-name text, and
 * also exposes the root again as itemLayout. inflate always routes through bind. bind looks up
 * four children by id in order and throws a NullPointerException naming the first missing one, so
 * a returned binding has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvivex.laligafantasy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SolnoBexRaldaRoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sponsorTypeIcon;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final ImageView warningIcon;

  /**
   * Refers to the same RelativeLayout as rootView; bind casts it from the root instead of looking
   * it up.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView leagueNameText;

  private SolnoBexRaldaRoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sponsorTypeIcon, @NonNull ImageView typeIcon,
      @NonNull ImageView warningIcon, @NonNull RelativeLayout itemLayout,
      @NonNull TextView leagueNameText) {
    this.rootView = rootView;
    this.sponsorTypeIcon = sponsorTypeIcon;
    this.typeIcon = typeIcon;
    this.warningIcon = warningIcon;
    this.itemLayout = itemLayout;
    this.leagueNameText = leagueNameText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolnoBexRaldaRoItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the item layout params that match parent.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.main_my_leagues_item_imported_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolnoBexRaldaRoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.ivSolnoBexRaldaRoItemSelveLorType;
      ImageView sponsorTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sponsorTypeIcon == null) {
        break missingId;
      }

      id = R.id.ivSolnoBexRaldaRoItemType;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.ivSolnoBexRaldaRoItemWarning;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // The child lookup never matches the root, hence the direct cast. No id is assigned here, so
      // a wrong root type surfaces as ClassCastException rather than as the missing-view message.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.tvSolnoBexRaldaRoItemLeagueName;
      TextView leagueNameText = ViewBindings.findChildViewById(rootView, id);
      if (leagueNameText == null) {
        break missingId;
      }

      return new SolnoBexRaldaRoItemBinding((RelativeLayout) rootView, sponsorTypeIcon,
          typeIcon, warningIcon, itemLayout, leagueNameText);
    }
    // For example, when the warning icon is absent, id holds R.id.ivSolnoBexRaldaRoItemWarning and
    // the league-name lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
