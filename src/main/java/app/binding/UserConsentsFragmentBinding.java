/*
 * Binds the user consents screen under a RelativeLayout root, exposing its continue button,
 * toolbar, a switch item, three LinearLayout containers and a scroll view. bind finds these seven
 * views by id in one ordered pass and throws on the first that is missing; inflate creates the
 * tree from user_consents_fragment and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasySwitchItem;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds direct views only; none of its fields is a nested binding, so all checks happen in this
 * class's bind.
 */
public final class UserConsentsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyButtonV2 continueButton;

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
  public final ScrollView scrollView;

  private UserConsentsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyButtonV2 continueButton,
      @NonNull FantasySwitchItem checkAllConsentsSwitch, @NonNull FantasyToolbar toolbar,
      @NonNull LinearLayout checkAllConsentsContainer,
      @NonNull LinearLayout dspConsentsContainer,
      @NonNull LinearLayout fantasyConsentsContainer, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.checkAllConsentsSwitch = checkAllConsentsSwitch;
    this.toolbar = toolbar;
    this.checkAllConsentsContainer = checkAllConsentsContainer;
    this.dspConsentsContainer = dspConsentsContainer;
    this.fantasyConsentsContainer = fantasyConsentsContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserConsentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.user_consents_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserConsentsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the code after this block with id naming the missing view; the
    // return inside is reached only when all seven were found.
    missingId: {
      id = R.id.fbUserConsentsContinue;
      FantasyButtonV2 continueButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast to FantasySwitchItem requires that class at this id in the layout; a different
      // view class fails with ClassCastException.
      id = R.id.fsiUserConsentsCheckAllConsentsSwitchButton;
      FantasySwitchItem checkAllConsentsSwitch = (FantasySwitchItem) ViewBindings.findChildViewById(rootView, id);
      if (checkAllConsentsSwitch == null) {
        break missingId;
      }

      id = R.id.ftUserConsentsToolbar;
      FantasyToolbar toolbar = (FantasyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.llUserConsentsCheckAllConsentsContainer;
      LinearLayout checkAllConsentsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkAllConsentsContainer == null) {
        break missingId;
      }

      // The three LinearLayout containers are looked up in this order, so if this one and the next
      // are both missing, this one is reported.
      id = R.id.llUserConsentsDSPConsentsContainer;
      LinearLayout dspConsentsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dspConsentsContainer == null) {
        break missingId;
      }

      id = R.id.llUserConsentsFantasyConsentsContainer;
      LinearLayout fantasyConsentsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fantasyConsentsContainer == null) {
        break missingId;
      }

      id = R.id.svUserConsentsContentContainer;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new UserConsentsFragmentBinding((RelativeLayout) rootView, continueButton,
          checkAllConsentsSwitch, toolbar, checkAllConsentsContainer, dspConsentsContainer,
          fantasyConsentsContainer, scrollView);
    }
    // Example: if only the scroll view is missing, the six earlier lookups succeed and the message
    // names R.id.svUserConsentsContentContainer by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
