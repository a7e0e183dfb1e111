/*
 * Binds the sponsor consents screen: a RelativeLayout root with a toolbar, a content scroll view,
 * three LinearLayout containers, a check-all switch and an accept button. inflate builds the tree
 * from its layout and passes the root to bind. bind finds each child by ID in a fixed order and
 * constructs the binding through the private constructor only when none is missing. If a lookup
 * returns null, bind throws NullPointerException naming the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasySwitchItem;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class SponsorConsentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyButtonV2 acceptButton;

  @NonNull
  public final FantasySwitchItem checkAllConsentsSwitch;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final LinearLayout checkAllConsentsContainer;

  @NonNull
  public final LinearLayout dspConsentsContainer;

  @NonNull
  public final LinearLayout fantasyConsentsContainer;

  @NonNull
  public final ScrollView contentScrollView;

  /**
   * Private so the only way in is bind, which has already confirmed every argument is non-null.
   */
  private SponsorConsentsBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyButtonV2 acceptButton, @NonNull FantasySwitchItem checkAllConsentsSwitch,
      @NonNull FantasyToolbar toolbar, @NonNull LinearLayout checkAllConsentsContainer,
      @NonNull LinearLayout dspConsentsContainer, @NonNull LinearLayout fantasyConsentsContainer,
      @NonNull ScrollView contentScrollView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.checkAllConsentsSwitch = checkAllConsentsSwitch;
    this.toolbar = toolbar;
    this.checkAllConsentsContainer = checkAllConsentsContainer;
    this.dspConsentsContainer = dspConsentsContainer;
    this.fantasyConsentsContainer = fantasyConsentsContainer;
    this.contentScrollView = contentScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only. addView attaches the root when
    // attachToParent is true, which then needs a non-null parent; false leaves attaching to the
    // caller.
    View root = inflater.inflate(R.layout.sponsor_user_consents_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorConsentsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit: break skips the remaining
    // lookups and the constructor call and lands on the throw, with id holding the missing view's
    // ID.
    missingId: {
      id = R.id.fbSponsorUserConsentsContinue;
      // findChildViewById searches the root's descendants and returns null if no view carries the
      // ID, which triggers the break.
      FantasyButtonV2 acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.fsiSponsorUserConsentsCheckAllConsentsSwitchButton;
      FantasySwitchItem checkAllConsentsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkAllConsentsSwitch == null) {
        break missingId;
      }

      id = R.id.ftSponsorUserConsentsToolbar;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.llSponsorUserConsentsCheckAllConsentsContainer;
      LinearLayout checkAllConsentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkAllConsentsContainer == null) {
        break missingId;
      }

      id = R.id.llSponsorUserConsentsDSPConsentsContainer;
      LinearLayout dspConsentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dspConsentsContainer == null) {
        break missingId;
      }

      id = R.id.llSponsorUserConsentsFantasyConsentsContainer;
      LinearLayout fantasyConsentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fantasyConsentsContainer == null) {
        break missingId;
      }

      id = R.id.svSponsorUserConsentsContentContainer;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      return new SponsorConsentsBinding((RelativeLayout) rootView, acceptButton,
          checkAllConsentsSwitch, toolbar, checkAllConsentsContainer, dspConsentsContainer,
          fantasyConsentsContainer, contentScrollView);
    }
    // The numeric ID is turned into its resource name so the message shows which view is absent.
    // Reaching here means the layout lacks a required ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
