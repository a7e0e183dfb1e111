/*
 * Binds the create_league_upgrade_to_premium_league_fragment layout to typed fields. inflate()
 * builds the tree and bind() resolves eight required descendants by ID, then stores them with the
 * RelativeLayout root. Nothing is looked up lazily: every view is found once during bind(), so
 * callers can use any field straight after creation without null checks. If the layout lacks any
 * of the IDs, construction fails with a NullPointerException that names the first missing ID in
 * the order bind() checks them.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

/**
 * Two fields share the FantasyButtonV2 type and differ only by ID. If the two IDs were swapped in
 * the layout, the fields would silently refer to the other button, with no error here.
 */
public final class CreateLeagueUpgradeToPremiumLeagueFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyButtonV2 fbUpgradeToPremiumLeagueContinue;

  @NonNull
  public final FantasyButtonV2 fbUpgradeToPremiumLeagueUpgrade;

  @NonNull
  public final FantasyProgressView fpvProgressView;

  @NonNull
  public final FantasyToolbar ftUpgradeToPremiumLeagueToolbar;

  @NonNull
  public final TabLayout tlUpgradeToPremiumLeagueFeatures;

  @NonNull
  public final TextView tvUpgradeToPremiumLeagueDescription;

  @NonNull
  public final TextView tvUpgradeToPremiumLeaguePrice;

  @NonNull
  public final ViewPager vpUpgradeToPremiumLeagueFeatures;

  /**
   * The constructor is private, so bind() is the only way to build an instance. Its arguments
   * arrive already null-checked by bind().
   */
  private CreateLeagueUpgradeToPremiumLeagueFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyButtonV2 fbUpgradeToPremiumLeagueContinue,
      @NonNull FantasyButtonV2 fbUpgradeToPremiumLeagueUpgrade,
      @NonNull FantasyProgressView fpvProgressView,
      @NonNull FantasyToolbar ftUpgradeToPremiumLeagueToolbar,
      @NonNull TabLayout tlUpgradeToPremiumLeagueFeatures,
      @NonNull TextView tvUpgradeToPremiumLeagueDescription,
      @NonNull TextView tvUpgradeToPremiumLeaguePrice,
      @NonNull ViewPager vpUpgradeToPremiumLeagueFeatures) {
    this.rootView = rootView;
    this.fbUpgradeToPremiumLeagueContinue = fbUpgradeToPremiumLeagueContinue;
    this.fbUpgradeToPremiumLeagueUpgrade = fbUpgradeToPremiumLeagueUpgrade;
    this.fpvProgressView = fpvProgressView;
    this.ftUpgradeToPremiumLeagueToolbar = ftUpgradeToPremiumLeagueToolbar;
    this.tlUpgradeToPremiumLeagueFeatures = tlUpgradeToPremiumLeagueFeatures;
    this.tvUpgradeToPremiumLeagueDescription = tvUpgradeToPremiumLeagueDescription;
    this.tvUpgradeToPremiumLeaguePrice = tvUpgradeToPremiumLeaguePrice;
    this.vpUpgradeToPremiumLeagueFeatures = vpUpgradeToPremiumLeagueFeatures;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateLeagueUpgradeToPremiumLeagueFragmentBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent is. With true, the inflater would return
    // the parent instead of the inflated root. The root is added by hand afterwards, so bind()
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.create_league_upgrade_to_premium_league_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateLeagueUpgradeToPremiumLeagueFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The eight checks run top to bottom, each overwriting id. For example, if both buttons and
    // the progress view are found but the toolbar is missing, the block ends at
    // ftUpgradeToPremiumLeagueToolbar. The TabLayout, the two text views and the ViewPager are
    // then never searched.
    missingId: {
      id = R.id.fbUpgradeToPremiumLeagueContinue;
      FantasyButtonV2 fbUpgradeToPremiumLeagueContinue = ViewBindings.findChildViewById(rootView, id);
      if (fbUpgradeToPremiumLeagueContinue == null) {
        break missingId;
      }

      id = R.id.fbUpgradeToPremiumLeagueUpgrade;
      FantasyButtonV2 fbUpgradeToPremiumLeagueUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (fbUpgradeToPremiumLeagueUpgrade == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView fpvProgressView = ViewBindings.findChildViewById(rootView, id);
      if (fpvProgressView == null) {
        break missingId;
      }

      id = R.id.ftUpgradeToPremiumLeagueToolbar;
      FantasyToolbar ftUpgradeToPremiumLeagueToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ftUpgradeToPremiumLeagueToolbar == null) {
        break missingId;
      }

      id = R.id.tlUpgradeToPremiumLeagueFeatures;
      TabLayout tlUpgradeToPremiumLeagueFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tlUpgradeToPremiumLeagueFeatures == null) {
        break missingId;
      }

      id = R.id.tvUpgradeToPremiumLeagueDescription;
      TextView tvUpgradeToPremiumLeagueDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeToPremiumLeagueDescription == null) {
        break missingId;
      }

      id = R.id.tvUpgradeToPremiumLeaguePrice;
      TextView tvUpgradeToPremiumLeaguePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeToPremiumLeaguePrice == null) {
        break missingId;
      }

      id = R.id.vpUpgradeToPremiumLeagueFeatures;
      ViewPager vpUpgradeToPremiumLeagueFeatures = ViewBindings.findChildViewById(rootView, id);
      if (vpUpgradeToPremiumLeagueFeatures == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeed. The cast requires the root view
      // to be a RelativeLayout, or it throws ClassCastException.
      return new CreateLeagueUpgradeToPremiumLeagueFragmentBinding((RelativeLayout) rootView,
          fbUpgradeToPremiumLeagueContinue, fbUpgradeToPremiumLeagueUpgrade, fpvProgressView,
          ftUpgradeToPremiumLeagueToolbar, tlUpgradeToPremiumLeagueFeatures,
          tvUpgradeToPremiumLeagueDescription, tvUpgradeToPremiumLeaguePrice,
          vpUpgradeToPremiumLeagueFeatures);
    }
    // Execution falls through to here only after a break, so id holds the ID that failed.
    // getResourceName maps it to a readable name for the message, and it throws its own exception
    // if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
