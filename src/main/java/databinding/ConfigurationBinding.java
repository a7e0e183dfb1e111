/*
 * Binds the configuration layout. Its FrameLayout root holds a toolbar, a profile header (avatar,
 * edit-photo button, username, email, division image and name), nine FantasyTableRowItem setting
 * rows, a logout button, a version text and a loader. inflate builds the layout and passes its
 * root to bind, which resolves the nineteen children in field order and constructs the holder only
 * after every lookup succeeds. A missing child stops binding at once with a NullPointerException
 * naming its id, and later children are not looked up. getRoot and the public final fields then
 * give direct access to each view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProfilePicture;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyTableRowItem;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

/**
 * Binding for configuration.
 */
public final class ConfigurationBinding implements ViewBinding {
  /**
   * Root view, held privately and returned by getRoot. bind casts it to FrameLayout, so a
   * different top-level view type fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyToolbar toolbar;

  /**
   * Header avatar. Like every field here it is marked NonNull, because bind never passes a null
   * view to the constructor.
   */
  @NonNull
  public final FantasyProfilePicture fppConfigurationHeaderAvatar;

  @NonNull
  public final ImageButton ibConfigurationEditPhoto;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final ImageView ivConfigurationManagerDivision;

  @NonNull
  public final TextView tvConfigurationManagerDivisionName;

  /**
   * First of nine FantasyTableRowItem rows, rowNameField through rowRateApp. Each is bound by its
   * own id and checked in that order.
   */
  @NonNull
  public final FantasyTableRowItem rowNameField;

  @NonNull
  public final FantasyTableRowItem rowCountry;

  @NonNull
  public final FantasyTableRowItem rowRegion;

  @NonNull
  public final FantasyTableRowItem rowTeamSelection;

  @NonNull
  public final FantasyTableRowItem rowManageSubscriptions;

  @NonNull
  public final FantasyTableRowItem rowNotificationsConfig;

  @NonNull
  public final FantasyTableRowItem rowManageConsents;

  @NonNull
  public final FantasyTableRowItem rowManageCookies;

  @NonNull
  public final FantasyTableRowItem rowRateApp;

  @NonNull
  public final FantasyButtonV2 fbConfigurationLogout;

  /**
   * txtVersion and loader are the last two lookups, so a missing loader is reported only after all
   * seventeen earlier views were found.
   */
  @NonNull
  public final TextView txtVersion;

  @NonNull
  public final FantasyProgressView loader;

