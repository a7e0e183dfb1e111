/*
 * Binds the create_league_upgrade_to_premium_league_feature_fragment layout, a ScrollView holding
 * a feature image and two text views. inflate creates the tree and delegates to bind, which finds
 * the three children by id in order and throws on the first missing one. References are fixed in
 * the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvivex.laligafantasy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field refers to a child of the ScrollView root that getRoot returns, and none can be null
 * once an instance exists.
 */
public final class UpgradeToPremiumLeagueFeatureFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView featureImage;

  @NonNull
  public final TextView comingSoonText;

  @NonNull
  public final TextView descriptionText;

  private UpgradeToPremiumLeagueFeatureFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ImageView featureImage, @NonNull TextView comingSoonText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.featureImage = featureImage;
    this.comingSoonText = comingSoonText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeToPremiumLeagueFeatureFragmentBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when the view is not attached. It is added to only when
    // attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.create_league_upgrade_to_premium_league_feature_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeToPremiumLeagueFeatureFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups go image, coming-soon text, then description. If only the description is
    // missing, the first two succeed and id holds tvUpgradeToPremiumLeagueFeatureDescription at
    // the break.
    missingId: {
      id = R.id.ivUpgradeToPremiumLeagueFeature;
      ImageView featureImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      id = R.id.tvUpgradeToPremiumLeagueFeatureComingSoon;
      TextView comingSoonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (comingSoonText == null) {
        break missingId;
      }

      id = R.id.tvUpgradeToPremiumLeagueFeatureDescription;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The cast requires a ScrollView root and throws ClassCastException otherwise.
      return new UpgradeToPremiumLeagueFeatureFragmentBinding((ScrollView) rootView, featureImage, comingSoonText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
