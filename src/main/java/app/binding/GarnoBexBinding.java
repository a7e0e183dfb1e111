/*
 * Binds the main_rival_team_activity layout. inflate produces the view tree, and bind finds four
 * required descendants by id and casts the root to RelativeLayout; the private constructor then
 * stores them in final fields. A caller gets either a complete GarnoBexBinding or a
 * NullPointerException naming the first view bind could not find, checked in the order
 * fbmGarnoBexBubbleMessage, fptGarnoBex, tlGarnoBex, vpGarnoBex.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyBubbleMessage;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProfileToolbar;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyTabLayout;

public final class GarnoBexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyBubbleMessage fbmGarnoBexBubbleMessage;

  @NonNull
  public final FantasyProfileToolbar fptGarnoBex;

  @NonNull
  public final FantasyTabLayout tlGarnoBex;

  @NonNull
  public final ViewPager vpGarnoBex;

  private GarnoBexBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyBubbleMessage fbmGarnoBexBubbleMessage,
      @NonNull FantasyProfileToolbar fptGarnoBex, @NonNull FantasyTabLayout tlGarnoBex,
      @NonNull ViewPager vpGarnoBex) {
    this.rootView = rootView;
    this.fbmGarnoBexBubbleMessage = fbmGarnoBexBubbleMessage;
    this.fptGarnoBex = fptGarnoBex;
    this.tlGarnoBex = tlGarnoBex;
    this.vpGarnoBex = vpGarnoBex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarnoBexBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false is accepted because the addView branch in the
    // three-argument inflate is skipped. The root then gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarnoBexBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. A true attachToParent is handled by the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_rival_team_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarnoBexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fbmGarnoBexBubbleMessage;
      FantasyBubbleMessage fbmGarnoBexBubbleMessage = ViewBindings.findChildViewById(rootView, id);
      if (fbmGarnoBexBubbleMessage == null) {
        break missingId;
      }

      id = R.id.fptGarnoBex;
      FantasyProfileToolbar fptGarnoBex = ViewBindings.findChildViewById(rootView, id);
      if (fptGarnoBex == null) {
        break missingId;
      }

      id = R.id.tlGarnoBex;
      FantasyTabLayout tlGarnoBex = ViewBindings.findChildViewById(rootView, id);
      if (tlGarnoBex == null) {
        break missingId;
      }

      id = R.id.vpGarnoBex;
      ViewPager vpGarnoBex = ViewBindings.findChildViewById(rootView, id);
      if (vpGarnoBex == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, but only after all
      // four lookups succeed, so a missing child is reported first.
      return new GarnoBexBinding((RelativeLayout) rootView, fbmGarnoBexBubbleMessage, fptGarnoBex,
          tlGarnoBex, vpGarnoBex);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
