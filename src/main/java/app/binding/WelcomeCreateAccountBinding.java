/*
 * Holds the views of the account creation screen under a LinearLayout root: one FantasyButtonV2,
 * three FantasyProgressButton items, a FantasyToolbar and two TextView items. bind looks each one
 * up by id in that order, stops at the first that is missing and throws a NullPointerException
 * naming it. When all seven are found, it casts the root and builds the binding through the
 * private constructor. inflate creates the tree without attaching it, adds it to the parent only
 * on request, and always finishes through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressButton;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class WelcomeCreateAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FantasyButtonV2, unlike the three progress buttons below. The lookup casts to the declared
   * type, so the layout element must match or the assignment throws ClassCastException.
   */
  @NonNull
  public final FantasyButtonV2 createAccountWithEmailButton;

  /**
   * The three progress-button fields share one type, so only their ids tell them apart; swapping
   * those ids in the layout would not be detected here.
   */
  @NonNull
  public final FantasyProgressButton createAccountWithAppleButton;

  @NonNull
  public final FantasyProgressButton createAccountWithFacebookButton;

  @NonNull
  public final FantasyProgressButton createAccountWithGoogleButton;

  @NonNull
  public final FantasyToolbar createAccountToolbar;

  @NonNull
  public final TextView linkToEcosystemText;

  @NonNull
  public final TextView termsAndConditionsText;

  private WelcomeCreateAccountBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyButtonV2 createAccountWithEmailButton,
      @NonNull FantasyProgressButton createAccountWithAppleButton,
      @NonNull FantasyProgressButton createAccountWithFacebookButton,
      @NonNull FantasyProgressButton createAccountWithGoogleButton,
      @NonNull FantasyToolbar createAccountToolbar, @NonNull TextView linkToEcosystemText,
      @NonNull TextView termsAndConditionsText) {
    this.rootView = rootView;
    this.createAccountWithEmailButton = createAccountWithEmailButton;
    this.createAccountWithAppleButton = createAccountWithAppleButton;
    this.createAccountWithFacebookButton = createAccountWithFacebookButton;
    this.createAccountWithGoogleButton = createAccountWithGoogleButton;
    this.createAccountToolbar = createAccountToolbar;
    this.linkToEcosystemText = linkToEcosystemText;
    this.termsAndConditionsText = termsAndConditionsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the root pick up layout params from parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.welcome_create_account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeCreateAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If only the toolbar were missing, four lookups would pass and the exception would name
      // ftCreateAccountToolbar; the two text lookups after it are never tried.
      id = R.id.fbCreateAccountWithEmailButton;
      FantasyButtonV2 createAccountWithEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountWithEmailButton == null) {
        break missingId;
      }

      id = R.id.fpbCreateAccountWithAppleButton;
      FantasyProgressButton createAccountWithAppleButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountWithAppleButton == null) {
        break missingId;
      }

      id = R.id.fpbCreateAccountWithFacebookButton;
      FantasyProgressButton createAccountWithFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountWithFacebookButton == null) {
        break missingId;
      }

      id = R.id.fpbCreateAccountWithGoogleButton;
      FantasyProgressButton createAccountWithGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountWithGoogleButton == null) {
        break missingId;
      }

      id = R.id.ftCreateAccountToolbar;
      FantasyToolbar createAccountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (createAccountToolbar == null) {
        break missingId;
      }

      id = R.id.tvCreateAccountLinkToLaLigaDigitaEcosystem;
      TextView linkToEcosystemText = ViewBindings.findChildViewById(rootView, id);
      if (linkToEcosystemText == null) {
        break missingId;
      }

      id = R.id.tvCreateAccountTermsAndConditions;
      TextView termsAndConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsText == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check: a root of a different type passes every lookup
      // and then fails here with ClassCastException.
      return new WelcomeCreateAccountBinding((LinearLayout) rootView, createAccountWithEmailButton,
          createAccountWithAppleButton, createAccountWithFacebookButton,
          createAccountWithGoogleButton, createAccountToolbar, linkToEcosystemText,
          termsAndConditionsText);
    }
    // Resolving the name uses the root's Resources; the string is the full resource name of the id
    // left over from the last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
