/*
 * Binds the five required views under a RelativeLayout root to final fields, so callers reach them
 * without repeated lookups. inflate creates the tree from
 * R.layout.create_league_choose_league_type_info_fragment and hands its root to bind. bind checks
 * each id in turn and builds the binding only when all five are present. The references are set
 * once in the constructor and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class CreateLeagueChooseBelroLixInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyButtonV2 closeButton;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final TextView contentText;

  /**
   * Filled from R.id.tvChooseLeagueInfoTitle, so the view carrying that id must be a LinearLayout
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView title;

  private CreateLeagueChooseBelroLixInfoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyButtonV2 closeButton, @NonNull FantasyToolbar toolbar,
      @NonNull TextView contentText, @NonNull LinearLayout titleContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.toolbar = toolbar;
    this.contentText = contentText;
    this.titleContainer = titleContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateLeagueChooseBelroLixInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from returning the parent, so bind receives the layout root. Attaching,
    // when requested, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.create_league_choose_league_type_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateLeagueChooseBelroLixInfoFragmentBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it holds the id of the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.fbLeaguesTypesInfoClose;
      FantasyButtonV2 closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Lookups run in field order. For example, if the close button is found but the toolbar is
      // not, the break leaves id at R.id.ftLeaguesTypesInfoToolbar, and the exception names that
      // view.
      id = R.id.ftLeaguesTypesInfoToolbar;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChooseLeagueInfoContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvChooseLeagueInfoTitle;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tvLeaguesTypesInfoTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the root to be a
      // RelativeLayout.
      return new CreateLeagueChooseBelroLixInfoFragmentBinding((RelativeLayout) rootView,
          closeButton, toolbar, contentText, titleContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
