/*
 * Binds fragment_my_team, giving typed access to a custom toolbar, a custom tab layout and a
 * ViewPager under a LinearLayout root. An inflate overload creates the tree and passes its root to
 * bind. bind resolves the three views in order and throws on the first one absent. The holder
 * stores only these references and offers no behaviour of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyTabLayout;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

/**
 * Binding for fragment_my_team.
 */
public final class FragmentMyTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyToolbar ftFantasticMyTeam;

  @NonNull
  public final FantasyTabLayout tabLayout;

  @NonNull
  public final ViewPager vpFantasticMyTeam;

  /**
   * Private and reached only from bind once all three lookups succeeded, so none of the public
   * fields can be null.
   */
  private FragmentMyTeamBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyToolbar ftFantasticMyTeam, @NonNull FantasyTabLayout tabLayout,
      @NonNull ViewPager vpFantasticMyTeam) {
    this.rootView = rootView;
    this.ftFantasticMyTeam = ftFantasticMyTeam;
    this.tabLayout = tabLayout;
    this.vpFantasticMyTeam = vpFantasticMyTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so it returns this layout's root; attaching, when
    // asked, is done afterwards by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTeamBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      // With the toolbar and tab layout present but the pager absent, the first two checks pass.
      // The break then happens with id equal to R.id.vpFantasticMyTeam, so the pager is the view
      // named.
      id = R.id.ftFantasticMyTeam;
      FantasyToolbar ftFantasticMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (ftFantasticMyTeam == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      FantasyTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpFantasticMyTeam;
      ViewPager vpFantasticMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (vpFantasticMyTeam == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's outer element.
      return new FragmentMyTeamBinding((LinearLayout) rootView, ftFantasticMyTeam, tabLayout,
          vpFantasticMyTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
