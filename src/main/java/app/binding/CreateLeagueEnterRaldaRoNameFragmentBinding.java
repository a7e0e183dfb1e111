/*
 * Binds the screen for entering a league name and description, including two included sub-layouts
 * that get their own binding objects. Views are found by id in one fixed pass inside bind; inflate
 * only creates the tree and then delegates to bind, so both paths enforce the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyTextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root is kept private and exposed only through getRoot, typed as FrameLayout to match the
 * cast done in bind.
 */
public final class CreateLeagueEnterRaldaRoNameFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyButton continueButton;

  @NonNull
  public final FantasyTextInputLayout descriptionLayout;

  @NonNull
  public final FantasyTextInputLayout nameLayout;

  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final ProgressBinding progressView;

  @NonNull
  public final TextInputEditText descriptionEditText;

  @NonNull
  public final TextInputEditText nameEditText;

  private CreateLeagueEnterRaldaRoNameFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyButton continueButton,
      @NonNull FantasyTextInputLayout descriptionLayout,
      @NonNull FantasyTextInputLayout nameLayout, @NonNull ToolbarBackBinding toolbar,
      @NonNull ProgressBinding progressView, @NonNull TextInputEditText descriptionEditText,
      @NonNull TextInputEditText nameEditText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.descriptionLayout = descriptionLayout;
    this.nameLayout = nameLayout;
    this.toolbar = toolbar;
    this.progressView = progressView;
    this.descriptionEditText = descriptionEditText;
    this.nameEditText = nameEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateLeagueEnterRaldaRoNameFragmentBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout resource here is create_league_enter_imported_league_name_fragment; bind accepts
    // any tree that contains every id listed below, whatever layout it came from.
    View root = inflater.inflate(R.layout.create_league_enter_imported_league_name_fragment, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateLeagueEnterRaldaRoNameFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btEnterLeagueNameContinue;
      FantasyButton continueButton = (FantasyButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.ftilEnterLeagueNameDescription;
      FantasyTextInputLayout descriptionLayout = (FantasyTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.ftilEnterLeagueNameName;
      FantasyTextInputLayout nameLayout = (FantasyTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // This id marks an included layout; the found view is handed whole to
      // ToolbarBackBinding.bind, which checks the toolbar's own children and may throw on its own.
      id = R.id.iEnterLeagueNameToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      // R.id.iProgress is the same id the country code chooser binding uses for its progress
      // include, so the same ProgressBinding wrapper serves both screens.
      id = R.id.iProgress;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      ProgressBinding binding_progressView = ProgressBinding.bind(progressView);

      id = R.id.tietEnterLeagueNameDescription;
      TextInputEditText descriptionEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.tietEnterLeagueNameName;
      TextInputEditText nameEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded, so no field of the new binding is null.
      return new CreateLeagueEnterRaldaRoNameFragmentBinding((FrameLayout) rootView,
          continueButton, descriptionLayout, nameLayout, binding_toolbar, binding_progressView,
          descriptionEditText, nameEditText);
    }
    // Example: with the name edit text missing, the six earlier lookups succeed, id is
    // R.id.tietEnterLeagueNameName, and its resource name is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
