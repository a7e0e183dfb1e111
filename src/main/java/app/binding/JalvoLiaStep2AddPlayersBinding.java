/*
 * Binds the renrora_step_2_add_players_activity layout to a toolbar, a tab layout, a view pager
 * and a nested binding for a progress view found under the iProgress id. Both inflate overloads
 * end in bind, and the one-argument form passes a null parent without attaching. bind looks up the
 * ids in order and wraps the progress view in its own binding. It throws a NullPointerException
 * naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JalvoLiaStep2AddPlayersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyToolbar toolbar;

  /**
   * A nested binding, not a view; its root is the view found under the iProgress id.
   */
  @NonNull
  public final CustomProgressbarIndeterminateBinding progress;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private JalvoLiaStep2AddPlayersBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyToolbar toolbar,
      @NonNull CustomProgressbarIndeterminateBinding progress, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progress = progress;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalvoLiaStep2AddPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a parent, and attachToParent false means
    // addView is never called on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JalvoLiaStep2AddPlayersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.renrora_step_2_add_players_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalvoLiaStep2AddPlayersBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ftJalvoLiaStep2AddPlayers;
      FantasyToolbar toolbar = (FantasyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.iProgress;
      // Looked up as a plain View with no cast, because it is handed straight to the nested
      // binding's bind below.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested bind runs right after the progress view is found, before the tab layout and
      // pager ids are checked.
      CustomProgressbarIndeterminateBinding binding_progress = CustomProgressbarIndeterminateBinding.bind(progress);

      id = R.id.tlJalvoLiaStep2AddPlayers;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpJalvoLiaStep2AddPlayers;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new JalvoLiaStep2AddPlayersBinding((LinearLayout) rootView, toolbar,
          binding_progress, tabLayout, viewPager);
    }
    // Trace: if the pager id is the only one not found, the message names
    // vpJalvoLiaStep2AddPlayers, even though the nested progress binding was already built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
