/*
 * Binds the enter-league-code screen layout, holding its continue button, code form field,
 * progress view and toolbar as typed fields. inflate builds the tree, optionally attaches it, and
 * passes the root to bind. bind resolves each child by id in a fixed order and fails fast on the
 * first one that is absent. The returned instance only holds references into that tree and changes
 * nothing after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFormField;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class EnterLeagueCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyButtonV2 continueButton;

  @NonNull
  public final FantasyFormField codeField;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasyToolbar toolbar;

  private EnterLeagueCodeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyButtonV2 continueButton, @NonNull FantasyFormField codeField,
      @NonNull FantasyProgressView progressView, @NonNull FantasyToolbar toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.codeField = codeField;
    this.progressView = progressView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterLeagueCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params suited to that parent,
    // without adding it twice when attachToParent is true.
    View root = inflater.inflate(R.layout.create_league_enter_league_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterLeagueCodeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fbEnterLeagueCodeContinue;
      FantasyButtonV2 continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.fffEnterLeagueCodeCode;
      FantasyFormField codeField = ViewBindings.findChildViewById(rootView, id);
      if (codeField == null) {
        break missingId;
      }

      // The same progress view id appears in other layouts; the lookup is scoped to this root, so
      // only the view in this tree matches.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftEnterLeagueCodeToolbar;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all four lookups, so a wrong root type
      // surfaces as ClassCastException only when every child exists.
      return new EnterLeagueCodeFragmentBinding((FrameLayout) rootView, continueButton, codeField,
          progressView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