  /**
   * Private and reached only from bind. The twenty parameters are the root plus the nineteen
   * looked-up children, in lookup order.
   */
  private ConfigurationBinding(@NonNull FrameLayout rootView, @NonNull FantasyToolbar toolbar,
      @NonNull FantasyProfilePicture fppConfigurationHeaderAvatar,
      @NonNull ImageButton ibConfigurationEditPhoto, @NonNull TextView txtUsername,
      @NonNull TextView txtEmail, @NonNull ImageView ivConfigurationManagerDivision,
      @NonNull TextView tvConfigurationManagerDivisionName,
      @NonNull FantasyTableRowItem rowNameField, @NonNull FantasyTableRowItem rowCountry,
      @NonNull FantasyTableRowItem rowRegion, @NonNull FantasyTableRowItem rowTeamSelection,
      @NonNull FantasyTableRowItem rowManageSubscriptions,
      @NonNull FantasyTableRowItem rowNotificationsConfig,
      @NonNull FantasyTableRowItem rowManageConsents, @NonNull FantasyTableRowItem rowManageCookies,
      @NonNull FantasyTableRowItem rowRateApp, @NonNull FantasyButtonV2 fbConfigurationLogout,
      @NonNull TextView txtVersion, @NonNull FantasyProgressView loader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.fppConfigurationHeaderAvatar = fppConfigurationHeaderAvatar;
    this.ibConfigurationEditPhoto = ibConfigurationEditPhoto;
    this.txtUsername = txtUsername;
    this.txtEmail = txtEmail;
    this.ivConfigurationManagerDivision = ivConfigurationManagerDivision;
    this.tvConfigurationManagerDivisionName = tvConfigurationManagerDivisionName;
    this.rowNameField = rowNameField;
    this.rowCountry = rowCountry;
    this.rowRegion = rowRegion;
    this.rowTeamSelection = rowTeamSelection;
    this.rowManageSubscriptions = rowManageSubscriptions;
    this.rowNotificationsConfig = rowNotificationsConfig;
    this.rowManageConsents = rowManageConsents;
    this.rowManageCookies = rowManageCookies;
    this.rowRateApp = rowRateApp;
    this.fbConfigurationLogout = fbConfigurationLogout;
    this.txtVersion = txtVersion;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root keeps default layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. A parent, when
    // given, still supplies the layout params.
    View root = inflater.inflate(R.layout.configuration, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ConfigurationBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches rootView's descendants and yields null when the id is absent.
      // The break then leaves id set to R.id.toolbar.
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.fppConfigurationHeaderAvatar;
      FantasyProfilePicture fppConfigurationHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (fppConfigurationHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.ibConfigurationEditPhoto;
      ImageButton ibConfigurationEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ibConfigurationEditPhoto == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.ivConfigurationManagerDivision;
      ImageView ivConfigurationManagerDivision = ViewBindings.findChildViewById(rootView, id);
      if (ivConfigurationManagerDivision == null) {
        break missingId;
      }

      id = R.id.tvConfigurationManagerDivisionName;
      TextView tvConfigurationManagerDivisionName = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigurationManagerDivisionName == null) {
        break missingId;
      }

      id = R.id.rowNameField;
      FantasyTableRowItem rowNameField = ViewBindings.findChildViewById(rootView, id);
      if (rowNameField == null) {
        break missingId;
      }

      id = R.id.rowCountry;
      FantasyTableRowItem rowCountry = ViewBindings.findChildViewById(rootView, id);
      if (rowCountry == null) {
        break missingId;
      }

      id = R.id.rowRegion;
      FantasyTableRowItem rowRegion = ViewBindings.findChildViewById(rootView, id);
      if (rowRegion == null) {
        break missingId;
      }

      id = R.id.rowTeamSelection;
      FantasyTableRowItem rowTeamSelection = ViewBindings.findChildViewById(rootView, id);
      if (rowTeamSelection == null) {
        break missingId;
      }

      // Worked case: if rowManageSubscriptions is absent, the eleven views before it are found, id
      // equals R.id.rowManageSubscriptions at the break, and the message ends in that entry name.
      id = R.id.rowManageSubscriptions;
      FantasyTableRowItem rowManageSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (rowManageSubscriptions == null) {
        break missingId;
      }

      id = R.id.rowNotificationsConfig;
      FantasyTableRowItem rowNotificationsConfig = ViewBindings.findChildViewById(rootView, id);
      if (rowNotificationsConfig == null) {
        break missingId;
      }

      id = R.id.rowManageConsents;
      FantasyTableRowItem rowManageConsents = ViewBindings.findChildViewById(rootView, id);
      if (rowManageConsents == null) {
        break missingId;
      }

      id = R.id.rowManageCookies;
      FantasyTableRowItem rowManageCookies = ViewBindings.findChildViewById(rootView, id);
      if (rowManageCookies == null) {
        break missingId;
      }

      id = R.id.rowRateApp;
      FantasyTableRowItem rowRateApp = ViewBindings.findChildViewById(rootView, id);
      if (rowRateApp == null) {
        break missingId;
      }

      id = R.id.fbConfigurationLogout;
      FantasyButtonV2 fbConfigurationLogout = ViewBindings.findChildViewById(rootView, id);
      if (fbConfigurationLogout == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      id = R.id.loader;
      FantasyProgressView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The arguments follow the constructor
      // order, so adding a view means updating the field, the lookup and both argument lists
      // together.
      return new ConfigurationBinding((FrameLayout) rootView, toolbar, fppConfigurationHeaderAvatar,
          ibConfigurationEditPhoto, txtUsername, txtEmail, ivConfigurationManagerDivision,
          tvConfigurationManagerDivisionName, rowNameField, rowCountry, rowRegion, rowTeamSelection,
          rowManageSubscriptions, rowNotificationsConfig, rowManageConsents, rowManageCookies,
          rowRateApp, fbConfigurationLogout, txtVersion, loader);
    }
    // getResourceName returns the package:type/entry name and throws Resources.NotFoundException
    // if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads "Missing required view with ID: " followed by that resource name. For
    // example, it ends in loader when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
