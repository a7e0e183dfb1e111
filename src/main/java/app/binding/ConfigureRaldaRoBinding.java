/*
 * Wraps the view tree of create_league_configure_imported_league_fragment in an object that holds
 * typed references to a continue button, a toolbar, a leagues RecyclerView and an included
 * progress layout. Callers either use inflate, which builds the tree and then delegates to bind,
 * or call bind on a root that is already inflated. In both cases every required view is resolved
 * once up front, so later field reads need no lookup or null check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class ConfigureRaldaRoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final FantasyButton continueButton;
  @NonNull
  public final FantasyToolbar toolbar;
  @NonNull
  public final CustomProgressbarIndeterminateBinding progressContainer;
  @NonNull
  public final RecyclerView leaguesList;

  private ConfigureRaldaRoBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyButton continueButton, @NonNull FantasyToolbar toolbar,
      @NonNull CustomProgressbarIndeterminateBinding progressContainer,
      @NonNull RecyclerView leaguesList) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.toolbar = toolbar;
    this.progressContainer = progressContainer;
    this.leaguesList = leaguesList;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureRaldaRoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply the layout params, while attachment
    // is decided separately below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.create_league_configure_imported_league_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureRaldaRoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the ID that was not found. For example, if iProgress is absent, id equals
    // R.id.iProgress at the break and the message ends in <package>:id/iProgress.
    missingId: {
      id = R.id.btConfigurationLeagueContinue;
      FantasyButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.frConfigureLeague;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.iProgress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The included layout's root is found as a plain View and handed to the nested binding. That
      // nested binding, not the raw view, is what progressContainer exposes.
      CustomProgressbarIndeterminateBinding progressContainer = CustomProgressbarIndeterminateBinding.bind(progress);

      id = R.id.rvConfigureLeague;
      RecyclerView leaguesList = ViewBindings.findChildViewById(rootView, id);
      if (leaguesList == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a RelativeLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new ConfigureRaldaRoBinding((RelativeLayout) rootView, continueButton, toolbar,
          progressContainer, leaguesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
